/*
 * Keeps device parameters for the app: a device id and other values in static fields shared by
 * every instance, plus per-instance config, listener and a cache handler backed by
 * SharedPreferences. The constructor connects the listener to the cache, starts a DeviceIdTask on
 * a new thread, then calls setAccount. getDeviceId returns the static id when it is set, and
 * otherwise loads it through the cache and stores it.
 */
package app.telemetry;

import android.accounts.Account;
import android.content.Context;
import android.text.TextUtils;

import java.util.Objects;

import org.json.JSONArray;

public class DeviceParamsProvider implements ParamsSource {

    /**
     * volatile, so an id stored by one thread is visible to callers on other threads.
     */
    public static volatile String sDeviceId;

    public static JSONArray sParamList;

    public static String[] sKeyNames;

    public static String sAppKey;

    public static String sVersion;

    public static String sChannel;

    public static String sSerial;

    public final AppConfig config;

    public final String prefix;

    public final DeviceListener listener;

    public CacheHandler cacheHandler;

    public final Context context;

    public DeviceParamsProvider(Context context, AppConfig config, DeviceListener listener) {
        this.config = config;
        // Throws before the cache is built, because config.channel.cache is read below.
        Objects.requireNonNull(config.channel);
        prefix = "";
        // Keeps the application context rather than the caller's context for the lifetime of the
        // provider.
        this.context = context.getApplicationContext();
        IdGenerator idGenerator = new IdGenerator();
        this.listener = listener;
        cacheHandler = new SharedPrefsCache(
            this.context,
            "snssdk_openudid",
            config.channel.cache);
        // The listener is attached before the background thread starts.
        cacheHandler.listener = listener;
        Objects.requireNonNull(config.channel);
        new Thread(new DeviceIdTask(idGenerator)).start();
        Objects.requireNonNull(config.channel);
        setAccount(null);
    }

    public String getDeviceId() {
        // A null id and an empty id both count as missing and trigger a load through the cache.
        if (!TextUtils.isEmpty(sDeviceId)) {
            return sDeviceId;
        }
        sDeviceId = cacheHandler.value("", "", new CacheHandler.DeviceIdLoader(cacheHandler));
        return sDeviceId;
    }

    public void setAccount(Account account) {
        DeviceListener listener = this.listener;
    }
}
