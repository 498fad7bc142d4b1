package com.quadevik.comic.mvvm.view.activity;

import android.os.Bundle;

import app.util2.ActivityNavigator;
import app.util.StringUtils;
import app.comic.core.config.AppConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Two WalletActivity callbacks in one class. id 0 opens the web page, and id 1 reloads the user
 * (the balance).
 */
public final class WalletActivity$1 extends Lambda implements Function0 {
    public final int id;
    public final Object target;

    public WalletActivity$1(int id, Object activity) {
        super(0);
        this.id = id;
        this.target = activity;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                Bundle bundle = new Bundle();
                String string = ((WalletActivity) target).getString(2131690192);
                String title = string != null ? StringUtils.format(string, "lf") : "";
                bundle.putString("title", title);
                bundle.putString("url", AppConfig.webUrl);
                // "base" is a string extra, not a boolean.
                bundle.putString("base", "true");
                ActivityNavigator.instance.startActivityWithBundle(WebViewActivity.class, bundle);
                return Unit.INSTANCE;
            case 1:
                WalletActivity.getPresenter((WalletActivity) target).onClear();
                return Unit.INSTANCE;
            // Any id other than 0 or 1 throws a NullPointerException.
            default:
                throw null;
        }
    }
}
