/*
 * Binds an info row: bind finds an icon and three text views under a ConstraintLayout root and
 * stores them in final fields, and getRoot returns the root. Field names do not follow the IDs:
 * R.id.infoText fills titleText, R.id.summaryText fills subtitleText and R.id.timeText fills
 * footerText. A missing child makes bind throw a NullPointerException naming that child's
 * resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.comic.R;

import androidx.viewbinding.ViewBinding;

public final class CardInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public CardInfoBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView iconImage,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView footerText
    ) {
        this.root = root;
        this.iconImage = iconImage;
        this.footerText = footerText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static CardInfoBinding bind(@NonNull View rootView) {
        int id;
        // On a null lookup the break skips the return, leaving id at the ID that failed for the
        // error message below.
        missingId:
        {
            id = R.id.infoIcon;
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.infoText;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.summaryText;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.timeText;
            TextView footerText = rootView.findViewById(id);
            if (footerText == null) {
                break missingId;
            }

            // The root is cast only here, after all four lookups succeed, so a missing child is
            // reported before a wrong root type would raise a ClassCastException.
            return new CardInfoBinding((ConstraintLayout) rootView, iconImage, titleText,
                    subtitleText, footerText
            );
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
