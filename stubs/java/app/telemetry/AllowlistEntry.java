// Stand-in for the AppLog analytics SDK: one entry of a remote allowlist (the host patterns it allows).
package app.telemetry;

import java.util.List;

public class AllowlistEntry {
    private final List<String> hosts;

    public AllowlistEntry(List<String> hosts) {
        this.hosts = hosts;
    }

    public List<String> getHosts() {
        return hosts;
    }
}
