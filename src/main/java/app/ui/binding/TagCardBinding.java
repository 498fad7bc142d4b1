/*
 * Binds a tag card to a ConstraintLayout root that is already inflated. bind casts the root, looks
 * up seven children in a fixed order and throws on the first one missing. Otherwise it builds the
 * binding. When built by bind, the same root object is stored in both body and root, and getRoot
 * returns body.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.RatioImageView;
import com.melvitix.tools.widget.tag.TagView;
import com.quadevik.comic.R;

/**
 * ❖ 标签卡片
 */
public final class TagCardBinding implements ViewBinding {
    public final ConstraintLayout body;

    /**
     * When built by bind, this field refers to the same view as body.
     */
    public final ConstraintLayout root;

    public final RatioImageView image;

    public final TextView caption;

    public final TagView tags;
    public final TextView price;
    public final TextView count;

    public TagCardBinding(ConstraintLayout body,
                           ConstraintLayout root,
                           CardView container,
                           RatioImageView image,
                           TextView caption,
                           LinearLayout icon,
                           TagView tags,
                           TextView price,
                           TextView count) {
        this.body = body;
        this.root = root;
        this.image = image;
        this.caption = caption;
        this.tags = tags;
        this.price = price;
        this.count = count;
    }

    public static TagCardBinding bind(View rootView) {
        int id;
        // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when every child exists.
        ConstraintLayout body = (ConstraintLayout) rootView;
        id = R.id.cv_cover;
        CardView container = rootView.findViewById(R.id.cv_cover);
        if (container != null) {
            id = R.id.iv;
            RatioImageView image = rootView.findViewById(R.id.iv);
            if (image != null) {
                id = R.id.iv_update;
                TextView caption = rootView.findViewById(R.id.iv_update);
                if (caption != null) {
                    id = R.id.ll_price;
                    LinearLayout icon = rootView.findViewById(R.id.ll_price);
                    if (icon != null) {
                        id = R.id.tag_list;
                        TagView labels = rootView.findViewById(R.id.tag_list);
                        if (labels != null) {
                            id = R.id.tv_desc;
                            // Traced by position, tv_desc becomes price and tv_title becomes
                            // count. The field names follow the constructor parameters, not the
                            // ids.
                            TextView price = rootView.findViewById(R.id.tv_desc);
                            if (price != null) {
                                id = R.id.tv_title;
                                TextView count = rootView.findViewById(R.id.tv_title);
                                if (count != null) {
                                    // Reached only when all seven lookups succeed. The body that
                                    // was already cast and a second cast of rootView give two
                                    // fields holding one object.
                                    return new TagCardBinding(body, (ConstraintLayout) rootView,
                                                    container, image, caption, icon,
                                                    labels, price, count);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked case: with cv_cover and iv found but iv_update null, id holds R.id.iv_update, and
        // the thrown message names that resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        // When built by bind, this returns the same object as root.
        return body;
    }
}
