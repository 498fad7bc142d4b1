// Stand-in for the Kuaishou ad SDK's debug log: writes to the Android log.
package com.kwad.sdk.core.e;

import android.util.Log;

public final class b {
    private b() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
