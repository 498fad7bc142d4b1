/*
 * Reads AppConfig.userInfo directly, and isVip answers exactly as isMember does.
 */
package app.bookshelf.util;

import com.quadevik.comic.mvvm.model.bean.UserInfo;

import app.comic.core.config.AppConfig;

/**
 * Whether the signed-in user is a member: isvip above 1, as the chapter locks read it.
 */
public final class MemberUtil {
    private MemberUtil() {
    }

    public static boolean isMember() {
        return AppConfig.userInfo != null && AppConfig.userInfo.getIsvip() > 1;
    }

    public static boolean isVip() {
        return isMember();
    }

    /** Whether the user changed: signed in, signed out, or another user or state. */
    public static boolean isChanged(UserInfo old, UserInfo now) {
        if (old == null || now == null) {
            // If one side is null, the result is "changed" unless both are null: two nulls give
            // false, and a null against a user gives true. Otherwise equals2 decides.
            return old != now;
        }
        return !old.equals2(now);
    }
}
