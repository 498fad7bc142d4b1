/*
 * Holds a ConstraintLayout-rooted view tree and four of its children: an icon, a round avatar
 * image, a stretchable name text and a description text. bind is the only way in here that checks
 * the children. It searches under a view the caller already has and either returns a binding whose
 * fields are all non-null or throws. getRoot hands the root back for whoever attaches it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.view.widget.StretchTextView;
import com.melvitix.tools.widget.RoundImageView;

public final class AvatarBinding implements ViewBinding {
    public final ImageView icon;

    public final RoundImageView avatarImage;

    public final StretchTextView nameText;

    public final TextView descText;

    public final ConstraintLayout root;


    /**
     * Each argument is stored unchanged, in the same order as its parameter; nothing here checks
     * for null.
     */
    public AvatarBinding(ConstraintLayout root0, ImageView imageView, RoundImageView roundImageView,
                         StretchTextView stretchTextView, TextView textView) {
        this.root = root0;
        this.icon = imageView;
        this.avatarImage = roundImageView;
        this.nameText = stretchTextView;
        this.descText = textView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The view passed in becomes the root through a cast, so it must itself be a ConstraintLayout;
     * any other type throws ClassCastException at the final step. Lookups run in the order icon,
     * avatar_image, name_text, desc_text. A child found with the wrong class fails at its own
     * cast.
     */
    public static AvatarBinding bind(View view) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.icon;
            ImageView imageView = (ImageView) view.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            RoundImageView avatarImage = (RoundImageView) view.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.name_text;
            StretchTextView nameText = (StretchTextView) view.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.desc_text;
            TextView descText = (TextView) view.findViewById(id);
            if (descText == null) {
                break missingId;
            }

            return new AvatarBinding((ConstraintLayout) view, imageView, avatarImage, nameText, descText);
        }
        // Reached only through a break. For example, if icon and avatar_image are found but
        // name_text is not, id still equals R.id.name_text and the message ends with its fully
        // qualified resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
