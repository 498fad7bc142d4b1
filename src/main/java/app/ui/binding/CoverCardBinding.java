/*
 * Binds a cover card: bind looks up a card, a cover image, a title, a bookmark icon and two text
 * views under a ConstraintLayout root. It passes them with the root to the constructor, which
 * keeps them in final fields, with the root stored both as root and as infoLayout. Several fields
 * take views from IDs with other names, for instance coverImage from R.id.photoImage, titleText
 * from R.id.nameText and summaryText from R.id.timeText. The first missing child stops bind with a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.comic.R;
import com.melvitix.tools.widget.RatioImageView;

import androidx.viewbinding.ViewBinding;

public final class CoverCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RatioImageView coverImage;

    @NonNull
    public final ImageView bookmarkImage;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CardView cardView;

    /**
     * titleText and the two TextView parameters at the end share a type, so a positional swap in
     * bind compiles but binds the wrong views.
     */
    public CoverCardBinding(
            @NonNull ConstraintLayout root,
            @NonNull CardView cardView,
            @NonNull RatioImageView coverImage,
            @NonNull TextView titleText,
            @NonNull ImageView bookmarkImage,
            @NonNull ConstraintLayout infoLayout,
            @NonNull TextView authorText,
            @NonNull TextView summaryText
    ) {
        this.root = root;
        this.coverImage = coverImage;
        this.bookmarkImage = bookmarkImage;
        this.infoLayout = infoLayout;
        this.authorText = authorText;
        this.summaryText = summaryText;
        this.titleText = titleText;
        this.cardView = cardView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static CoverCardBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves the failing ID for the message
        // after the block.
        missingId:
        {
            id = R.id.cardView;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.photoImage;
            RatioImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.badgeImage;
            ImageView bookmarkImage = rootView.findViewById(id);
            if (bookmarkImage == null) {
                break missingId;
            }

            // the root view also serves as the info layout
            ConstraintLayout root = (ConstraintLayout) rootView;

            // Reached only after the root cast, so a root that is not a ConstraintLayout throws
            // ClassCastException before authorText and summaryText are checked.
            id = R.id.detailText;
            TextView authorText = rootView.findViewById(id);
            if (authorText == null) {
                break missingId;
            }

            id = R.id.timeText;
            TextView summaryText = rootView.findViewById(id);
            if (summaryText == null) {
                break missingId;
            }

            return new CoverCardBinding(root, cardView, coverImage, titleText,
                    bookmarkImage, root, authorText, summaryText
            );
        }
        // Example: without R.id.detailText under rootView, the message reads "Missing required
        // view with ID: " followed by that ID's package:type/entry name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
