/*
 * Exposes the left, top-right and bottom-right labels of a frame-rooted text layout, returning the
 * frame from getRoot so a host can attach it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameTextBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView left;

    @NonNull
    public final TextView rightTop;

    @NonNull
    public final TextView rightBottom;

    /**
     * center and left are both TextViews, passed first and second after the root; the constructor
     * stores the second, so argument order decides which label the left field refers to.
     */
    public FrameTextBinding(@NonNull FrameLayout rootView, @NonNull TextView center,
                             @NonNull TextView left, @NonNull ImageView right,
                             @NonNull TextView rightTop, @NonNull TextView rightBottom,
                             @NonNull TextView leftBottom, @NonNull View line) {
        this.rootView = rootView;
        this.left = left;
        this.rightTop = rightTop;
        this.rightBottom = rightBottom;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
