// Stand-in for the AppLog analytics SDK: the base of the values its holders keep (type only).
package app.telemetry;

public abstract class ValueBase {
}
