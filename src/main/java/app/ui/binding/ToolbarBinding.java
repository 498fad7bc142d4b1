/*
 * Holds typed references to a toolbar under a LinearLayout root: a content FrameLayout and an
 * arrow image. The constructor takes two FrameLayouts and keeps the first as contentFrame, and
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ImageView arrowImage;

    public ToolbarBinding(
            @NonNull LinearLayout root,
            @NonNull FrameLayout contentFrame,
            @NonNull FrameLayout extraFrame,
            @NonNull ImageView arrowImage
    ) {
        this.root = root;
        this.contentFrame = contentFrame;
        this.arrowImage = arrowImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
