/*
 * Adds OAID data to a JSON header. It takes the shared helper and, when the helper is supported,
 * calls init on it. If the helper has no map yet, it waits up to 100 ms for the helper's lock
 * before reading the map. A non-null map is written under "oaid" and the call returns true.
 * Otherwise, including when the helper is unsupported, the header is left unchanged and the call
 * returns false.
 */
package app.telemetry;

import android.content.Context;
import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class OaidProvider extends JsonProcessor {

    public final Context context;
    public final AppConfig config;

    public OaidProvider(Context context, AppConfig config) {
        super(true, false);
        this.context = context;
        this.config = config;
    }

    @Override
    public boolean fillOaid(JSONObject header) throws JSONException {

        long startTime = SystemClock.elapsedRealtime();
        OaidHelper oaidHelper = OaidFactory.factory.get(context);
        Map<String, String> oaidMap;
        if (!oaidHelper.supported) {
            oaidMap = null;
        } else {
            oaidHelper.init();
            Log2.debug("Oaid#getOaid timeoutMills=100");
            if (oaidHelper.oaidMap == null) {
                // wait briefly for a load in progress to finish
                long lockStartTime = SystemClock.elapsedRealtime();
                boolean locked = false;
                try {
                    // Taking the lock only serves as a wait and it is released at once in finally.
                    // If the wait times out, the map is read as it stands, which may still be
                    // null.
                    locked = oaidHelper.lock.tryLock(100L, TimeUnit.MILLISECONDS);
                    Log2.debugLazy(new OaidLockLog(locked, lockStartTime));
                } catch (InterruptedException e) {
                    Log2.error(e);
                } finally {
                    if (locked) {
                        oaidHelper.lock.unlock();
                    }
                }
            }
            Log2.debugLazy(new OaidResultLog(oaidHelper));
            // Read after the wait, so a map that finished loading during it is picked up.
            oaidMap = oaidHelper.oaidMap;
        }
        Log2.debugLazy(new OaidTimeLog(startTime));
        if (oaidMap != null) {
            header.put("oaid", new JSONObject(oaidMap));
            return true;
        }

        return false;
    }

}
