/*
 * Binds a detail panel whose ConstraintLayout root holds images, a Group and many text views. bind
 * searches the root for seventeen children in a fixed order and stops at the first that is
 * missing. On success it passes them all, with the cast root, to the constructor, and getRoot
 * returns that root. Some fields follow IDs with other names: coverImage comes from
 * R.id.posterImage and titleText from R.id.headerText.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.view.widget.NoSpaceTextView;

import androidx.viewbinding.ViewBinding;

public final class DetailPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final ImageView coverImage;

    /**
     * A ConstraintLayout Group applies its visibility and elevation to the views it references, so
     * changing this one view's visibility changes all its members.
     */
    @NonNull
    public final Group contentGroup;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView extraText;

    @NonNull
    public final TextView moreText;

    // descriptionText and badgeText are required views but are not kept as fields
    public DetailPanelBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView avatarImage,
            @NonNull ImageView thumbnailImage,
            @NonNull Group contentGroup,
            @NonNull ImageView iconImage,
            @NonNull TextView dateText,
            @NonNull TextView descriptionText,
            @NonNull ImageView coverImage,
            @NonNull TextView authorText,
            @NonNull TextView ratingText,
            @NonNull TextView tagText,
            @NonNull TextView statusText,
            @NonNull TextView countText,
            @NonNull TextView subtitleText,
            @NonNull TextView titleText,
            @NonNull TextView extraText,
            @NonNull NoSpaceTextView badgeText,
            @NonNull TextView moreText
    ) {
        // Each field is assigned from the parameter of the same name. Only the parameter order has
        // to match the call in bind, where most neighbouring arguments share TextView or ImageView
        // types, so a swap compiles and binds the wrong view.
        this.root = root;
        this.avatarImage = avatarImage;
        this.thumbnailImage = thumbnailImage;
        this.contentGroup = contentGroup;
        this.iconImage = iconImage;
        this.dateText = dateText;
        this.coverImage = coverImage;
        this.authorText = authorText;
        this.ratingText = ratingText;
        this.tagText = tagText;
        this.statusText = statusText;
        this.countText = countText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.extraText = extraText;
        this.moreText = moreText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static DetailPanelBinding bind(@NonNull View rootView) {
        int id;
        // All lookups share this block: a null result breaks out with id naming the view that was
        // not found, and the return below is skipped. Because the sequence is fixed, only the
        // first absent view in this order is reported when several are missing.
        missingId:
        {
            id = R.id.avatarImage;
            ImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.thumbnailImage;
            ImageView thumbnailImage = rootView.findViewById(id);
            if (thumbnailImage == null) {
                break missingId;
            }

            id = R.id.contentGroup;
            Group contentGroup = rootView.findViewById(id);
            if (contentGroup == null) {
                break missingId;
            }

            id = R.id.iconImage;
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.dateText;
            TextView dateText = rootView.findViewById(id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            TextView descriptionText = rootView.findViewById(id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.posterImage;
            ImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.authorText;
            TextView authorText = rootView.findViewById(id);
            if (authorText == null) {
                break missingId;
            }

            id = R.id.ratingText;
            TextView ratingText = rootView.findViewById(id);
            if (ratingText == null) {
                break missingId;
            }

            id = R.id.tagText;
            TextView tagText = rootView.findViewById(id);
            if (tagText == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = rootView.findViewById(id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.countText;
            TextView countText = rootView.findViewById(id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.headerText;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.extraText;
            TextView extraText = rootView.findViewById(id);
            if (extraText == null) {
                break missingId;
            }

            // findViewById's generic result is cast on assignment. A view with this ID that is not
            // a NoSpaceTextView therefore raises ClassCastException instead of breaking out.
            id = R.id.badgeText;
            NoSpaceTextView badgeText = rootView.findViewById(id);
            if (badgeText == null) {
                break missingId;
            }

            id = R.id.moreText;
            TextView moreText = rootView.findViewById(id);
            if (moreText == null) {
                break missingId;
            }

            // The root is cast only after all seventeen lookups pass, so a missing child is
            // reported before a wrong root type would be.
            return new DetailPanelBinding(
                    (ConstraintLayout) rootView, avatarImage, thumbnailImage,
                    contentGroup, iconImage, dateText, descriptionText,
                    coverImage, authorText, ratingText, tagText,
                    statusText, countText, subtitleText, titleText,
                    extraText, badgeText, moreText
            );
        }
        // Example: if R.id.headerText is absent, id holds that ID, getResourceName gives its
        // package:type/entry name, and the NullPointerException message names it.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
