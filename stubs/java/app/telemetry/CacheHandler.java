// Stand-in for the AppLog analytics SDK: a store of the device id, with the next store to ask when it has none.
package app.telemetry;

import android.text.TextUtils;

public class CacheHandler {
    /** Loads one value from a store. */
    public interface Loader {
        String load();
    }

    /** Loads the device id from a store. */
    public static final class DeviceIdLoader implements Loader {
        private final CacheHandler handler;

        public DeviceIdLoader(CacheHandler handler) {
            this.handler = handler;
        }

        @Override
        public String load() {
            return handler.loadDeviceId();
        }
    }

    public DeviceListener listener;
    public final CacheHandler next;

    public CacheHandler(CacheHandler next) {
        this.next = next;
    }

    /** The value the loader finds, else the given one, else the fallback. */
    public String value(String given, String fallback, Loader loader) {
        String loaded = loader.load();
        return !TextUtils.isEmpty(loaded) ? loaded : !TextUtils.isEmpty(given) ? given : fallback;
    }

    public String loadDeviceId() {
        return next == null ? null : next.loadDeviceId();
    }
}
