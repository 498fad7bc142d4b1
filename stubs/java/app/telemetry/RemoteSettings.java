// Stand-in for the AppLog analytics SDK: the settings its server sends. The stand-in has none: no setting is on and
// every list is empty.
package app.telemetry;

import java.util.ArrayList;

public final class RemoteSettings {
    private RemoteSettings() {
    }

    public static boolean isEnabled(Object key) {
        return false;
    }

    public static ArrayList<AllowlistEntry> getList(Object key) {
        return new ArrayList<>();
    }
}
