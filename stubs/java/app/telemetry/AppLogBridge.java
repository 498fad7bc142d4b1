// Stand-in for the AppLog analytics SDK: the JS bridge object a page's scripts call (no method here).
package app.telemetry;

public class AppLogBridge {
}
