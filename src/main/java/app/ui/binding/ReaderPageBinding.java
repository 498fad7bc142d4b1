package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps only root, content, frame and icon; it has no bind method.
 */
public final class ReaderPageBinding implements ViewBinding {
    public final FrameLayout frame;
    public final FrameLayout root;
    public final ConstraintLayout content;
    public final ImageView icon;

    /**
     * cover, card, thumb, title, subtitle and footer are accepted but not stored, so no field
     * exposes them.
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
}
