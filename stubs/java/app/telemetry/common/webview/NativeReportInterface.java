// Stand-in for the AppLog analytics SDK: the JS interface pages report native events through (no method here).
package app.telemetry.common.webview;

public class NativeReportInterface {
    public NativeReportInterface(Object engine) {
    }
}
