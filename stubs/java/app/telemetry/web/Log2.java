// Stand-in for the AppLog analytics SDK's logger, as its WebView hook calls it: errors go to the Android log.
package app.telemetry.web;

import android.util.Log;

public final class Log2 {
    private Log2() {
    }

    public static void logError(Throwable e) {
        Log.e("AppLog", "web hook", e);
    }
}
