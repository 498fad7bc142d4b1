package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * ❖ RecyclerView列表页面
 */
public final class RecyclerPageBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ImageView avatar;
    public final ImageView cover;

    public final View divider;

    public final RecyclerView list;

    public final TextView titleText;
    public final TextView subtitle;

    /**
     * logo, info and container are required by bind() yet not stored, so they only make the lookup
     * fail fast when absent.
     */
    public RecyclerPageBinding(ConstraintLayout root,
                               ImageView logo,
                               TextView info,
                               ConstraintLayout container,
                               ImageView avatar,
                               ImageView cover,
                               View divider,
                               RecyclerView list,
                               TextView titleText,
                               TextView subtitle) {
        this.root = root;
        this.avatar = avatar;
        this.cover = cover;
        this.divider = divider;
        this.list = list;
        this.titleText = titleText;
        this.subtitle = subtitle;
    }

    /**
     * Looks up each child in a fixed order and stops at the first one missing; the root itself
     * must be a ConstraintLayout or the cast throws ClassCastException.
     */
    public static RecyclerPageBinding bind(View rootView) {
        // id always holds the ID being looked up, so after a failed lookup it names exactly the
        // view that was absent.
        int id;
        id = 2131230930;
        ImageView logo = rootView.findViewById(2131230930);
        if (logo != null) {
            id = 2131230934;
            TextView info = rootView.findViewById(2131230934);
            if (info != null) {
                id = 2131230982;
                ConstraintLayout container = rootView.findViewById(2131230982);
                if (container != null) {
                    id = 2131231152;
                    ImageView avatar = rootView.findViewById(2131231152);
                    if (avatar != null) {
                        id = 2131231252;
                        ImageView cover = rootView.findViewById(2131231252);
                        if (cover != null) {
                            id = 2131231864;
                            View divider = rootView.findViewById(2131231864);
                            if (divider != null) {
                                id = 2131231995;
                                RecyclerView list = rootView.findViewById(2131231995);
                                if (list != null) {
                                    id = 2131232178;
                                    TextView titleText = rootView.findViewById(2131232178);
                                    if (titleText != null) {
                                        id = 2131232337;
                                        TextView subtitle = rootView.findViewById(2131232337);
                                        if (subtitle != null) {
                                            // Reached only when all nine children were found; any
                                            // null skips straight to the throw below.
                                            return new RecyclerPageBinding((ConstraintLayout) rootView, logo, info,
                                                    container, avatar, cover, divider, list, titleText, subtitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name for the message; it throws
        // if the ID has no resource entry.
        String resourceName = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException with the resource name, rather than
        // returning null.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
