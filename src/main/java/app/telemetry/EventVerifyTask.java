/*
 * Verifies one event name against the engine config on each run and counts consecutive failures.
 * After more than three failures in a row it turns verification off for that name. The timeout is
 * one second, with a single one-second retry delay.
 */
package app.telemetry;

public class EventVerifyTask extends VerifyTaskBase {


    public final String eventName;

    public int failCount = 0;

    public EventVerifyTask(AppLogEngine engine, String eventName) {
        super(engine);

        this.eventName = eventName;
    }

    @Override
    public String getTag() {
        return "RangersEventVerify";
    }

    @Override
    public long[] getRetryDelays() {
        return new long[] {
                1000L
        };
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public long getTimeoutMs() {
        return 1000L;
    }

    @Override
    public boolean verifyEvent() {

        if (engine.config.checkEvent(null, eventName)) {
            // A pass resets the streak, so fail, fail, pass, fail leaves failCount at 1 and
            // verification stays on.
            failCount = 0;
        } else {
            failCount++;
        }

        if (failCount > 3) {
            engine.setEventVerifyEnabled(false, eventName);
        }

        // Returns true whatever the check found. A failure shows only in the counter and in the
        // disabling.
        return true;
    }
}
