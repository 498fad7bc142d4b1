/*
 * Holds direct references to the views of the fragment_home_vip layout, so callers do not repeat
 * id lookups. inflate parses the layout with no parent and passes its root to bind. bind resolves
 * each child through RequiredViews.find and passes the results to the constructor by position.
 * getRoot then returns the outer FrameLayout, which the caller attaches.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.R;

import com.melvitix.tools.widget.banner.BannerVip;
import com.melvitix.tools.widget.banner.IndicatorView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;

public final class BannerListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final BannerVip banner;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final IndicatorView indicator;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final SpringLayout springLayout;
    @NonNull
    public final SpringScrollView scrollView;

    public BannerListBinding(@NonNull FrameLayout rootView, @NonNull View overlayView, @NonNull BannerVip banner,
                             @NonNull ConstraintLayout contentLayout, @NonNull ImageView closeIcon,
                             @NonNull IndicatorView indicator, @NonNull RecyclerView itemList,
                             @NonNull SpringLayout springLayout, @NonNull SpringScrollView scrollView) {
        this.rootView = rootView;
        this.banner = banner;
        this.contentLayout = contentLayout;
        this.closeIcon = closeIcon;
        this.indicator = indicator;
        this.itemList = itemList;
        this.springLayout = springLayout;
        this.scrollView = scrollView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root's layout_ attributes are not
     * turned into layout params and the tree is left detached. The caller must add getRoot() to a
     * container itself.
     */
    @NonNull
    public static BannerListBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_home_vip, null, false));
    }

    @NonNull
    public static BannerListBinding bind(@NonNull View root) {
        // The root is cast to FrameLayout, so a layout with another root type throws
        // ClassCastException. Arguments are matched by position: banner_vip goes to banner, fl to
        // contentLayout, ic_title to closeIcon and rv to itemList. Reordering the find calls can
        // therefore bind fields to different ids.
        return new BannerListBinding((FrameLayout) root, null, RequiredViews.find(root, R.id.banner_vip),
                RequiredViews.find(root, R.id.fl), RequiredViews.find(root, R.id.ic_title),
                RequiredViews.find(root, R.id.indicator), RequiredViews.find(root, R.id.rv),
                RequiredViews.find(root, R.id.spring_layout), RequiredViews.find(root, R.id.scroll_view));
    }
}
