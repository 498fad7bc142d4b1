// Stand-in for the AppLog analytics SDK's WebView helpers: whether a view is a WebView (the system's or Tencent X5's)
// and so takes the SDK's bridge (WebViewBridgeInjector) when a page is loaded with extra headers.
package app.telemetry;

import android.view.View;

public final class WebViewUtil {
    private WebViewUtil() {
    }

    public static boolean shouldInject(View webView) {
        return isWebView(webView);
    }

    public static boolean isWebView(View view) {
        return view instanceof android.webkit.WebView || isX5WebView(view);
    }

    public static boolean isX5WebView(View view) {
        return view instanceof com.tencent.smtt.sdk.WebView;
    }
}
