// Stand-in for the Tencent QQ open SDK: its log, written to the Android log only.
package core.open.common.log;

import android.util.Log;

public final class OpenLog {

    private OpenLog() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
