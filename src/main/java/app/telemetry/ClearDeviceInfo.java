/*
 * Builds a log line, only when it is requested, for clearing device parameters: the clear key, the
 * shared static device id, and the id that the provider's cache handler yields at that moment.
 */
package app.telemetry;

import java.util.Objects;

public final class ClearDeviceInfo implements Log2.MessageSupplier {
    public final DeviceParamsProvider provider;
    public final String clearKey;

    public ClearDeviceInfo(DeviceParamsProvider provider, String clearKey) {
        this.provider = provider;
        this.clearKey = clearKey;
    }

    @Override
    public final String getLogMessage() {
        DeviceParamsProvider provider = this.provider;
        String clearKey = this.clearKey;
        // Throws NullPointerException at once if no provider was supplied.
        Objects.requireNonNull(provider);
        String str = DeviceParamsProvider.sDeviceId;
        CacheHandler cacheHandler = provider.cacheHandler;
        // The cached id is read again when the message is built, so the log shows it next to
        // sDeviceId.
        return "DeviceParamsProvider#clear clearKey=" + clearKey + " sDeviceId=" + str + " mCacheHandler.loadDeviceId()="
                + cacheHandler.value("", "", new CacheHandler.DeviceIdLoader(cacheHandler));
    }
}
