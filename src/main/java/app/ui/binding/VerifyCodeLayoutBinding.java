/*
 * Groups a verification code entry view with a frame, an image and a message text under a
 * LinearLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitix.tools.widget.VerifyCodeView;

import androidx.viewbinding.ViewBinding;

public final class VerifyCodeLayoutBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final FrameLayout frameLayout;
    public final ImageView imageView;
    public final VerifyCodeView verifyCodeView;

    public final TextView textView;

    /**
     * tvAuthMsg is stored as textView and the other arguments keep their names; verifyCodeView
     * comes second here although it is declared after frameLayout and imageView among the fields.
     */
    public VerifyCodeLayoutBinding(LinearLayout rootView, VerifyCodeView verifyCodeView, FrameLayout frameLayout,
            ImageView imageView, TextView tvAuthMsg) {
        this.rootView = rootView;
        this.verifyCodeView = verifyCodeView;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.textView = tvAuthMsg;
    }

    /**
     * Returns the LinearLayout root stored from the first constructor argument.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

}
