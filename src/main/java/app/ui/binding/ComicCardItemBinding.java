/*
 * Wraps the views of one card list item so callers reach each child through a typed final field
 * instead of repeated lookups. The static bind method takes an already inflated root and looks up
 * eight required children in a fixed order. It passes them to the constructor, and getRoot then
 * returns the root that was passed in. A missing child stops binding with an exception that names
 * the first absent ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvitix.tools.widget.RatioImageView;
import com.melvitix.tools.widget.tag.TagView;

import androidx.viewbinding.ViewBinding;

import app.ui.view.R;

/**
 * Every field is final and assigned once in the constructor, so a binding reflects the view tree
 * as it was when bind ran.
 */
public final class ComicCardItemBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final View dividerView;
    public final CardView cardView;
    public final RatioImageView coverImage;
    public final TextView titleView;
    public final ImageView iconImage;
    /**
     * Holds the same object as rootLayout, because bind passes the root for both arguments.
     */
    public final ConstraintLayout contentLayout;
    public final TagView tagView;
    public final TextView subtitleView;
    public final TextView countView;

    public ComicCardItemBinding(ConstraintLayout rootLayout, View dividerView, CardView cardView, RatioImageView coverImage,
            TextView titleView, ImageView iconImage, ConstraintLayout contentLayout, TagView tagView, TextView subtitleView, TextView countView) {
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.cardView = cardView;
        this.coverImage = coverImage;
        this.titleView = titleView;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.tagView = tagView;
        this.subtitleView = subtitleView;
        this.countView = countView;
    }

    public static ComicCardItemBinding bind(View rootView) {
        // Each lookup assigns its ID here before its result is tested, so after a null lookup the
        // variable still holds that view's ID for the error below; for example, a layout lacking
        // cover_image leaves id equal to R.id.cover_image.
        int id;
        View dividerView = rootView.findViewById(id = R.id.divider_view);
        if(dividerView != null) {
            CardView cardView;
            if((cardView = rootView.findViewById(id = R.id.card_view)) != null) {
                RatioImageView coverImage;
                if((coverImage = rootView.findViewById(id = R.id.cover_image)) != null) {
                    TextView titleView;
                    if((titleView = rootView.findViewById(id = R.id.title_view)) != null) {
                        ImageView iconImage;
                        if((iconImage = rootView.findViewById(id = R.id.icon_image)) != null) {
                            // The root is cast only after the first five children are found; a
                            // root that is not a ConstraintLayout fails here with a
                            // ClassCastException rather than the missing-view error.
                            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                            TagView tagView;
                            if((tagView = rootView.findViewById(id = R.id.tag_view)) != null) {
                                TextView subtitleView;
                                if((subtitleView = rootView.findViewById(id = R.id.subtitle_view)) != null) {
                                    TextView countView;
                                    if((countView = rootView.findViewById(id = R.id.count_view)) != null) {
                                        return new ComicCardItemBinding(rootLayout, dividerView, cardView,
                                                coverImage, titleView, iconImage, rootLayout, tagView, subtitleView, countView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the full package:type/entry form of the ID, so the message names
        // the exact layout entry that lacked the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override public View getRoot() {
        return rootLayout;
    }
}
