/*
 * Holds references to the views of a chapter row; it has no bind or inflate, so the caller must
 * find the views and pass them in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ChapterItemBinding implements ViewBinding {
    public final ImageView cover;
    public final ImageView thumb;
    public final FrameLayout root;
    public final TextView footer;
    public final TextView subtitle;
    public final TextView title;

    /**
     * The footer field is filled from footer2, while the first footer argument and divider are
     * accepted but dropped.
     */
    public ChapterItemBinding(FrameLayout root,
                                    TextView footer,
                                    ImageView cover,
                                    ImageView thumb,
                                    TextView title,
                                    TextView subtitle,
                                    TextView footer2,
                                    View divider) {
        this.root = root;
        this.cover = cover;
        this.thumb = thumb;
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer2;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
