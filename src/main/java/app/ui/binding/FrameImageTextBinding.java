/*
 * Keeps a FrameLayout root together with two images and a label text, for callers that receive the
 * views already resolved. No lookup is done here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FrameImageTextBinding implements ViewBinding {
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final TextView labelText;
    public final FrameLayout rootView;

    /**
     * constraintLayout and the first imageView argument are not stored. The fields imageOne and
     * imageTwo come from the third and fourth arguments.
     */
    public FrameImageTextBinding(FrameLayout rootView, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageOne, ImageView imageTwo, TextView labelText) {
        this.rootView = rootView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.labelText = labelText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
