/*
 * Instances come only from the constructor. The class does no view lookup, so the caller must
 * locate the icon, the avatar and the three texts first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for a layout with two images and three text views.
 */
public final class TripleTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    /**
     * iconImage and avatarImage are adjacent ImageViews, and firstText to thirdText are adjacent
     * TextViews. Swapped arguments compile and leave fields pointing at each other's view.
     */
    public TripleTextBinding(@NonNull LinearLayout root,
                             @NonNull ImageView iconImage,
                             @NonNull ImageView avatarImage,
                             @NonNull TextView firstText,
                             @NonNull TextView secondText,
                             @NonNull TextView thirdText) {
        this.root = root;
        this.iconImage = iconImage;
        this.avatarImage = avatarImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * Returns root, the LinearLayout, which is the view to attach to a parent.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
