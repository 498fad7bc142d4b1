// Stand-in for Tencent's X5 browser SDK: its WebView, as the analytics SDK's hook sees it (the chrome client it keeps).
// The app shows its pages in the system WebView, so none is ever made.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.widget.FrameLayout;

public class WebView extends FrameLayout {
    private WebChromeClient webChromeClient;

    public WebView(Context context) {
        super(context);
    }

    public WebChromeClient getWebChromeClient() {
        return webChromeClient;
    }

    public void setWebChromeClient(WebChromeClient client) {
        this.webChromeClient = client;
    }
}
