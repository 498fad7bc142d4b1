/*
 * Wraps the inflated dialog_blind_box2 layout and exposes its close image and text views as final
 * fields for the dialog to fill and wire.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.R;

/**
 * The blind-box choice dialog (dialog_blind_box2): title, subtitle, the boy and girl buttons and the close image.
 */
public final class DialogBlindBox2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    public final ImageView ivClose;
    public final TextView tvTitle;
    public final TextView tvSubTitle;
    public final TextView tvBoy;
    public final TextView tvGirl;

    /**
     * Every view is found through RequiredViews.find with the root and the id, unlike the plain
     * findViewById lookups in the other bindings.
     */
    private DialogBlindBox2Binding(ConstraintLayout root) {
        this.root = root;
        ivClose = RequiredViews.find(root, R.id.iv_close);
        tvTitle = RequiredViews.find(root, R.id.tv_title);
        tvSubTitle = RequiredViews.find(root, R.id.tv_sub_title);
        tvBoy = RequiredViews.find(root, R.id.tv_boy);
        tvGirl = RequiredViews.find(root, R.id.tv_girl);
    }

    @NonNull
    public static DialogBlindBox2Binding inflate(@NonNull LayoutInflater inflater) {
        // The layout's root must be a ConstraintLayout, or the cast throws. With a null parent the
        // view stays detached until a caller adds it.
        return new DialogBlindBox2Binding((ConstraintLayout) inflater.inflate(R.layout.dialog_blind_box2, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
