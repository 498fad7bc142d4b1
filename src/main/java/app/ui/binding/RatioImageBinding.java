package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.RatioImageView;

/**
 * View binding for a cover image with title and author and count text; the root is also exposed as
 * infoLayout.
 */
public final class RatioImageBinding implements ViewBinding {
    public final TextView authorText;
    public final RatioImageView coverImage;
    public final TextView countText;
    public final LinearLayout infoLayout;
    public final LinearLayout rootView;
    public final TextView titleText;

    public RatioImageBinding(LinearLayout rootView, RatioImageView coverImage, TextView titleText, LinearLayout infoLayout, TextView authorText, TextView countText) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.infoLayout = infoLayout;
        this.authorText = authorText;
        this.countText = countText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Looks up each required child in a fixed order and fails fast on the first one missing.
     */
    public static RatioImageBinding bind(View rootView) {
        // i is updated before each lookup so the error message names the view that failed.
        int i = 2131231152;
        RatioImageView coverImage = (RatioImageView) rootView.findViewById(2131231152);
        if (coverImage != null) {
            i = 2131231256;
            TextView titleText = (TextView) rootView.findViewById(2131231256);
            if (titleText != null) {
                // The root is cast to LinearLayout and used for both rootView and infoLayout; a
                // root of any other type throws ClassCastException.
                LinearLayout infoLayout = (LinearLayout) rootView;
                i = 2131232340;
                TextView authorText = (TextView) rootView.findViewById(2131232340);
                if (authorText != null) {
                    i = 2131232345;
                    TextView countText = (TextView) rootView.findViewById(2131232345);
                    if (countText != null) {
                        return new RatioImageBinding(infoLayout, coverImage, titleText, infoLayout, authorText, countText);
                    }
                }
            }
        }
        // Only reached after some lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
