package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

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
     * Parameters are stored under different names: tag becomes avatar, icon becomes badge, title
     * becomes status, tags becomes extras, price becomes name, tail becomes time; day is not
     * stored.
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

    /**
     * Requires eight children in a fixed order and stops at the first missing one; the root must
     * be a LinearLayout or the cast throws.
     */
    public static OrderItemBinding bind(View rootView) {
        // Kept one step ahead of each lookup, so on failure it names the missing view.
        int id;
        id = 2131231152;
        ImageView tag = rootView.findViewById(2131231152);
        if (tag != null) {
            id = 2131231172;
            ImageView icon = rootView.findViewById(2131231172);
            if (icon != null) {
                id = 2131231256;
                TextView title = rootView.findViewById(2131231256);
                if (title != null) {
                    id = 2131231840;
                    LinearLayout tags = rootView.findViewById(2131231840);
                    if (tags != null) {
                        id = 2131231841;
                        LinearLayout day = rootView.findViewById(2131231841);
                        if (day != null) {
                            id = 2131232340;
                            TextView price = rootView.findViewById(2131232340);
                            if (price != null) {
                                id = 2131232345;
                                TextView tail = rootView.findViewById(2131232345);
                                if (tail != null) {
                                    id = 2131232367;
                                    View divider = rootView.findViewById(2131232367);
                                    if (divider != null) {
                                        // Built only when every lookup succeeded; any missing view
                                        // falls through to the exception.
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
        // Turns the failing numeric ID into its resource name for the message; an ID without a
        // resource entry makes this call throw instead.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
