/*
 * Holds the views of a ConstraintLayout-rooted item that uses a constraint Group, so callers can
 * change the grouped views together through one reference. The constructor takes the root, a frame
 * container, the Group, two images, several text views and two dividers. It exposes the root, the
 * frame, the group, one image and both dividers as fields, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class GroupedBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final FrameLayout frameContainer;
    /**
     * A ConstraintLayout Group applies changes such as visibility to every view it references.
     */
    public final Group group;
    public final ImageView imageView;
    public final View divider;
    public final View secondDivider;

    public GroupedBinding(
            ConstraintLayout rootLayout,
            FrameLayout frameContainer,
            Group group,
            ImageView imageView,
            ImageView ratioImage,
            TextView titleText,
            TextView subtitleText,
            TextView tagText,
            TextView priceText,
            TextView originalPriceText,
            View divider,
            View secondDivider
    ) {
        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
        this.group = group;
        this.imageView = imageView;
        this.divider = divider;
        this.secondDivider = secondDivider;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
