/*
 * Binds a tag card whose ConstraintLayout root is stored both as root and as contentLayout. bind
 * casts the root first, then looks up a card, a cover image, a TagView and three text views in
 * order, and passes them to the constructor; getRoot returns the root. Field names do not match
 * IDs: titleText comes from R.id.captionText, subtitleText from R.id.infoText and footerText from
 * R.id.titleText. The first missing child makes bind throw a NullPointerException naming its
 * resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.comic.R;
import com.melvitix.tools.widget.RatioImageView;
import com.melvitix.tools.widget.tag.TagView;

import androidx.viewbinding.ViewBinding;

public final class TagCardBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RatioImageView coverImage;

    @NonNull
    public final TagView tagView;

    /**
     * The three TextView parameters come last in title, subtitle, footer order to match bind's
     * call, so reordering either side misassigns them without a compile error.
     */
    public TagCardBinding2(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout contentLayout,
            @NonNull CardView cardView,
            @NonNull RatioImageView coverImage,
            @NonNull TagView tagView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView footerText
    ) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.coverImage = coverImage;
        this.tagView = tagView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static TagCardBinding2 bind(@NonNull View rootView) {
        int id;
        // Cast before any lookup, so a root of another type fails with ClassCastException even
        // when every child exists.
        ConstraintLayout root = (ConstraintLayout) rootView;
        missingId:
        {
            // R.id.coverCard must be found for bind to return, so a layout without it fails here.
            id = R.id.coverCard;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.coverImage;
            RatioImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.tagView;
            TagView tagView = rootView.findViewById(id);
            if (tagView == null) {
                break missingId;
            }

            id = R.id.captionText;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.infoText;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView footerText = rootView.findViewById(id);
            if (footerText == null) {
                break missingId;
            }

            // the root view also serves as the content layout
            return new TagCardBinding2(root, root, cardView, coverImage,
                    tagView, titleText, subtitleText, footerText
            );
        }
        // Example: if R.id.captionText is absent, the break leaves id at that ID, and the message
        // ends with its package:type/entry name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
