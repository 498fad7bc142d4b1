/*
 * Builds a debug message on request, through getLogMessage, that reports the clear key next to the
 * static device id and the id loaded from the provider's cache handler.
 */
package app.telemetry;

import java.util.Objects;

public final class ClearDidLog implements Log2.MessageSupplier {

    public final DeviceParamsProvider provider;
    public final String clearKey;

    public ClearDidLog(DeviceParamsProvider provider, String clearKey) {
        this.provider = provider;
        this.clearKey = clearKey;
    }

    @Override
    public String getLogMessage() {

        DeviceParamsProvider provider = this.provider;
        String clearKey = this.clearKey;

        Objects.requireNonNull(provider);
        String sDeviceId = DeviceParamsProvider.sDeviceId;
        CacheHandler mCacheHandler = provider.cacheHandler;

        // loadDeviceId is called when the message is built, so the cached id shown is the one
        // current at that moment, not when this object was created.
        return "DeviceParamsProvider#clearDidAndIid clearKey=" + clearKey + " sDeviceId=" + sDeviceId + " mCacheHandler.loadDeviceId()=" + mCacheHandler.loadDeviceId();
    }

}
