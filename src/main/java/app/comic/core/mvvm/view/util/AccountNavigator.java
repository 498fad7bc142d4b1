/*
 * Holds one shared instance whose openLogin starts LoginPasswordActivity from the given context by
 * an explicit intent, with no extras and no flags.
 */
package app.comic.core.mvvm.view.util;

import android.content.Context;
import android.content.Intent;

import com.quadevik.comic.mvvm.view.activity.LoginPasswordActivity;

/**
 * Opens the login screen.
 */
public final class AccountNavigator {
    public static final AccountNavigator INSTANCE = new AccountNavigator();

    private AccountNavigator() {
    }

    public void openLogin(Context context) {
        context.startActivity(new Intent(context, LoginPasswordActivity.class));
    }
}
