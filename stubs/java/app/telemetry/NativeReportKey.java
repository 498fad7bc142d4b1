// Stand-in for the AppLog analytics SDK: the remote setting that adds its native report interface to pages.
package app.telemetry;

public final class NativeReportKey {
    public static final NativeReportKey INSTANCE = new NativeReportKey();

    private NativeReportKey() {
    }
}
