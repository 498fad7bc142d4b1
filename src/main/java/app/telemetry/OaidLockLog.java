/*
 * Debug message supplier that reports whether the OAID lock was acquired and how many milliseconds
 * have passed since startTime, measured when the message is built.
 */
package app.telemetry;

import android.os.SystemClock;

public final class OaidLockLog implements Log2.MessageSupplier {

    public final boolean locked;
    public final long startTime;

    public OaidLockLog(boolean locked, long startTime) {
        this.locked = locked;
        this.startTime = startTime;
    }

    @Override
    public String getLogMessage() {
        return "Oaid#getOaid locked=" + locked + ", took " + (SystemClock.elapsedRealtime() - startTime) + " ms";
    }

}
