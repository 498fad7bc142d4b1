/*
 * One shared instance answers from AppConfig.userInfo alone: signed in exactly while it is
 * non-null.
 */
package app.base.core.util;

import app.comic.core.config.AppConfig;

/**
 * Whether a user (an account or a tourist) is signed in.
 */
public final class LoginHelper {
    public static final LoginHelper instance = new LoginHelper();

    private LoginHelper() {
    }

    public boolean isLoggedIn() {
        return AppConfig.userInfo != null;
    }
}
