// Stand-in for the platform SDK: its pre-start check; it always allows the (empty) start.
package core.platform.sdk.util;

import android.content.Context;

public final class SdkChecks {

    private SdkChecks() {
    }

    public static boolean canInit(Context context) {
        return true;
    }
}
