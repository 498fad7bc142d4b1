// Stand-in for the analytics SDK's click auto-tracking hook: the app calls it from its click
// handlers; here no click event is recorded or sent.
package app.track.core.click;

import android.view.View;

public final class ClickTracker {
    private ClickTracker() {
    }

    public static void track(View view) {
    }
}
