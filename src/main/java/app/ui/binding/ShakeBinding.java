/*
 * Inflates the merge_string_grid_active layout and binds its RelativeLayout root to an inner
 * layout, an image, title and message texts and a ShakeView. inflate looks up seven children in a
 * fixed order and throws with the resource name of the first one missing. A binding it returns
 * therefore always had every lookup succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.view.widget.ShakeView;

public final class ShakeBinding implements ViewBinding {
    public final RelativeLayout innerLayout;

    public final ImageView firstImage;

    public final TextView titleText;

    public final TextView messageText;

    public final ShakeView shakeView;

    public final RelativeLayout root;


    /**
     * The constructor takes the root plus seven children. firstImage is the first ImageView, and
     * titleText and messageText are the two TextView arguments in order.
     */
    public ShakeBinding(RelativeLayout root0, RelativeLayout relativeLayout, ImageView imageView,
                        ImageView imageView1, LinearLayout linearLayout, TextView textView, TextView textView1,
                        ShakeView shakeView1) {
        this.root = root0;
        this.innerLayout = relativeLayout;
        this.firstImage = imageView;
        this.titleText = textView;
        this.messageText = textView1;
        this.shakeView = shakeView1;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ShakeBinding inflate(LayoutInflater inflater) {
        // Null parent and attachToRoot false: the returned view is the layout root, unattached. It
        // is cast to RelativeLayout only when the binding is built, after all lookups.
        View view = inflater.inflate(R.layout.merge_string_grid_active, null, false);
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.inner_layout;
            RelativeLayout innerLayout = (RelativeLayout) view.findViewById(id);
            if (innerLayout == null) {
                break missingId;
            }

            id = R.id.first_image;
            ImageView firstImage = (ImageView) view.findViewById(id);
            if (firstImage == null) {
                break missingId;
            }

            // second_image and footer_layout are checked like the other children, so removing
            // either from the layout makes inflate throw.
            id = R.id.second_image;
            ImageView secondImage = (ImageView) view.findViewById(id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.footer_layout;
            LinearLayout footerLayout = (LinearLayout) view.findViewById(id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = (TextView) view.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.message_text;
            TextView messageText = (TextView) view.findViewById(id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.shake_view;
            ShakeView shakeView = (ShakeView) view.findViewById(id);
            if (shakeView == null) {
                break missingId;
            }

            return new ShakeBinding((RelativeLayout) view, innerLayout, firstImage, secondImage,
                    footerLayout, titleText, messageText, shakeView);
        }
        // For example, if the first six children are found but shake_view is not, id is
        // R.id.shake_view here and the message ends with its full resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
