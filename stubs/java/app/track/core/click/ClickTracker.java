// Stand-in for the analytics SDK's click auto-tracking hook: the app calls it from its click
// handlers, and loads its web pages through it (trackLoad loads the page, trackProgress follows it);
// here no event is recorded or sent.
package app.track.core.click;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class ClickTracker {
    private ClickTracker() {
    }

    public static void track(View view) {
    }

    public static void trackLoad(WebView view, String url) {
        view.loadUrl(url);
    }

    public static void trackProgress(WebChromeClient client, WebView view) {
    }
}
