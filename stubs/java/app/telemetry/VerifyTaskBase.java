// Stand-in for the AppLog analytics SDK: a task its engine retries (tag, delays, timeout); the stand-in engine never
// schedules one.
package app.telemetry;

public abstract class VerifyTaskBase {
    public final AppLogEngine engine;

    public VerifyTaskBase(AppLogEngine engine) {
        this.engine = engine;
    }

    public abstract String getTag();

    public abstract long[] getRetryDelays();

    public abstract boolean isEnabled();

    public abstract long getTimeoutMs();

    public abstract boolean verifyEvent();
}
