/*
 * Binds a constraint-layout card with four image slots and a caption, either from views passed in
 * directly or by looking each one up by ID under a given root through bind. bind checks the
 * required views in a fixed order and stops at the first one it cannot find, naming that ID in the
 * error; only when every lookup succeeds does it build the binding, whose getRoot returns the root
 * it was given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.R;

public final class CardGridBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView cbImage1;

    @NonNull
    public final ImageView cbImage2;

    @NonNull
    public final ImageView cbImage3;

    @NonNull
    public final ImageView cbImage4;

    @NonNull
    public final TextView textView;

    /**
     * bind passes the same root layout twice, once as the root and once for the image-holder
     * layout parameter.
     */
    public CardGridBinding(@NonNull ConstraintLayout rootView,
                            @NonNull CardView appUpgradeRefreshImageView,
                            @NonNull ImageView cbImage1, @NonNull ImageView cbImage2,
                            @NonNull ImageView cbImage3,
                            @NonNull ImageView cbImage4,
                            @NonNull ConstraintLayout cbImageLayout,
                            @NonNull TextView textView) {
        this.rootView = rootView;
        this.cbImage1 = cbImage1;
        this.cbImage2 = cbImage2;
        this.cbImage3 = cbImage3;
        this.cbImage4 = cbImage4;
        this.textView = textView;
    }

    @NonNull
    public static CardGridBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path after it; the
        // label and the local string declared after the block can share a name because Java keeps
        // labels in their own namespace.
        missingId: {
            // id is set before each lookup so that, after a break, it still holds the ID of the
            // view that was missing.
            id = R.id.app_upgrade_refresh_image_view;
            CardView appUpgradeRefreshImageView = rootView.findViewById(R.id.app_upgrade_refresh_image_view);
            if (appUpgradeRefreshImageView == null) {
                break missingId;
            }

            id = R.id.cb_image_1;
            ImageView cbImage1 = rootView.findViewById(R.id.cb_image_1);
            if (cbImage1 == null) {
                break missingId;
            }

            id = R.id.cb_image_2;
            ImageView cbImage2 = rootView.findViewById(R.id.cb_image_2);
            if (cbImage2 == null) {
                break missingId;
            }

            id = R.id.cb_image_3;
            ImageView cbImage3 = rootView.findViewById(R.id.cb_image_3);
            if (cbImage3 == null) {
                break missingId;
            }

            id = R.id.cb_image_4;
            ImageView cbImage4 = rootView.findViewById(R.id.cb_image_4);
            if (cbImage4 == null) {
                break missingId;
            }

            // Throws ClassCastException if the given root is not a ConstraintLayout; this cast
            // runs only after the four image lookups have succeeded.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.text_view;
            TextView textView = rootView.findViewById(R.id.text_view);
            if (textView == null) {
                break missingId;
            }

            return new CardGridBinding(root, appUpgradeRefreshImageView,
                    cbImage1, cbImage2, cbImage3, cbImage4, root, textView);
        }
        // Example: if cb_image_3 is absent, id still equals R.id.cb_image_3 and the message names
        // that entry by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
