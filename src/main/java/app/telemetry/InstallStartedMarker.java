/*
 * Runnable that records in the shared preferences from PrefsHolder that install has started, by
 * setting the _install_started_v2 flag to true.
 */
package app.telemetry;

import android.content.Context;

public final class InstallStartedMarker implements Runnable {

    public final Context context;

    public InstallStartedMarker(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        // mark install started
        Context context = this.context;
        // apply writes asynchronously, so run can return before the flag reaches disk.
        PrefsHolder.prefs.get(context)
                .edit()
                .putBoolean("_install_started_v2", true)
                .apply();
    }

}
