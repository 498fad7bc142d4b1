/*
 * Inflates the merge_string_log_activity layout and binds its FrameLayout root to a content frame,
 * an image and a title text. Each child is checked by id, and the code throws with the resource
 * name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.R;

public final class FrameBinding2 implements ViewBinding {
    public final FrameLayout contentFrame;

    public final ImageView image;

    public final TextView titleText;

    public final FrameLayout root;


    public FrameBinding2(FrameLayout root0, FrameLayout frameLayout, ImageView imageView,
                         TextView textView) {
        this.root = root0;
        this.contentFrame = frameLayout;
        this.image = imageView;
        this.titleText = textView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflated with a null parent, so the root is unattached and carries no parent layout params;
     * the caller adds getRoot where it is needed. The root is cast to FrameLayout only after all
     * three lookups succeed, so a missing child is reported before a wrong root type.
     */
    public static FrameBinding2 inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.merge_string_log_activity, null, false);
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.content_frame;
            FrameLayout contentFrame = (FrameLayout) view.findViewById(id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = (ImageView) view.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = (TextView) view.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            return new FrameBinding2((FrameLayout) view, contentFrame, image, titleText);
        }
        // For example, if content_frame and image are found but title_text is absent, id is left
        // at R.id.title_text and the NullPointerException names that id's full resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
