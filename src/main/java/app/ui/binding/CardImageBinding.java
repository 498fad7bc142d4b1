/*
 * Holds typed references to the views of one card whose root is a ConstraintLayout, so callers
 * reach children through fields instead of repeated lookups. The static bind method looks up each
 * child by ID under a given root, casts the root, and hands everything to the constructor, which
 * stores it in final fields. getRoot returns that same root, which is also kept as contentLayout.
 * If any child lookup comes back null, bind throws instead of returning a partly filled binding.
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

public final class CardImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View overlayView;

    @NonNull
    public final RatioImageView photoImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final CardView cardView;

    /**
     * bind passes arguments by position, and infoText and timeText are adjacent TextViews, so
     * swapping them compiles but binds the wrong views.
     */
    public CardImageBinding(
            @NonNull ConstraintLayout root,
            @NonNull View overlayView,
            @NonNull CardView cardView,
            @NonNull RatioImageView photoImage,
            @NonNull TextView nameText,
            @NonNull ImageView badgeImage,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView infoText,
            @NonNull TextView timeText
    ) {
        this.root = root;
        this.overlayView = overlayView;
        this.photoImage = photoImage;
        this.badgeImage = badgeImage;
        this.contentLayout = contentLayout;
        this.infoText = infoText;
        this.timeText = timeText;
        this.nameText = nameText;
        this.cardView = cardView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static CardImageBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives one exit for every missing view: each failed lookup breaks out
        // with id still set to the ID just tried, so the code after the block knows which view was
        // absent.
        missingId:
        {
            id = R.id.overlayView;
            View overlayView = rootView.findViewById(id);
            if (overlayView == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.photoImage;
            RatioImageView photoImage = rootView.findViewById(id);
            if (photoImage == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.badgeImage;
            ImageView badgeImage = rootView.findViewById(id);
            if (badgeImage == null) {
                break missingId;
            }

            // the root view also serves as the content layout
            ConstraintLayout root = (ConstraintLayout) rootView;

            // The root cast above runs before this lookup. A root that is not a ConstraintLayout
            // therefore fails with a ClassCastException once the first five views are found,
            // before infoText or timeText are checked.
            id = R.id.infoText;
            TextView infoText = rootView.findViewById(id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.timeText;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            return new CardImageBinding(root, overlayView, cardView, photoImage,
                    nameText, badgeImage, root, infoText, timeText
            );
        }
        // Example: if rootView has no view with R.id.nameText, id still holds that ID at the
        // break. getResourceName turns it into its package:type/entry name, and the exception
        // message ends with that name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
