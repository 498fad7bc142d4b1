/*
 * Groups the views of a banner block under a LinearLayout root: a Banner with its backdrop view
 * and four text views, so code that fills the banner reaches them through fields. The constructor
 * only stores what it is given, and getRoot returns the LinearLayout passed first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.banner.Banner;
import com.melvitix.tools.widget.banner.BannerBackdropView;

public final class BannerBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final Banner banner;
    public final BannerBackdropView backdrop;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView tagText;

    /**
     * The four TextView parameters share one type, so their position is all that ties each one to
     * its field.
     */
    public BannerBinding(
            LinearLayout rootLayout,
            Banner banner,
            BannerBackdropView backdrop,
            TextView titleText,
            TextView subtitleText,
            TextView priceText,
            TextView tagText
    ) {
        this.rootLayout = rootLayout;
        this.banner = banner;
        this.backdrop = backdrop;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.tagText = tagText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
