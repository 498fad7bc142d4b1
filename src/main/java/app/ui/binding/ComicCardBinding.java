package app.ui.binding;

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

    /**
     * Of the eleven views passed in, only root, content, cover and badge are stored; the rest are
     * discarded after construction.
     */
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
        // No null checks here: whatever the caller passes, including null, becomes the public
        // field unchanged.
        this.root = root;
        this.content = content;
        this.cover = cover;
        this.badge = badge;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
