// Stand-in for the AppLog analytics SDK's logger, as its internals and its WebView hook call it: errors and debug
// lines go to the Android log; a lazy message (MessageSupplier) is only built when it is written.
package app.telemetry;

import android.util.Log;

public final class Log2 {
    private static final String TAG = "AppLog";

    private Log2() {
    }

    /** A log message built only when the line is written. */
    public interface MessageSupplier {
        String getLogMessage();
    }

    public static void logError(Throwable e) {
        Log.e(TAG, "web hook", e);
    }

    public static void error(Throwable e) {
        Log.e(TAG, "", e);
    }

    public static void error(String message, Throwable e) {
        Log.e(TAG, message, e);
    }

    public static void errorWithMessage(String message, Throwable e) {
        Log.e(TAG, message, e);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void debugLazy(MessageSupplier supplier) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, supplier.getLogMessage());
        }
    }

    /** Each "{}" in the format takes the next argument. */
    public static void debugFormat(String format, Object... args) {
        StringBuilder line = new StringBuilder(format);
        for (Object arg : args) {
            int at = line.indexOf("{}");
            if (at < 0) {
                break;
            }
            line.replace(at, at + 2, String.valueOf(arg));
        }
        Log.d(TAG, line.toString());
    }
}
