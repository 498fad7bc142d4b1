/*
 * Binds three icons and a label under a ConstraintLayout root, which is kept both as root and as
 * contentLayout. bind casts the root, finds each child by ID in order and passes them to the
 * constructor, and getRoot returns the root. labelText is looked up by R.id.titleText. Any missing
 * child makes bind throw a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.comic.R;

import androidx.viewbinding.ViewBinding;

public final class ThreeIconBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * The three ImageView parameters are positional, so firstIcon, secondIcon and thirdIcon must
     * stay in this order to match bind.
     */
    public ThreeIconBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView firstIcon,
            @NonNull ImageView secondIcon,
            @NonNull ImageView thirdIcon,
            @NonNull TextView labelText
    ) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ThreeIconBinding bind(@NonNull View rootView) {
        int id;
        // The cast runs before any lookup, so a root of another type throws ClassCastException
        // rather than the missing-view error.
        ConstraintLayout root = (ConstraintLayout) rootView;
        missingId:
        {
            id = R.id.firstIcon;
            ImageView firstIcon = rootView.findViewById(id);
            if (firstIcon == null) {
                break missingId;
            }

            id = R.id.secondIcon;
            ImageView secondIcon = rootView.findViewById(id);
            if (secondIcon == null) {
                break missingId;
            }

            id = R.id.thirdIcon;
            ImageView thirdIcon = rootView.findViewById(id);
            if (thirdIcon == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView labelText = rootView.findViewById(id);
            if (labelText == null) {
                break missingId;
            }

            return new ThreeIconBinding(root, root, firstIcon, secondIcon, thirdIcon,
                    labelText
            );
        }
        // Example: with R.id.secondIcon absent, id still holds that ID here, and the message ends
        // with its package:type/entry name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
