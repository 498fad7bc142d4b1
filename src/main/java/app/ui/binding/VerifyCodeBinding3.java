/*
 * Groups a LinearLayout root with a VerifyCodeView, a frame, an image and a text view, each stored
 * as given in a public final field. getRoot returns the root, and no views are looked up or
 * inflated here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.VerifyCodeView;

public final class VerifyCodeBinding3 implements ViewBinding {
    public final FrameLayout frameLayout;
    public final ImageView imageView;
    public final LinearLayout rootView;
    public final TextView textView;
    public final VerifyCodeView verifyCodeView;

    /**
     * All five arguments are stored unchanged, so a null passed for any view stays null in its
     * field.
     */
    public VerifyCodeBinding3(LinearLayout rootView, VerifyCodeView verifyCodeView, FrameLayout frameLayout, ImageView imageView, TextView textView) {
        this.rootView = rootView;
        this.verifyCodeView = verifyCodeView;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
