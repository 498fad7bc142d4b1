/*
 * Clickable text span on the password login screen. When the activity's mobileValid flag is set, a
 * click opens the forgot-password screen and passes the typed mobile number under key mobile.
 * Otherwise the dudong string is shown as a toast. Because updateDrawState does nothing beyond a
 * null check, ClickableSpan's default link colour and underline are not applied.
 */
package app.comic.details.callbacks;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;

import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.view.activity.LoginForgetPasswordActivity;
import com.quadevik.comic.mvvm.view.activity.LoginPasswordActivity;

import app.util2.ActivityNavigator;
import app.util.ContextHelper;
import app.util.StringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ForgetPasswordSpan extends ClickableSpan {
    public final LoginPasswordActivity activity;

    public ForgetPasswordSpan(LoginPasswordActivity loginPasswordActivity) {
        this.activity = loginPasswordActivity;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        LoginPasswordActivity loginPasswordActivity = this.activity;
        if (loginPasswordActivity.mobileValid) {
            Bundle bundle = new Bundle();
            EditText editText = LoginPasswordActivity.getBinding(loginPasswordActivity).inputA;
            Intrinsics.checkNotNullExpressionValue(editText, "binding.etMobile");
            // The text of field inputA is copied at click time, so later edits do not change the
            // value that was passed.
            bundle.putString("mobile", editText.getText().toString());
            ActivityNavigator activityNavigator = ActivityNavigator.instance;
            ActivityNavigator.startActivityWithBundle(LoginForgetPasswordActivity.class, bundle);
            return;
        }
        String string = loginPasswordActivity.getString(R.string.dudong);
        // A missing string gives an empty toast message rather than null.
        ContextHelper.showToast(string != null ? StringUtils.format(string, "lf") : "");
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
    }
}
