/*
 * Keeps references to a ConstraintLayout panel's cover and badge images and three text views.
 * Instances come only from the public constructor, which receives views the caller has already
 * found, and getRoot returns the ConstraintLayout to attach.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class ConstraintPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    /**
     * Parameters are positional and several share a type: two ImageViews and three TextViews. A
     * swapped argument compiles silently, and later writes then go to the wrong view.
     */
    public ConstraintPanelBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundView, @NonNull ImageView coverImage,
                                  @NonNull Guideline guideline, @NonNull ImageView badgeImage, @NonNull TextView firstText,
                                  @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull View dividerView) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.badgeImage = badgeImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
