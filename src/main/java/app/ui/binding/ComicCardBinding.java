/*
 * Gives typed access to a card layout. bind takes a root that is already inflated, looks up each
 * child by resource id through RequiredViews.find and passes them to the constructor. The
 * constructor keeps the root, the content ConstraintLayout, the cover FrameLayout and the badge
 * image. Callers then reach these views through the public final fields, and getRoot returns the
 * same root that was bound.
 */
package app.ui.binding;

import com.quadevik.comic.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * ❖ 卡片视图
 */
public final class ComicCardBinding implements ViewBinding {

    public final FrameLayout root;

    public final ConstraintLayout content;

    public final FrameLayout cover;

    public final ImageView badge;

    public ComicCardBinding(FrameLayout root,
                            ImageView background,
                            CardView container,
                            ConstraintLayout content,
                            FrameLayout cover,
                            ImageView badge,
                            ImageView avatar,
                            Guideline midline,
                            TextView title,
                            TextView subtitle,
                            TextView caption) {
        this.root = root;
        this.content = content;
        this.cover = cover;
        this.badge = badge;
    }

    @Override
    public View getRoot() {
        return root;
    }


    /**
     * The root cast is the first argument, so it is evaluated first, and a root that is not a
     * FrameLayout throws ClassCastException before any child lookup. Traced by position,
     * cl_content becomes content, fl_pop becomes cover and iv_close becomes badge.
     */
    public static ComicCardBinding bind(View root) {
        return new ComicCardBinding((FrameLayout) root, RequiredViews.find(root, R.id.iv_pop_bg),
                RequiredViews.find(root, R.id.cv_pop), RequiredViews.find(root, R.id.cl_content),
                RequiredViews.find(root, R.id.fl_pop), RequiredViews.find(root, R.id.iv_close),
                RequiredViews.find(root, R.id.iv_pop_icon), RequiredViews.find(root, R.id.gl_pop),
                RequiredViews.find(root, R.id.tv_pop_title), RequiredViews.find(root, R.id.tv_pop_subtitle),
                RequiredViews.find(root, R.id.tv_pop_button));
    }
}
