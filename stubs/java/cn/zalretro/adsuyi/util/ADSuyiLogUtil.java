// Stand-in for the ADSuyi ad SDK: its debug log, written to the Android log.
package cn.zalretro.adsuyi.util;

import android.util.Log;

public final class ADSuyiLogUtil {
    private ADSuyiLogUtil() {
    }

    public static void d(String message) {
        Log.d("ADSuyi", message);
    }
}
