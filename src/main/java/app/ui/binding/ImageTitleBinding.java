/*
 * Binds a ConstraintLayout item with an icon and a title, and requires both. bind casts the root
 * first, then looks up iv and tv in turn, and throws a NullPointerException naming the first
 * missing id. On success the root is stored twice, as rootLayout and as contentLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.quadevik.comic.R;

public final class ImageTitleBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;
    public final ImageView iconImage;
    public final TextView titleText;

    public ImageTitleBinding(
            ConstraintLayout rootLayout,
            ConstraintLayout contentLayout,
            ImageView iconImage,
            TextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static ImageTitleBinding bind(View rootView) {
        int id = R.id.iv;
        // The cast comes before the lookups, so a root of another type throws ClassCastException
        // even when both children exist.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;

        ImageView iconImage = rootView.findViewById(R.id.iv);
        if (iconImage != null) {
            // tv is looked up only once iv has been found, so a layout missing both views reports
            // iv.
            TextView titleText = rootView.findViewById(R.id.tv);
            if (titleText != null) {
                return new ImageTitleBinding(
                        (ConstraintLayout) rootView,
                        rootLayout,
                        iconImage,
                        titleText
                );
            }
            else id = R.id.tv;
        }

        String message = "Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

}
