/*
 * Adapts a KsNativeAd to the AdWrapper interface, forwarding the eCPM lookup, bid eCPM and
 * exposure-failure report to the wrapped ad.
 */
package cn.zalretro.adsuyi.adapter.ksad.ad.wrapper;

import cn.zalretro.adsuyi.adapter.ksad.bid.ad.AdWrapper;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

/**
 * 功能介绍：native广告的包装类
 */
public class NativeAdWrapper implements AdWrapper {

    /**
     * This field is public and mutable, and it may be null; null makes getECPM return 0 and makes
     * both reports no-ops.
     */
    public KsNativeAd nativeAd;

    public NativeAdWrapper(KsNativeAd ksNativeAd) {
        this.nativeAd = ksNativeAd;
    }

    @Override
    public int getECPM() {
        return nativeAd != null ? nativeAd.getECPM() : 0;
    }

    @Override
    public void reportAdExposureFailed(int reason, AdExposureFailedReason mAdExposureFailedReason) {
        if (nativeAd != null)
            nativeAd.reportAdExposureFailed(reason, mAdExposureFailedReason);
    }

    @Override
    public void setBidEcpm(int ecpm) {
        if (nativeAd != null)
            nativeAd.setBidEcpm(ecpm);
    }
}
