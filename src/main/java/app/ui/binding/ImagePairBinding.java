/*
 * Binds a ConstraintLayout item that has two images and two text views, and requires all four to
 * exist. bind looks them up in a fixed order and stops at the first null, throwing a
 * NullPointerException that names the missing id. Otherwise it builds the holder, whose getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.quadevik.comic.R;

public final class ImagePairBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final ImageView firstImage;
    public final ImageView secondImage;
    public final TextView captionText;

    public ImagePairBinding(
            ConstraintLayout rootLayout,
            ImageView firstImage,
            ImageView secondImage,
            TextView labelText,
            TextView captionText
    ) {
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.captionText = captionText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static ImagePairBinding bind(View rootView) {
        int id = R.id.iv_first;

        ImageView firstImage = rootView.findViewById(R.id.iv_first);
        if (firstImage != null) {
            // secondImage comes from iv_svip_pendant and captionText from tv_title. The field
            // names do not follow the ids, so trace a view by its id.
            ImageView secondImage = rootView.findViewById(R.id.iv_svip_pendant);
            if (secondImage != null) {
                TextView labelText = rootView.findViewById(R.id.tv_label);
                if (labelText != null) {
                    TextView captionText = rootView.findViewById(R.id.tv_title);
                    if (captionText != null) {
                        return new ImagePairBinding(
                                (ConstraintLayout) rootView,
                                firstImage,
                                secondImage,
                                labelText,
                                captionText
                        );
                    }
                    else id = R.id.tv_title;
                }
                else id = R.id.tv_label;
            }
            else id = R.id.iv_svip_pendant;
        }

        // Reached only after a null lookup, when id holds that view's id. For example, if iv_first
        // is present and tv_label is missing, the message gives the resource name of tv_label.
        String message = "Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

}
