/*
 * Binds a FrameLayout that holds an image and a label, and requires both. bind looks up iv_back
 * and then tv_title. It throws a NullPointerException naming whichever is missing first; otherwise
 * it wraps both views together with the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.quadevik.comic.R;

public final class ImageTextBinding2 implements ViewBinding {
    public final FrameLayout rootLayout;

    public final ImageView imageView;
    public final TextView labelText;

    public ImageTextBinding2(
            FrameLayout rootLayout,
            ImageView imageView,
            TextView labelText
    ) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.labelText = labelText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static ImageTextBinding2 bind(View rootView) {
        // If iv_back is found but tv_title is not, id becomes tv_title before the throw. If
        // iv_back is missing, the initial value stays. The root is cast to FrameLayout only after
        // both views are found.
        int id = R.id.iv_back;

        ImageView imageView = rootView.findViewById(R.id.iv_back);
        if (imageView != null) {
            TextView labelText = rootView.findViewById(R.id.tv_title);
            if (labelText != null) {
                return new ImageTextBinding2(
                        (FrameLayout) rootView,
                        imageView,
                        labelText
                );
            }
            else id = R.id.tv_title;
        }

        String message = "Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

}
