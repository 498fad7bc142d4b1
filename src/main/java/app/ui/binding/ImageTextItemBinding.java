/*
 * Holds the two images and two texts of a list item rooted in a ConstraintLayout, filled through
 * the constructor and exposed as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageTextItemBinding implements ViewBinding {
    public final ImageView imageB;
    public final TextView textB;
    public final ConstraintLayout rootLayout;
    public final TextView textA;
    public final ImageView imageA;

    /**
     * Parameter names differ from field names: converImage is stored as imageB, tagView as textA
     * and countView as textB, while imageA keeps its name.
     */
    public ImageTextItemBinding(ConstraintLayout rootLayout, final TextView cardView, ImageView imageA, ImageView converImage,
            TextView tagView, TextView countView) {
        this.rootLayout = rootLayout;
        this.imageA = imageA;
        this.imageB = converImage;
        this.textA = tagView;
        this.textB = countView;
    }

    @Override
    public View getRoot() {
        return rootLayout;}
}
