/*
 * Binds a list page to a ConstraintLayout root that is already inflated. bind looks up nine
 * children in a fixed order and throws on the first one missing, naming its resource. Otherwise it
 * builds the binding. The constructor keeps the root, two images, a divider view, the RecyclerView
 * and two text views, which callers then use through the public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.quadevik.comic.R;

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
     * Lookups run in the order iv_recommend_logo, tv_recommend_info, cl_recommend_header, iv,
     * iv_tit_img, ll_more, rv, tv, tv_sub_title. Each sets id before searching, so id always names
     * the current lookup when the nesting exits.
     */
    public static RecyclerPageBinding bind(View rootView) {
        int id;
        id = R.id.iv_recommend_logo;
        ImageView logo = rootView.findViewById(R.id.iv_recommend_logo);
        if (logo != null) {
            id = R.id.tv_recommend_info;
            TextView info = rootView.findViewById(R.id.tv_recommend_info);
            if (info != null) {
                id = R.id.cl_recommend_header;
                ConstraintLayout container = rootView.findViewById(R.id.cl_recommend_header);
                if (container != null) {
                    id = R.id.iv;
                    ImageView avatar = rootView.findViewById(R.id.iv);
                    if (avatar != null) {
                        id = R.id.iv_tit_img;
                        ImageView cover = rootView.findViewById(R.id.iv_tit_img);
                        if (cover != null) {
                            id = R.id.ll_more;
                            // ll_more is held only as a View, so a view of any type under that id
                            // satisfies this lookup.
                            View divider = rootView.findViewById(R.id.ll_more);
                            if (divider != null) {
                                id = R.id.rv;
                                // The RecyclerView type comes from the variable's declared type. A
                                // view of another type under rv therefore throws
                                // ClassCastException here, rather than the missing-view error.
                                RecyclerView list = rootView.findViewById(R.id.rv);
                                if (list != null) {
                                    id = R.id.tv;
                                    TextView titleText = rootView.findViewById(R.id.tv);
                                    if (titleText != null) {
                                        id = R.id.tv_sub_title;
                                        TextView subtitle = rootView.findViewById(R.id.tv_sub_title);
                                        if (subtitle != null) {
                                            // The root is cast to ConstraintLayout only after all
                                            // nine lookups succeed. A root of another type throws
                                            // ClassCastException at this point.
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
        // Worked case: if the first five views are found and ll_more is null, id is R.id.ll_more,
        // and the message ends with that resource's full name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
