/*
 * Binds a single-text list item with a divider: bind casts the given root to ConstraintLayout and
 * resolves the text and divider through RequiredViews.find before calling the constructor.
 */
package app.ui.binding;

import com.quadevik.comic.R;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ListItemTextBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final View dividerView;
    public final TextView textView;

    public ListItemTextBinding(ConstraintLayout rootLayout, TextView textView, View dividerView) {
        this.rootLayout = rootLayout;
        this.textView = textView;
        this.dividerView = dividerView;
    }

    @Override public View getRoot() {
        return rootLayout;
    }


    /**
     * The root must be a ConstraintLayout or the cast fails; tv_hot_word fills textView and
     * v_hot_divider fills dividerView, matching the constructor's argument order.
     */
    public static ListItemTextBinding bind(View root) {
        return new ListItemTextBinding((ConstraintLayout) root, RequiredViews.find(root, R.id.tv_hot_word),
                RequiredViews.find(root, R.id.v_hot_divider));
    }
}
