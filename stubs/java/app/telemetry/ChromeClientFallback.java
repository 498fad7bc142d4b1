// Stand-in for the AppLog analytics SDK: the chrome client it gives a system WebView that has none.
package app.telemetry;

import android.webkit.WebChromeClient;

public class ChromeClientFallback extends WebChromeClient {
}
