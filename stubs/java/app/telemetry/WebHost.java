// Stand-in for the AppLog analytics SDK: the WebView tracker, with the handler its page scripts' answers go to.
package app.telemetry;

import android.os.Handler;
import android.os.Looper;

public class WebHost {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
