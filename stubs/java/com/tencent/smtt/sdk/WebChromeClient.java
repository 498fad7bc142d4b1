// Stand-in for Tencent's X5 browser SDK: its WebChromeClient (no callback used here).
package com.tencent.smtt.sdk;

public class WebChromeClient {
}
