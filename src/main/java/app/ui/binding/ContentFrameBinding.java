/*
 * Holds the root, a frame layout and a nested ImageTextBinding2 for a composite layout. There is
 * no bind method, so callers pass views they have already resolved to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ContentFrameBinding implements ViewBinding {
    public final ImageTextBinding2 contentView;
    public final FrameLayout frameLayout;
    public final ConstraintLayout rootView;

    /**
     * Of the thirteen arguments, only constraintLayout, frameLayout and contentView are stored.
     * The three line views, the images and the three text views are not kept.
     */
    public ContentFrameBinding(ConstraintLayout constraintLayout, View line, View line2, View line3, View imageOne, FrameLayout frameLayout, ImageTextBinding2 contentView, ImageView imageTwo, ImageView imageThree, ImageView infoLayout, TextView textOne, TextView textTwo, TextView textThree) {
        this.rootView = constraintLayout;
        this.frameLayout = frameLayout;
        this.contentView = contentView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
