/*
 * Shows a web page inside the app from extras in the launching intent, or passes a non-web URI to
 * another app. initView reads the title, url and optional headers from the extras. It turns on DOM
 * storage and JavaScript and exposes a bridge object named "android" to page scripts. Then it
 * either loads the page, plainly or with the headers, or forwards the URI and finishes. The
 * WebViewClient sends in-page navigation to non-http links through openExternalUrl, and the
 * lifecycle overrides pause, resume and destroy the WebView together with the activity.
 */
package com.quadevik.comic.mvvm.view.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.viewbinding.ViewBinding;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ui.base.BaseActivity;
import app.ui.binding.WebPageBinding;
import app.comic.core.feature.common.util.AdSlot;
import app.util.StringUtils;
import app.track.core.click.ClickTracker;
import app.telemetry.Log2;
import app.telemetry.WebViewBridgeInjector;
import app.telemetry.WebViewUtil;
import com.quadevik.comic.R;

public final class WebViewActivity extends BaseActivity<WebPageBinding> {
    /**
     * Stays "" until initView copies the required url extra into it.
     */
    public String url = "";
    /**
     * Null when the intent carries no headers extra; initView then takes the path without extra
     * headers.
     */
    public HashMap<String, String> headers;
    public String title;
    public static final int index;

    static {
        index = 0;
    }

