/*
 * Clickable span on the password login screen that opens the web view screen on the user
 * agreement. The title comes from the update_agree string and the url from
 * AppConfig.userAgreementUrl. Its empty updateDrawState skips ClickableSpan's default link
 * styling.
 */
package app.comic.details.callbacks;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.view.activity.LoginPasswordActivity;
import com.quadevik.comic.mvvm.view.activity.WebViewActivity;

import app.util2.ActivityNavigator;
import app.comic.core.config.AppConfig;
import app.util.StringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class UserAgreementSpan extends ClickableSpan {
    public final LoginPasswordActivity activity;

    public UserAgreementSpan(LoginPasswordActivity loginPasswordActivity) {
        this.activity = loginPasswordActivity;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        Bundle bundle = new Bundle();
        String string = this.activity.getString(R.string.update_agree);
        // A missing string leaves the title empty rather than null.
        bundle.putString("title", string != null ? StringUtils.format(string, "lf") : "");
        AppConfig appConfig = AppConfig.INSTANCE;
        bundle.putString("url", AppConfig.userAgreementUrl);
        ActivityNavigator activityNavigator = ActivityNavigator.instance;
        ActivityNavigator.startActivityWithBundle(WebViewActivity.class, bundle);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
    }
}
