/*
 * Binds a dialog layout that shows a single image. inflate loads dialog_image detached and finds
 * iv_dialog_image. It then either returns the binding or throws a NullPointerException that names
 * that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.quadevik.comic.R;

public final class ImageItemBinding implements ViewBinding {
    public final ImageView imageView;
    public final ConstraintLayout rootView;

    public ImageItemBinding(ConstraintLayout rootView, ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static ImageItemBinding inflate(LayoutInflater layoutInflater) {
        // The view is inflated with no parent and is not attached, so the caller places getRoot
        // into the dialog.
        View inflate = layoutInflater.inflate(R.layout.dialog_image, null, false);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_dialog_image);
        if (imageView != null) {
            // The inflated root is cast to ConstraintLayout, so a different root type fails here.
            return new ImageItemBinding((ConstraintLayout) inflate, imageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.iv_dialog_image)));
    }
}