    @Override
    public void onClick(View v) {
        // Throws at once if the framework ever passes a null view.
        Intrinsics.checkNotNullParameter(v, "v");
        if (v.getId() == R.id.iv_back) {
            this.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WebPageBinding binding = this.getBinding();
        // Detaches the WebView from the toolbar before destroy() so that no view tree still holds
        // a destroyed WebView; nothing may use binding.webView after this.
        binding.toolbar.removeView(binding.webView);
        binding.webView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView along with the activity; onResume below undoes this, so the two must
        // stay paired.
        this.getBinding().webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.getBinding().webView.onResume();
    }

    @Override
    public void bindListeners() {
        // The back view reuses onClick, which finishes only when the clicked id is R.id.iv_back,
        // so the back view must carry that id for a tap to close the page.
        this.getBinding().back.setOnClickListener(this);
    }

    // Hands a non-http(s) URI to an external app; returns whether an activity was started.
    public final boolean openExternalUrl(String url) {
        // Null or empty input returns false before any parsing or PackageManager query.
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        try {
            // Anything starting with "http", including "https", is left to the WebView and falls
            // through to return false.
            if (!StringsKt.startsWith(url, "http", false) && !StringsKt.startsWith(url, "https", false)) {
                Intent intent = Intent.parseUri(url, 1);
                Intrinsics.checkNotNullExpressionValue(intent, "intent");
                intent.setFlags(805306368);
                intent.addCategory("android.intent.category.BROWSABLE");
                // With the component and selector cleared, the intent can only reach an activity
                // through ordinary matching, which the BROWSABLE category narrows further.
                intent.setComponent((ComponentName)null);
                intent.setSelector((Intent)null);
                PackageManager packageManager = this.getPackageManager();
                // An activity is started only when at least one activity matches; otherwise the
                // method returns false without throwing.
                boolean canHandle = packageManager.queryIntentActivities(intent, 65536).size() > 0;
                if (canHandle) {
                    this.startActivity(intent);
                    return true;
                }
            }
        } catch (Exception e) {
            // malformed URI or no activity able to handle it
        }

        return false;
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void initView() {
        View statusFrame = this.getBinding().webContainer;
        Intrinsics.checkNotNullExpressionValue(statusFrame, "binding.fl");
        // Push the content below the status bar
        int statusBarHeightId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Pads the container by the system status_bar_height dimension so content starts below the
        // status bar; if that resource is not found, -1 is passed as the top padding.
        statusFrame.setPadding(0, statusBarHeightId > 0 ? this.getResources().getDimensionPixelSize(statusBarHeightId) : -1, 0, 0);
        this.setLightStatusBar(true);
        Intent intent = this.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // When a "base" extra is present, the title goes through StringUtils.format with an
            // empty argument; otherwise the raw title extra is used, and null if it is absent.
            String base = extras.getString("base");
            String resolvedTitle;
            if (base != null) {
                String titleExtra = extras.getString("title");
                resolvedTitle = titleExtra != null ? StringUtils.format(titleExtra, "") : null;
            } else {
                resolvedTitle = extras.getString("title");
            }

            this.title = resolvedTitle;
            // The url extra is required, because getString returns null when it is missing and
            // toString would then throw.
            this.url = extras.getString("url").toString();
            // Only for this exact URL is a window flag cleared; every other page keeps the
            // window's flags unchanged.
            if (Intrinsics.areEqual(this.url, "https://at.umtrack.com/Svaiai")) {
                this.getWindow().clearFlags(8192);
            }

            // The headers extra must be a serialized HashMap; when it is absent this is null and
            // the plain load path is chosen below.
            this.headers = (HashMap)extras.getSerializable("headers");
            this.getBinding().titleText.setText(this.title);
            WebView webView = this.getBinding().webView;
            Intrinsics.checkNotNullExpressionValue(webView, "binding.wv");
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setJavaScriptEnabled(true);
            // Page JavaScript can reach the AdSlot object as "android", which depends on
            // JavaScript having been enabled just above.
            this.getBinding().webView.addJavascriptInterface(new AdSlot(), "android");
            this.getBinding().webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    Intrinsics.checkNotNullParameter(handler, "handler");
                    Intrinsics.checkNotNullParameter(error, "error");
                    // the default handling cancels loads with an invalid certificate
                    super.onReceivedSslError(view, handler, error);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    Intrinsics.checkNotNullParameter(url, "url");
                    boolean handled = false;
                    if (!StringsKt.startsWith(url, "http", false) && !StringsKt.startsWith(url, "https", false)) {
                        WebViewActivity.this.openExternalUrl(url);
                        handled = true;
                    }

                    return handled;
                }
            });
            webView = this.getBinding().webView;
            Intrinsics.checkNotNullExpressionValue(webView, "binding.wv");
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    Intrinsics.checkNotNullParameter(url, "url");
                    Intrinsics.checkNotNullParameter(message, "message");
                    Intrinsics.checkNotNullParameter(result, "result");
                    // Adds nothing beyond the parameter checks; the default alert handling
                    // applies.
                    return super.onJsAlert(view, url, message, result);
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // Reports every progress step to ClickTracker before the default handling
                    // runs.
                    ClickTracker.trackProgress(this, view);
                    super.onProgressChanged(view, newProgress);
                }
            });
            if (this.url.indexOf("http") != 0 && this.url.indexOf("https") != 0) {
                this.openExternalUrl(this.url);
                this.finish();
            } else if (this.headers == null) {
                // With no headers, the WebView and url are passed straight to
                // ClickTracker.trackLoad.
                ClickTracker.trackLoad(this.getBinding().webView, this.url);
            } else {
                webView = this.getBinding().webView;
                String pageUrl = this.url;
                Map headerMap = this.headers;
                Intrinsics.checkNotNull(headerMap);
                if (webView != null) {
                    // The bridge is injected before the load, and only when
                    // WebViewUtil.shouldInject approves this WebView.
                    if (WebViewUtil.shouldInject(webView)) {
                        WebViewBridgeInjector.injectBridge(webView, pageUrl);
                    }

                    // load with the extra headers through reflection
                    try {
                        // Calls loadUrl(String, Map) reflectively with the header map; any failure
                        // is logged through Log2 and the page stays unloaded.
                        webView.getClass().getMethod("loadUrl", String.class, Map.class).invoke(webView, pageUrl, headerMap);
                    } catch (Throwable e) {
                        Log2.logError(e);
                    }
                }
            }
        }

    }

    @Override
    public WebPageBinding createBinding() {
        return WebPageBinding.inflate(this.getLayoutInflater());
    }
}
