// Stand-in for the AppLog analytics SDK: told about the device id; the stand-in SDK tells it nothing.
package app.telemetry;

public interface DeviceListener {
}
