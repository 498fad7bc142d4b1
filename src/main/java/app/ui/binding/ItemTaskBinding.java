/*
 * Binds one task row: inflate builds it, and bind resolves the icon, title, description and button
 * through RequiredViews.find, so a row layout missing any of them fails at once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.R;

/**
 * A welfare task row (item_task): icon, title with progress, description and the action button.
 */
public final class ItemTaskBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    public final ImageView iconImage;
    public final TextView tvTitle;
    public final TextView tvDesc;
    public final TextView tvGo;

    private ItemTaskBinding(LinearLayout root) {
        this.root = root;
        iconImage = RequiredViews.find(root, R.id.iv_task_icon);
        tvTitle = RequiredViews.find(root, R.id.tv_task_title);
        tvDesc = RequiredViews.find(root, R.id.tv_task_desc);
        tvGo = RequiredViews.find(root, R.id.tv_task_go);
    }

    @NonNull
    public static ItemTaskBinding bind(@NonNull View view) {
        // Also works on a row that was inflated elsewhere, such as a recycled one. The view must
        // be a LinearLayout.
        return new ItemTaskBinding((LinearLayout) view);
    }

    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the row gets layout params of the parent's kind; the row is
        // added by hand below. parent must not be null when attachToParent is true, or addView
        // throws.
        View view = inflater.inflate(R.layout.item_task, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
