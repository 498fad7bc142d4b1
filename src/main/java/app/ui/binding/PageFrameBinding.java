/*
 * Holds a page frame's root FrameLayout and one title text view, both set once through the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * ❖ 页面框架布局
 */
public final class PageFrameBinding implements ViewBinding {

    public final FrameLayout root;

    public final TextView title;

    /**
     * By position, title is taken from the fifth argument and root from the first.
     */
    public PageFrameBinding(FrameLayout root,
                            TextView subtitle,
                            ImageView icon,
                            TextView caption,
                            TextView title,
                            View divider) {
        this.root = root;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
