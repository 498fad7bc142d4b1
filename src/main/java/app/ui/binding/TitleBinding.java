/*
 * Binds a single title TextView under a ConstraintLayout root, which is stored both as root and as
 * contentLayout. bind casts the root, looks up R.id.titleText, and either returns the binding or
 * throws a NullPointerException naming that ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.comic.R;

import androidx.viewbinding.ViewBinding;

public final class TitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    public TitleBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView titleText
    ) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static TitleBinding bind(@NonNull View rootView) {
        int id;
        ConstraintLayout root = (ConstraintLayout) rootView;
        // Even with only one lookup, the labeled block gives the same exit path as the other
        // bindings: a null result breaks out to the throw with id set to R.id.titleText.
        missingId:
        {
            id = R.id.titleText;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            return new TitleBinding(root, root, titleText);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
