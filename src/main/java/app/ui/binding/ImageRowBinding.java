/*
 * Holds a LinearLayout row with a left and a right image. The constructor stores the three views
 * and getRoot returns the row. Both images have the same type, so the order of the arguments alone
 * decides which one is left.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageRowBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final ImageView leftImage;
    public final ImageView rightImage;

    public ImageRowBinding(
            LinearLayout rootLayout,
            ImageView leftImage,
            ImageView rightImage
    ) {
        this.rootLayout = rootLayout;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
