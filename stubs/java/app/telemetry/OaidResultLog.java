// Stand-in for the AppLog analytics SDK: the debug line with the OAID read.
package app.telemetry;

public final class OaidResultLog implements Log2.MessageSupplier {
    private final OaidHelper helper;

    public OaidResultLog(OaidHelper helper) {
        this.helper = helper;
    }

    @Override
    public String getLogMessage() {
        return "Oaid#getOaid result=" + helper.oaidMap;
    }
}
