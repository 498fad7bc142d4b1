/*
 * Two stateless static helpers. getString opens the preferences file named after the package plus
 * "_preferences" on every call.
 */
package app.loader.image.core;

import android.content.Context;

/**
 * Small text helpers: a stored string setting and an error message with its code.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    /** The string stored under key in the app's default preferences, or def. */
    public static String getString(Context context, String key, String def) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).getString(key, def);
    }

    /** "label (code): text". */
    public static String formatMessage(int code, String label, String text) {
        // For example, code 404, label Error and text Not found give "Error (404): Not found".
        return label + " (" + code + "): " + text;
    }
}
