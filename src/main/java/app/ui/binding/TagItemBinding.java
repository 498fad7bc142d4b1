/*
 * Binds one child item of the home ranking list: a card with an icon, image, text, badge, tag view
 * and three text lines. inflate builds the layout against a parent, optionally attaches it, then
 * runs bind. bind looks up ten ids in order and either returns a binding holding them or throws
 * with the name of the first missing one. getRoot returns the ConstraintLayout that was bound.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.quadevik.comic.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.tag.TagView;

public final class TagItemBinding implements ViewBinding {
    public final CardView card;
    public final ConstraintLayout root;
    public final ImageView badge;
    public final ImageView icon;
    public final ImageView image;
    public final TagView tags;
    public final TextView footerText;
    public final TextView subtitleText;
    public final TextView text;
    public final TextView titleText;

    /**
     * shadow is required by bind but is not kept in a field.
     */
    public TagItemBinding(ConstraintLayout root,
                                CardView card,
                                FrameLayout shadow,
                                ImageView icon,
                                ImageView image,
                                TextView text,
                                ImageView badge,
                                TagView tags,
                                TextView titleText,
                                TextView subtitleText,
                                TextView footerText) {
        this.root = root;
        this.card = card;
        this.icon = icon;
        this.image = image;
        this.text = text;
        this.badge = badge;
        this.tags = tags;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public static TagItemBinding bind(View root) {
        // 字段缺失时将直接抛出异常
        int id = R.id.card;
        CardView card = root.findViewById(id);
        if (card != null) {
            id = R.id.shadow;
            // The shadow lookup still decides the outcome: without it bind throws, even though no
            // field keeps the view.
            FrameLayout shadow = root.findViewById(id);
            if (shadow != null) {
                id = R.id.icon;
                ImageView icon = root.findViewById(id);
                if (icon != null) {
                    id = R.id.tag_image;
                    // The image field comes from the id tag_image.
                    ImageView image = root.findViewById(id);
                    if (image != null) {
                        id = R.id.text;
                        TextView text = root.findViewById(id);
                        if (text != null) {
                            id = R.id.badge;
                            ImageView badge = root.findViewById(id);
                            if (badge != null) {
                                id = R.id.tags;
                                TagView tags = root.findViewById(id);
                                if (tags != null) {
                                    id = R.id.title_text;
                                    TextView titleText = root.findViewById(id);
                                    if (titleText != null) {
                                        id = R.id.subtitle_text;
                                        TextView subtitleText = root.findViewById(id);
                                        if (subtitleText != null) {
                                            id = R.id.footer_text;
                                            TextView footerText = root.findViewById(id);
                                            if (footerText != null) {
                                                // root is cast to ConstraintLayout only after all
                                                // ten views are found.
                                                return new TagItemBinding(
                                                        (ConstraintLayout) root, card, shadow,
                                                        icon, image, text, badge,
                                                        tags, titleText, subtitleText, footerText
                                                );
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For a layout lacking R.id.tags, id is R.id.tags here, and the title, subtitle and footer
        // lookups never run.
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return root;
    }


    public static TagItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters suited
        // to parent while leaving the attach step to the next lines.
        View root = inflater.inflate(R.layout.item_home_recommend_list_ranking_child, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, since addView is called on it.
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws only after the item has already
        // been added to parent.
        return bind(root);
    }
}
