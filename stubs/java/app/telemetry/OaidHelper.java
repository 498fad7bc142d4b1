// Stand-in for the AppLog analytics SDK: reads the device's OAID (advertising id). The stand-in device has none, so
// it is not supported and its map stays empty.
package app.telemetry;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class OaidHelper {
    public final boolean supported = false;
    public final ReentrantLock lock = new ReentrantLock();
    public volatile Map<String, String> oaidMap;

    public OaidHelper(Context context) {
    }

    public void init() {
    }
}
