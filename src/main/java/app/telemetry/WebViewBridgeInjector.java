/*
 * Attaches JavaScript bridge objects to a view and makes sure a web view has a chrome client. A
 * per-view key in a 100-entry LRU cache lets each view through only once, until the entry is
 * evicted or removed. When the allowlist setting is on, the page host must match an allowlist
 * pattern before the bridge is attached; if it does not, the key is dropped so a later call can
 * retry. A native report interface is added when its setting is on. Any web view without a chrome
 * client gets a default one.
 */
package app.telemetry;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;
import android.webkit.WebChromeClient;

import app.telemetry.common.webview.NativeReportInterface;

import com.alipay.sdk.app.PayResultActivity;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class WebViewBridgeInjector {
    /**
     * Values hold the time of the first accepted call. This class only tests them for presence.
     */
    public static final LruCache<String, Long> recentInjections = new LruCache<String, Long>(100);

    public static void injectBridge(final View webView, String url) {
        // Example: a view with hash 12345 and id 7 gets the key 12345$$7.
        String key = webView.hashCode() + "$$" + webView.getId();
        boolean allowHeal = recentInjections.get(key) == null;
        if (allowHeal) {
            recentInjections.put(key, System.currentTimeMillis());
        }
        if (!allowHeal) {
            return;
        }
        // When this setting is off, no bridge is attached and the key stays cached.
        if (RemoteSettings.isEnabled(BridgeAllowlistKey.INSTANCE)) {
            boolean allowed = false;
            if (TextUtils.isEmpty(url)) {
                Log2.debug("Url is empty.");
            } else {
                String hostName = null;
                boolean hostParsed = false;
                try {
                    hostName = Uri.parse(url).getHost();
                    hostParsed = true;
                } catch (Throwable th) {
                    Log2.errorWithMessage("Parse host failed. url:" + url, th);
                }
                // Any parse failure leaves hostParsed false, so allowed stays false and the bridge
                // is skipped.
                if (hostParsed) {
                    if (TextUtils.isEmpty(hostName)) {
                        Log2.debugFormat("Host in url:{} is empty.", hostName, url);
                    } else {
                        List<String> allowlist = new ArrayList<>();
                        // Hosts from every entry are merged and entries with null host lists are
                        // skipped. An empty merged list allows nothing.
                        ArrayList<AllowlistEntry> entries = RemoteSettings.getList(BridgeAllowlistKey.INSTANCE);
                        for (AllowlistEntry entry : entries) {
                            if (entry.getHosts() != null) {
                                allowlist.addAll(entry.getHosts());
                            }
                        }
                        if (!allowlist.isEmpty()) {
                            for (String str : allowlist) {
                                try {
                                    // Each entry becomes a regex: dots are escaped, each * matches
                                    // one dot-free label, and matches() needs the whole host to
                                    // match. Example: *.a.b matches x.a.b but not a.b or y.x.a.b.
                                    allowed = Pattern.compile(str.replaceAll("\\.", "\\\\.").replaceAll("\\*", "[^\\\\.]*")).matcher(hostName).matches();
                                    if (allowed) {
                                        break;
                                    }
                                } catch (PatternSyntaxException | NullPointerException e) {
                                    // A bad pattern is logged and skipped, so the remaining
                                    // entries are still tried.
                                    Log2.error(e);
                                }
                            }
                        }
                    }
                }
            }
            if (allowed) {
                Log2.debugFormat("_AppLogBridge:injectH5Bridge to url:{}", url);
                PayResultActivity.u1d9c_2.Ἃ(webView, new AppLogBridge(), "AppLogBridge");
            } else {
                Log2.debugFormat("_AppLogBridge:url:{} not pass allowlist", url);
                // Removing the key lets a later call for the same view be checked again, for
                // example with a different url.
                recentInjections.remove(key);
            }
        }
        // Runs whatever the allowlist result, but only for views that passed the once-per-key
        // gate.
        if (RemoteSettings.isEnabled(NativeReportKey.INSTANCE)) {
            Log2.debugFormat("WebViewJsUtil add interface:TEANativeReport to: {}", webView);
            PayResultActivity.u1d9c_2.Ἃ(webView, new NativeReportInterface(null), "TEANativeReport");
        }
        // A client is set only when none is found, so one already installed and readable is kept.
        if (WebViewUtil.isWebView(webView)) {
            if (WebViewUtil.isX5WebView(webView)) {
                final WebView webView2 = (WebView) webView;
                if (webView2.getWebChromeClient() == null) {
                    webView2.setWebChromeClient(new WebChromeClientImpl());
                }
            } else {
                final android.webkit.WebView webView2;
                webView2 = (android.webkit.WebView) webView;

                WebChromeClient webChromeClient = null;
                // WebView.getWebChromeClient is available only from API 26.
                if (Build.VERSION.SDK_INT >= 26) {
                    webChromeClient = webView2.getWebChromeClient();
                } else {
                    // read the client through the WebView provider's internals
                    Object webViewProviderClass;
                    try {
                        webViewProviderClass = PayResultActivity.u1d9c_2.ᵓ(webView2, "mProvider");
                    } catch (Throwable th) {
                        Log2.error(th);
                        // Falling back to the view itself lets the next lookup still run.
                        webViewProviderClass = webView2;
                    }
                    try {
                        Object contentsClientAdapter = PayResultActivity.u1d9c_2.ᵓ(webViewProviderClass, "mContentsClientAdapter");
                        if (contentsClientAdapter != null) {
                            webChromeClient = (WebChromeClient) PayResultActivity.u1d9c_2.ᵓ(contentsClientAdapter, "mWebChromeClient");
                        }
                    } catch (Throwable th2) {
                        // Any failure leaves webChromeClient null, so a fallback client is set,
                        // even over an existing client that could not be read.
                        Log2.error(th2);
                    }
                }

                if (webChromeClient == null) {
                    webView2.setWebChromeClient(new ChromeClientFallback());
                }
            }
        }
    }
}
