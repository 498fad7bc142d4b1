// Stand-in for the AppLog analytics SDK: its init config, as its internals read it (the channel's settings, among them
// the cache the device id is kept in). Not the app's AppConfig.
package app.telemetry;

public class AppConfig {
    public static class Channel {
        /** The cache the device id falls back to, or null. */
        public CacheHandler cache;
    }

    public Channel channel = new Channel();
}
