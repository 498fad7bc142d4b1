/*
 * Holds two images and two text views of a constraint-layout item, with the layout itself returned
 * from getRoot for the host.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageViewImg;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView textContent;

    @NonNull
    public final TextView textTime;

    /**
     * imageViewImg and ivImage share a type and sit side by side, as do textContent and textTime,
     * so their order at the call site decides which field gets which view.
     */
    public ImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewImg,
                             @NonNull ImageView ivImage, @NonNull TextView textContent,
                             @NonNull TextView textTime, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.imageViewImg = imageViewImg;
        this.ivImage = ivImage;
        this.textContent = textContent;
        this.textTime = textTime;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
