package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a single-image item inflated without a parent.
 */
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
        // With a null parent and attach false, the root gets no layout params from a container;
        // the caller must add it to one.
        View inflate = layoutInflater.inflate(2131427481, null, false);
        ImageView imageView = (ImageView) inflate.findViewById(2131231203);
        if (imageView != null) {
            return new ImageItemBinding((ConstraintLayout) inflate, imageView);
        }
        // Thrown when the image view is missing; the message carries that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131231203)));
    }
}
