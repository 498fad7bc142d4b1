/*
 * Groups the views of an item that shows a GifView alongside four images and five text views under
 * a ConstraintLayout root. The constructor copies each argument into a matching public final
 * field, and getRoot returns the root. Nothing is looked up or inflated, so the caller must supply
 * every view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.mvvm.view.widget.GifView;

public final class GifItemBinding implements ViewBinding {
    public final GifView gifView;
    public final ImageView imageFour;
    public final ImageView imageOne;
    public final ImageView imageThree;
    public final ImageView imageTwo;
    public final ConstraintLayout rootView;
    public final TextView textFive;
    public final TextView textFour;
    public final TextView textOne;
    public final TextView textThree;
    public final TextView textTwo;

    /**
     * The argument order differs from the field declaration order: the four images come first,
     * then gifView, then the five texts, and callers must pass them in this order.
     */
    public GifItemBinding(ConstraintLayout rootView, ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour, GifView gifView, TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive) {
        this.rootView = rootView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.gifView = gifView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
