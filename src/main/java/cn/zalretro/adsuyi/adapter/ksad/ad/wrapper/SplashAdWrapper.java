/*
 * Adapts a KsSplashScreenAd to the AdWrapper interface, forwarding the eCPM lookup, bid eCPM and
 * exposure-failure report to the wrapped ad. A null ad yields an eCPM of 0 and ignores both
 * reports.
 */
package cn.zalretro.adsuyi.adapter.ksad.ad.wrapper;

import cn.zalretro.adsuyi.adapter.ksad.bid.ad.AdWrapper;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

/**
 * 功能介绍：开屏广告的包装类
 */
public class SplashAdWrapper implements AdWrapper {

    public KsSplashScreenAd splashAd;

    public SplashAdWrapper(KsSplashScreenAd ksSplashScreenAd) {
        this.splashAd = ksSplashScreenAd;
    }

    @Override
    public int getECPM() {
        return splashAd != null ? splashAd.getECPM() : 0;
    }

    @Override
    public void reportAdExposureFailed(int reason, AdExposureFailedReason mAdExposureFailedReason) {
        // The reason code and reason object are passed through unchanged.
        if (splashAd != null)
            splashAd.reportAdExposureFailed(reason, mAdExposureFailedReason);
    }

    @Override
    public void setBidEcpm(int ecpm) {
        if (splashAd != null)
            splashAd.setBidEcpm(ecpm);
    }
}
