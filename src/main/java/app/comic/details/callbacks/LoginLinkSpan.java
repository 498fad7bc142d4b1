/*
 * A clickable text span on the SMS login screen. A click opens WebViewActivity with a Bundle
 * holding a title built from a string resource and the URL from AppConfig.url.
 */
package app.comic.details.callbacks;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.util2.ActivityNavigator;

import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.view.activity.LoginSmsActivity;
import com.quadevik.comic.mvvm.view.activity.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringUtils;
import app.comic.core.config.AppConfig;

public final class LoginLinkSpan extends ClickableSpan {
    public final LoginSmsActivity activity;

    public LoginLinkSpan(LoginSmsActivity activity) {
        this.activity = activity;
    }

    @Override // android.text.style.ClickableSpan
    public void updateDrawState(TextPaint ds) {
        // The override does nothing and skips the superclass call, so the span text does not get
        // ClickableSpan's default link color and underline.
        Intrinsics.checkNotNullParameter(ds, "ds");
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        Bundle bundle = new Bundle();
        String string = this.activity.getString(R.string.ppvlaPoli);
        // A null resource string gives an empty title instead of passing null to
        // StringUtils.format.
        bundle.putString("title", string != null ? StringUtils.format(string, "lf") : "");
        bundle.putString("url", AppConfig.url);
        // Navigation goes through the static helper, not through this activity's startActivity.
        ActivityNavigator.startActivityWithBundle(WebViewActivity.class, bundle);
    }
}
