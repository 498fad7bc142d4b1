/*
 * A Runnable that asks a WebView to evaluate a script and passes the result to a
 * WebViewInfoCallback, together with the host's Handler.
 */
package app.telemetry;

import android.os.Handler;
import android.webkit.WebView;

import app.telemetry.support.web.WebViewInfoCallback;

import com.alipay.sdk.app.PayResultActivity;

public final class WebViewInfoLoader implements Runnable {
    public final WebHost host;
    public final WebView webView;

    public WebViewInfoLoader(WebHost host, WebView webView) {
        this.host = host;
        this.webView = webView;
    }

    @Override
    public final void run() {
        WebHost host = this.host;
        WebView webView = this.webView;
        Handler handler = host.handler;
        // evaluateJavascript has to be called on the WebView's thread, and the script result
        // arrives later, asynchronously, in the callback.
        webView.evaluateJavascript(PayResultActivity.u1d9c_2.ᡚ("TEAWebviewInfo();"),
                new WebViewInfoCallback(handler, webView));
    }
}
