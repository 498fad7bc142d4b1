// Stand-in for the Kuaishou ad SDK: a feed (native express) ad as the bidding code sees it (its price, the win and loss reports).
// The stand-in SDK never makes one.
package com.kwad.sdk.api;

import com.kwad.sdk.api.model.AdExposureFailedReason;

public interface KsFeedAd {
    int getECPM();

    void setBidEcpm(int ecpm);

    void reportAdExposureFailed(int reason, AdExposureFailedReason failedReason);
}
