// Stand-in for the analytics SDK's event API: the app reports named events (with their
// parameters); here they are only written to the Android log.
package app.track.core;

import android.util.Log;

import org.json.JSONObject;

public final class Analytics {
    private Analytics() {
    }

    public static void track(String event) {
        track(event, null);
    }

    public static void track(String event, JSONObject params) {
        Log.d("Analytics", event + (params == null ? "" : " " + params));
    }
}
