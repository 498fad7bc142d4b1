/*
 * Shares one timestamp across all callers.
 */
package app.utils;

import android.os.SystemClock;

/**
 * Lets one tap through per half second, so a double tap does not send a request twice.
 */
public final class ClickGuard {
    private static long lastClick = -1;

    private ClickGuard() {
    }

    public static boolean canClick() {
        long now = SystemClock.elapsedRealtime();
        // -1 means no tap yet. A refused tap keeps lastClick, so taps at 1000, 1300 and 1500 ms
        // give true, false and true.
        if (lastClick >= 0 && now - lastClick < 500) {
            return false;
        }
        lastClick = now;
        return true;
    }
}
