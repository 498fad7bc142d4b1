// Stand-in for the AppLog analytics SDK: the debug line with the time reading the OAID took.
package app.telemetry;

import android.os.SystemClock;

public final class OaidTimeLog implements Log2.MessageSupplier {
    private final long startTime;

    public OaidTimeLog(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public String getLogMessage() {
        return "Oaid#getOaid took " + (SystemClock.elapsedRealtime() - startTime) + " ms";
    }
}
