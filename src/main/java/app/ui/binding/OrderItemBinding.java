/*
 * Binds an order list item to a LinearLayout root that is already inflated. bind looks up eight
 * children in a fixed order and stops at the first one missing, reporting its resource name.
 * Otherwise it passes all of them to the constructor. The root cast happens only after every
 * lookup succeeds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.quadevik.comic.R;

/**
 * ❖ 订单列表 条目视图
 */
public final class OrderItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView avatar;
    public final ImageView badge;
    public final TextView status;
    public final LinearLayout extras;

    public final TextView name;
    public final TextView time;

    public final View divider;

    /**
     * Arguments map by position under other names. tag becomes avatar, icon becomes badge, title
     * becomes status, tags becomes extras, price becomes name and tail becomes time.
     */
    public OrderItemBinding(LinearLayout container,
                              ImageView tag, ImageView icon, TextView title,
                              LinearLayout tags, LinearLayout day,
                              TextView price, TextView tail, View divider) {
        this.root = container;
        this.avatar = tag;
        this.badge = icon;
        this.status = title;
        this.extras = tags;
        this.name = price;
        this.time = tail;
        this.divider = divider;
    }

    public static OrderItemBinding bind(View rootView) {
        // id is set before each lookup, so it always names the view currently being searched. When
        // a lookup returns null, the throw below reports that view.
        int id;
        id = R.id.iv;
        ImageView tag = rootView.findViewById(R.id.iv);
        if (tag != null) {
            id = R.id.iv_check;
            ImageView icon = rootView.findViewById(R.id.iv_check);
            if (icon != null) {
                id = R.id.iv_update;
                TextView title = rootView.findViewById(R.id.iv_update);
                if (title != null) {
                    id = R.id.layout_info;
                    LinearLayout tags = rootView.findViewById(R.id.layout_info);
                    if (tags != null) {
                        id = R.id.ll_ad;
                        LinearLayout day = rootView.findViewById(R.id.ll_ad);
                        if (day != null) {
                            id = R.id.tv_tag;
                            TextView price = rootView.findViewById(R.id.tv_tag);
                            if (price != null) {
                                id = R.id.tv_title;
                                TextView tail = rootView.findViewById(R.id.tv_title);
                                if (tail != null) {
                                    id = R.id.v_shadow;
                                    View divider = rootView.findViewById(R.id.v_shadow);
                                    if (divider != null) {
                                        // This line is reached only when all eight lookups return
                                        // non-null. The cast throws ClassCastException if the root
                                        // is not a LinearLayout.
                                        return new OrderItemBinding((LinearLayout) rootView,
                                                tag, icon, title, tags, day, price,
                                                tail, divider);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked case: if iv and iv_check are found but iv_update is null, id still holds
        // R.id.iv_update. getResourceName then gives that entry in package:type/entry form.
        String resourceName = rootView.getResources().getResourceName(id);
        // The method throws instead of returning null, so a caller never receives a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
