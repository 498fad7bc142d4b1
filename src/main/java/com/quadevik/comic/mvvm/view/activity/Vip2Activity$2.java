package com.quadevik.comic.mvvm.view.activity;

import android.os.Bundle;

import app.util2.ActivityNavigator;
import app.util.StringUtils;
import app.comic.core.config.AppConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * One class backs two no-argument callbacks; id picks which, and target must be a Vip2Activity.
 */
public final class Vip2Activity$2 extends Lambda implements Function0 {
    public final int id;
    public final Object target;

    public Vip2Activity$2(int id, Object activity) {
        super(0);
        this.id = id;
        this.target = activity;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                // Opens the page at AppConfig.webUrl. "base" is passed as the string "true", not a
                // boolean.
                Bundle bundle = new Bundle();
                String string = ((Vip2Activity) target).getString(2131690192);
                String title = string != null ? StringUtils.format(string, "lf") : "";
                bundle.putString("title", title);
                bundle.putString("url", AppConfig.webUrl);
                bundle.putString("base", "true");
                ActivityNavigator.instance.startActivityWithBundle(WebViewActivity.class, bundle);
                return Unit.INSTANCE;
            case 1:
                ((Vip2Activity) target).getViewModel().onPayItemsReceived(2);
                return Unit.INSTANCE;
            // Any id other than 0 or 1 throws a NullPointerException.
            default:
                throw null;
        }
    }
}
