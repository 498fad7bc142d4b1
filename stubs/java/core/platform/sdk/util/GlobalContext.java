// Stand-in for the platform SDK: the application context the SDKs share, set by the app.
package core.platform.sdk.util;

import android.annotation.SuppressLint;
import android.content.Context;

public final class GlobalContext {

    @SuppressLint("StaticFieldLeak")
    public static Context context;

    private GlobalContext() {
    }
}
