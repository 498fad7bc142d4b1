// Stand-in for the AppLog analytics SDK: the settings the app fills before init; kept, never sent anywhere.
package core.analytics.applog;

import core.analytics.applog.filter.DataFilter;

public final class AppLogConfig {

    private final String appId;
    private final String channel;

    public HeaderProvider header;
    public DataFilter filter;
    public boolean autoTrack;
    public boolean abTest;
    public boolean debugMode;
    public boolean encrypt;
    public String statsName;

    public AppLogConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }
}
