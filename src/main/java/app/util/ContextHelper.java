package app.util;

import com.quadevik.comic.app.App;

import app.util2.ToastUtils;

/**
 * Short messages to the user.
 */
public final class ContextHelper {
    private ContextHelper() {
    }

    public static void showToast(String message) {
        ToastUtils.show(App.getAppContext(), message);
    }
}
