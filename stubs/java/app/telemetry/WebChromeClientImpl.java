// Stand-in for the AppLog analytics SDK: the chrome client it gives an X5 WebView that has none.
package app.telemetry;

public class WebChromeClientImpl extends com.tencent.smtt.sdk.WebChromeClient {
}
