// Stand-in for the AppLog analytics SDK: makes the device's ids (type only; the stand-in makes none).
package app.telemetry;

public class IdGenerator {
}
