// Stand-in for the analytics SDK's auto-tracking hooks: the app calls them from its click handlers and in place of
// WebView.loadUrl / WebChromeClient.onProgressChanged; no event is recorded or sent, and trackLoad loads the page
// as the hooked call did.
package app.track.core.click;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class ClickTracker {
    private ClickTracker() {
    }

    public static void track(View view) {
    }

    public static void trackLoad(WebView webView, String url) {
        webView.loadUrl(url);
    }

    public static void trackProgress(WebChromeClient client, WebView webView) {
    }
}
