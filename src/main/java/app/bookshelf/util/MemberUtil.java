package app.bookshelf.util;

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
}
