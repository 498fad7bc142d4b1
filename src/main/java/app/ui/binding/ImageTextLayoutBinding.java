/*
 * Wraps a view that is already inflated: nothing is looked up or cast, and getRoot returns exactly
 * the view passed in.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The nested image-and-text part of DetailBinding (imageTextLayout).
 */
public final class ImageTextLayoutBinding implements ViewBinding {
    @NonNull
    public final View root;

    public ImageTextLayoutBinding(@NonNull View root) {
        this.root = root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
