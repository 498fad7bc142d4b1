/*
 * Inflates and holds the views of the welfare screen: a LinearLayout root, a frame and an image.
 * inflate builds the layout without a parent, collects the children through RequiredViews.find and
 * passes them to the constructor. The constructor stores the root, the first frame and the image.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.R;

public final class ImageFrameBinding2 implements ViewBinding {
    public final LinearLayout rootLayout;

    public final FrameLayout frame;
    public final ImageView image;

    public ImageFrameBinding2(
            LinearLayout rootLayout,
            FrameLayout frame,
            FrameLayout frameContainer,
            ImageView image
    ) {
        this.rootLayout = rootLayout;
        this.frame = frame;
        this.image = image;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }


    /** The welfare screen (activity_welfare): title frame with the back image, and the page container. */
    public static ImageFrameBinding2 inflate(LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false returns the layout's own root,
        // unattached, so the caller must add getRoot to a parent. The cast assumes that root is a
        // LinearLayout.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_welfare, null, false);
        return new ImageFrameBinding2(root, RequiredViews.find(root, R.id.fl), RequiredViews.find(root, R.id.fl_container),
                RequiredViews.find(root, R.id.iv_back));
    }
}
