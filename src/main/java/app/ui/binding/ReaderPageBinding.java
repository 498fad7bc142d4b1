/*
 * Binds a popup-style page layout but keeps only four of its views: the root, the content layout,
 * the framed area and the icon. bind fetches ten children through RequiredViews.find and passes
 * them by position to the constructor, which discards the rest. getRoot returns the FrameLayout
 * root.
 */
package app.ui.binding;

import com.quadevik.comic.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ReaderPageBinding implements ViewBinding {
    public final FrameLayout frame;
    public final FrameLayout root;
    public final ConstraintLayout content;
    public final ImageView icon;

    /**
     * cover, card, thumb, title, subtitle and footer are received but not stored.
     */
    public ReaderPageBinding(FrameLayout root,
                                   ImageView cover,
                                   CardView card,
                                   ConstraintLayout content,
                                   FrameLayout frame,
                                   ImageView icon,
                                   ImageView thumb,
                                   TextView title,
                                   TextView subtitle,
                                   TextView footer) {
        this.root = root;
        this.content = content;
        this.frame = frame;
        this.icon = icon;
    }

    @Override
    public View getRoot() {
        return root;
    }


    public static ReaderPageBinding bind(View root) {
        // frame is the view with id fl_pop. The dropped cover, card, thumb, title, subtitle and
        // footer come from iv_pop_bg, cv_pop, iv_pop_icon, tv_pop_title, tv_pop_subtitle and
        // tv_pop_button, and are still looked up even though no field keeps them.
        return new ReaderPageBinding((FrameLayout) root, RequiredViews.find(root, R.id.iv_pop_bg),
                RequiredViews.find(root, R.id.cv_pop), RequiredViews.find(root, R.id.content),
                RequiredViews.find(root, R.id.fl_pop), RequiredViews.find(root, R.id.icon),
                RequiredViews.find(root, R.id.iv_pop_icon), RequiredViews.find(root, R.id.tv_pop_title),
                RequiredViews.find(root, R.id.tv_pop_subtitle), RequiredViews.find(root, R.id.tv_pop_button));
    }
}
