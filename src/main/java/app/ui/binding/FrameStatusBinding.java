/*
 * Exposes the centre and bottom-right labels of a frame-rooted status layout, with the frame as
 * root for the host; the references are fixed once constructed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameStatusBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView center;

    @NonNull
    public final TextView rightBottom;

    /**
     * Arguments are positional: center and rightBottom are the fourth and fifth views after the
     * root, and both are TextViews, so swapping them at a call site still compiles.
     */
    public FrameStatusBinding(@NonNull FrameLayout rootView, @NonNull TextView left,
                               @NonNull ImageView right, @NonNull TextView rightTop,
                               @NonNull TextView center,
                               @NonNull TextView rightBottom, @NonNull View line) {
        this.rootView = rootView;
        this.center = center;
        this.rightBottom = rightBottom;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
