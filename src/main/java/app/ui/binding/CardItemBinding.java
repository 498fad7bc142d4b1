/*
 * Binds a card-style list item's views to typed fields. bind checks seven ids, from the card
 * through to the count, and returns once all are found. Otherwise it throws with the resource name
 * of the first missing id. The constructor only copies references, and getRoot returns the
 * ConstraintLayout the item was bound from.
 */
package app.ui.binding;

import android.view.View;

import com.quadevik.comic.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardItemBinding implements ViewBinding {
    public final ImageView cover;
    public final ImageView avatar;
    public final ConstraintLayout root;
    /**
     * When built through bind this is the same object as root, not a separate child.
     */
    public final ConstraintLayout content;
    public final TextView title;
    public final TextView subtitle;
    public final TextView count;
    public final LinearLayout infoBar;

    /**
     * card is required by bind but is not kept in any field.
     */
    public CardItemBinding(ConstraintLayout root,
                                 ConstraintLayout content,
                                 CardView card,
                                 ImageView cover,
                                 ImageView avatar,
                                 LinearLayout infoBar,
                                 TextView title,
                                 TextView subtitle,
                                 TextView count) {
        this.root = root;
        this.content = content;
        this.cover = cover;
        this.avatar = avatar;
        this.infoBar = infoBar;
        this.title = title;
        this.subtitle = subtitle;
        this.count = count;
    }

    public static CardItemBinding bind(View root) {
        // 字段缺失时将直接抛出异常
        final ConstraintLayout rootView = (ConstraintLayout) root;
        int id = R.id.card_view;
        CardView card = root.findViewById(id);
        if (card != null) {
            id = R.id.icon;
            ImageView cover = root.findViewById(id);
            if (cover != null) {
                id = R.id.avatar_image;
                ImageView avatar = root.findViewById(id);
                if (avatar != null) {
                    id = R.id.info_bar;
                    LinearLayout infoBar = root.findViewById(id);
                    if (infoBar != null) {
                        id = R.id.title;
                        TextView title = root.findViewById(id);
                        if (title != null) {
                            id = R.id.content;
                            // subtitle is filled from the view with id content rather than an id
                            // named after the field.
                            TextView subtitle = root.findViewById(id);
                            if (subtitle != null) {
                                id = R.id.count;
                                TextView count = root.findViewById(id);
                                if (count != null) {
                                    // rootView is passed twice, once as root and once as content.
                                    return new CardItemBinding(
                                            rootView, rootView, card, cover,
                                            avatar, infoBar, title, subtitle,
                                            count
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds whichever lookup returned null, for example R.id.info_bar when the info bar is
        // absent, so the message names that view.
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
