/*
 * Adapts a KsFeedAd to the AdWrapper interface so the bidding callbacks can read its eCPM, pass it
 * a bid eCPM and report exposure failures. Each call goes to the wrapped ad and does nothing when
 * the ad is null.
 */
package cn.zalretro.adsuyi.adapter.ksad.ad.wrapper;

import cn.zalretro.adsuyi.adapter.ksad.bid.ad.AdWrapper;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

/**
 * 功能介绍：feed广告的包装类
 */
public class FeedAdWrapper implements AdWrapper {

    public KsFeedAd feedAd;

    public FeedAdWrapper(KsFeedAd ksFeedAd) {
        this.feedAd = ksFeedAd;
    }

    @Override
    public int getECPM() {
        return feedAd != null ? feedAd.getECPM() : 0;
    }

    @Override
    public void reportAdExposureFailed(int reason, AdExposureFailedReason mAdExposureFailedReason) {
        if (feedAd != null)
            feedAd.reportAdExposureFailed(reason, mAdExposureFailedReason);
    }

    @Override
    public void setBidEcpm(int ecpm) {
        if (feedAd != null)
            feedAd.setBidEcpm(ecpm);
    }
}
