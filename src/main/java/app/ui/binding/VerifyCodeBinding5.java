/*
 * Holds a LinearLayout root with a VerifyCodeView, a frame container, an image and a title text,
 * all given to the constructor by the caller. getRoot returns the root for attaching.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.VerifyCodeView;

public final class VerifyCodeBinding5 implements ViewBinding {
    public final VerifyCodeView verifyCodeView;

    public final FrameLayout frameContainer;

    public final ImageView image;

    public final TextView titleText;

    public final LinearLayout root;


    /**
     * Each parameter is stored unchanged in one field. No view is looked up or checked, so a null
     * argument leaves that field null.
     */
    public VerifyCodeBinding5(LinearLayout root0, VerifyCodeView verifyCodeView1,
                              FrameLayout frameLayout, ImageView imageView, TextView textView) {
        this.root = root0;
        this.verifyCodeView = verifyCodeView1;
        this.frameContainer = frameLayout;
        this.image = imageView;
        this.titleText = textView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
