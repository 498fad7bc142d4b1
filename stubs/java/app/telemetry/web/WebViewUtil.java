// Stand-in for the AppLog analytics SDK's WebView hook: decides whether to inject its JS bridge into a page loaded
// with extra headers, and injects it; here no bridge is ever injected.
package app.telemetry.web;

import android.view.View;

public final class WebViewUtil {
    private WebViewUtil() {
    }

    public static boolean shouldInject(View webView) {
        return false;
    }

    public static void inject(View webView, String url) {
    }
}
