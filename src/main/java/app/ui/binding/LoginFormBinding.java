/*
 * Holds the views of a login form: the root ConstraintLayout, three text inputs, an icon frame,
 * three icons and two text actions. All are set once by the constructor. No factory method is
 * declared, so callers build the binding from views they have already found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ❖ 登录表单视图
 */
public final class LoginFormBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final EditText email;
    public final EditText password;

    public final EditText code;

    public final FrameLayout container;
    public final ImageView eye;

    public final ImageView clear;

    public final ImageView check;

    public final TextView submit;

    public final TextView forgot;

    /**
     * Fields are filled by position under other names. username goes to email, phone goes to code
     * and register goes to submit. Nothing here checks for null, so any null argument is stored as
     * given.
     */
    public LoginFormBinding(ConstraintLayout root,
                            ConstraintLayout contents,
                            EditText username,
                            EditText password,
                            EditText phone,
                            FrameLayout container,
                            ImageView eye,
                            ImageView clear,
                            ImageView check,
                            TextView register,
                            TextView forgot) {
        this.root = root;
        this.email = username;
        this.password = password;
        this.code = phone;
        this.container = container;
        this.eye = eye;
        this.clear = clear;
        this.check = check;
        this.submit = register;
        this.forgot = forgot;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
