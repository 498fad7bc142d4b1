/*
 * Adapts a KsInterstitialAd to the AdWrapper interface so bidding code can read its eCPM, set its
 * bid eCPM and report exposure failures. A null ad turns every call into a no-op.
 */
package cn.zalretro.adsuyi.adapter.ksad.ad.wrapper;

import cn.zalretro.adsuyi.adapter.ksad.bid.ad.AdWrapper;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

/**
 * 功能介绍：插屏广告的包装类
 */
public class InterstitialAdWrapper implements AdWrapper {

    public KsInterstitialAd interstitialAd;

    public InterstitialAdWrapper(KsInterstitialAd ksInterstitialAd) {
        this.interstitialAd = ksInterstitialAd;
    }

    @Override
    public int getECPM() {
        // Returning 0 for a missing ad sends AdapterBidCallback down its no-price branch instead
        // of throwing.
        return interstitialAd != null ? interstitialAd.getECPM() : 0;
    }

    @Override
    public void reportAdExposureFailed(int reason, AdExposureFailedReason mAdExposureFailedReason) {
        if (interstitialAd != null) {
            interstitialAd.reportAdExposureFailed(reason, mAdExposureFailedReason);
        }
    }

    @Override
    public void setBidEcpm(int ecpm) {
        if (interstitialAd != null) {
            interstitialAd.setBidEcpm(ecpm);
        }
    }
}
