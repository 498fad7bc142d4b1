// Stand-in for the Kuaishou ad SDK: init keeps the config; no ad is ever requested.
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {

    private static SdkConfig config;

    private KsAdSDK() {
    }

    public static synchronized void init(Context context, SdkConfig sdkConfig) {
        // The context is ignored.
        config = sdkConfig;
    }
}
