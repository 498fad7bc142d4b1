/*
 * Binds a ConstraintLayout-rooted view and fails fast if any of its parts is missing. The parts
 * are an image, a panel, a frame container and a close image. bind makes the four lookups in order
 * and records the id of each pending view, so the thrown NullPointerException names the first one
 * that is absent. The constructor stores the views, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.quadevik.comic.R;

public final class ImageOverlayBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final ImageView imageView;
    public final RelativeLayout panel;
    public final FrameLayout frameContainer;
    public final ImageView badgeImage;

    public ImageOverlayBinding(
            ConstraintLayout rootLayout,
            ImageView imageView,
            RelativeLayout panel,
            FrameLayout frameContainer,
            ImageView badgeImage
    ) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.panel = panel;
        this.frameContainer = frameContainer;
        this.badgeImage = badgeImage;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static ImageOverlayBinding bind(View rootView) {
        // Starts at the id of the first lookup, so if iv itself is missing the message names iv.
        // Later misses replace it: for example, if ll_ad is found but ly_ad is null, id is left at
        // ly_ad.
        int id = R.id.iv;

        ImageView imageView = rootView.findViewById(R.id.iv);
        if (imageView != null) {
            RelativeLayout panel = rootView.findViewById(R.id.ll_ad);
            if (panel != null) {
                FrameLayout frameContainer = rootView.findViewById(R.id.ly_ad);
                if (frameContainer != null) {
                    ImageView badgeImage = rootView.findViewById(R.id.iv_ad_close);
                    if (badgeImage != null) {
                        // The root is cast only once every child has been found, so a missing
                        // child is reported before a wrong root type would be.
                        return new ImageOverlayBinding(
                                (ConstraintLayout) rootView,
                                imageView,
                                panel,
                                frameContainer,
                                badgeImage
                        );
                    }
                    else id = R.id.iv_ad_close;
                }
                else id = R.id.ly_ad;
            }
            else id = R.id.ll_ad;
        }

        String message = "Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

}
