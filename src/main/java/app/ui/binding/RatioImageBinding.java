/*
 * Binds a LinearLayout item that holds a RatioImageView cover and three text views. bind resolves
 * the cover, then the views with ids iv_update, tv_tag and tv_title, and throws with the first
 * missing id's name. The root is cast and passed both as rootView and as infoLayout, so both
 * fields refer to one view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.RatioImageView;
import com.quadevik.comic.R;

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

    public static RatioImageBinding bind(View rootView) {
        int i = R.id.iv;
        RatioImageView coverImage = (RatioImageView) rootView.findViewById(R.id.iv);
        if (coverImage != null) {
            i = R.id.iv_update;
            // The view with id iv_update is read as a TextView and stored as titleText. A view of
            // another type under this id fails with ClassCastException.
            TextView titleText = (TextView) rootView.findViewById(R.id.iv_update);
            if (titleText != null) {
                // This cast happens before the remaining lookups, so a root that is not a
                // LinearLayout fails here even if tv_tag and tv_title exist.
                LinearLayout infoLayout = (LinearLayout) rootView;
                i = R.id.tv_tag;
                TextView authorText = (TextView) rootView.findViewById(R.id.tv_tag);
                if (authorText != null) {
                    i = R.id.tv_title;
                    // tv_title is stored in countText, and tv_tag in authorText.
                    TextView countText = (TextView) rootView.findViewById(R.id.tv_title);
                    if (countText != null) {
                        return new RatioImageBinding(infoLayout, coverImage, titleText, infoLayout, authorText, countText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
