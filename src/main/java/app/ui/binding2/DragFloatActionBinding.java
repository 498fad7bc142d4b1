/*
 * Hand-built ViewBinding over a ConstraintLayout and two ImageViews supplied by the caller; it
 * does no inflation, and getRoot returns that layout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DragFloatActionBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ImageView firstImage;
    public final ImageView secondImage;

    public DragFloatActionBinding(ConstraintLayout cl, ImageView iv, ImageView iv2) {
        this.root = cl;
        this.firstImage = iv;
        this.secondImage = iv2;
    }


    @Override
    public View getRoot() {
        return root;
    }
}
