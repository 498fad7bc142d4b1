// Stand-in for the X5 web view SDK's log: writes to the Android log.
package com.tencent.smtt.utils;

import android.util.Log;

public final class TbsLog {
    private TbsLog() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
