package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.VerifyCodeView;

// 视图：验证码输入
public final class VerifyCodeBinding implements ViewBinding {

    public final LinearLayout root;

    public final VerifyCodeView codeInput;

    public final FrameLayout container;

    public final ImageView icon;

    public final TextView hint;

    /**
     * Every view passed in is stored; nothing is dropped, unlike several sibling bindings.
     */
    public VerifyCodeBinding(LinearLayout root,
                             VerifyCodeView codeInput,
                             FrameLayout container,
                             ImageView icon,
                             TextView hint) {
        // Fields are final, so the binding always points at the views it was built with; rebinding
        // means building a new instance.
        this.root = root;
        this.codeInput = codeInput;
        this.container = container;
        this.icon = icon;
        this.hint = hint;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
