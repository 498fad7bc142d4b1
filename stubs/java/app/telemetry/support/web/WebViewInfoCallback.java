// Stand-in for the AppLog analytics SDK: takes the page's answer to its WebView info script; the stand-in keeps nothing.
package app.telemetry.support.web;

import android.os.Handler;
import android.webkit.ValueCallback;
import android.webkit.WebView;

public class WebViewInfoCallback implements ValueCallback<String> {
    public WebViewInfoCallback(Handler handler, WebView webView) {
    }

    @Override
    public void onReceiveValue(String value) {
    }
}
