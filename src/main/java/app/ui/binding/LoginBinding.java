/*
 * Carries a LinearLayout root with two editable inputs, a frame container, an icon and two texts.
 * The caller passes all of them to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LoginBinding implements ViewBinding {
    public final EditText phoneInput;

    public final EditText passwordInput;

    public final FrameLayout container;

    public final ImageView icon;

    public final TextView firstText;

    public final TextView secondText;

    public final LinearLayout root;


    /**
     * phoneInput gets the first EditText and passwordInput the second. Both are plain EditText
     * here, so the field names alone impose no input type.
     */
    public LoginBinding(LinearLayout root0, EditText editText, EditText editText1, FrameLayout frameLayout,
                        ImageView imageView, TextView textView, TextView textView1) {
        this.root = root0;
        this.phoneInput = editText;
        this.passwordInput = editText1;
        this.container = frameLayout;
        this.icon = imageView;
        this.firstText = textView;
        this.secondText = textView1;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
