/*
 * Holds a LinearLayout root with a code input view, a frame, an icon and a hint text view. inflate
 * builds them from activity_privacy_password with no parent and passes the views it finds to the
 * constructor in order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import com.quadevik.comic.R;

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
     * Arguments are stored in fields of the same names, in the order root, codeInput, container,
     * icon, hint. Nothing is checked for null.
     */
    public VerifyCodeBinding(LinearLayout root,
                             VerifyCodeView codeInput,
                             FrameLayout container,
                             ImageView icon,
                             TextView hint) {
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

    /** Inflates activity_privacy_password: back icon (icon) in fl, the four-digit code view (et), the button (hint). */
    public static VerifyCodeBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_privacy_password, null, false);
        // Each explicit cast lets null through, so an id missing from the layout leaves that field
        // null. A view of the wrong type throws ClassCastException, and the root must be a
        // LinearLayout. No parent is given, so the caller attaches getRoot itself.
        return new VerifyCodeBinding((LinearLayout) root, (VerifyCodeView) root.findViewById(R.id.et),
                (FrameLayout) root.findViewById(R.id.fl), (ImageView) root.findViewById(R.id.icon),
                (TextView) root.findViewById(R.id.hint));
    }
}
