/*
 * Holds a FrameLayout panel and exposes two of its text views, labelText and valueText. The
 * constructor takes ten views in a fixed order and keeps only the root and those two. Seven of the
 * parameters are TextView, so the eighth and ninth argument positions alone decide which views
 * these fields get.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextPanelBinding implements ViewBinding {
    public final FrameLayout rootLayout;

    public final TextView labelText;
    public final TextView valueText;

    public TextPanelBinding(
            FrameLayout rootLayout,
            TextView subtitleNewText,
            ImageView imageView,
            TextView infoText,
            TextView decorText,
            TextView titleText,
            TextView tagText,
            TextView labelText,
            TextView valueText,
            View dividerView
    ) {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
