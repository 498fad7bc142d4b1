// Stand-in for the AppLog analytics SDK: a source of the device's header parameters (type only).
package app.telemetry;

public interface ParamsSource {
}
