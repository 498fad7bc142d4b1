// Stand-in for the ADSuyi SDK's Kuaishou adapter: one loaded Kuaishou ad of any kind, as the bidding sees it.
package cn.zalretro.adsuyi.adapter.ksad.bid.ad;

import com.kwad.sdk.api.model.AdExposureFailedReason;

public interface AdWrapper {
    int getECPM();

    void reportAdExposureFailed(int reason, AdExposureFailedReason failedReason);

    void setBidEcpm(int ecpm);
}
