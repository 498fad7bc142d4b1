// Stand-in for the Bugly crash-report SDK: init does nothing; crashes are left to the platform and nothing is uploaded.
package com.tencent.bugly.crashreport;

import android.content.Context;

public final class CrashReport {

    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean debug) {
    }
}
