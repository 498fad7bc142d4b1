/*
 * Binds a ConstraintLayout root to a frame container and an image passed in by the caller. No
 * lookup or inflation happens here, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class GuidelineBinding implements ViewBinding {
    public final FrameLayout frameContainer;

    public final ImageView image;

    public final ConstraintLayout root;


    /**
     * The image field takes the second ImageView argument, imageView1, not the first. Arguments
     * are positional, and several share a type.
     */
    public GuidelineBinding(ConstraintLayout root0, FrameLayout frameLayout, Guideline guideline,
                            ImageView imageView, ImageView imageView1, TextView textView, TextView textView1,
                            View view) {
        this.root = root0;
        this.frameContainer = frameLayout;
        this.image = imageView1;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
