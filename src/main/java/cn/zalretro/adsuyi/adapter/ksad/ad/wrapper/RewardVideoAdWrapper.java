/*
 * Adapts a KsRewardVideoAd to the AdWrapper interface so the bidding callbacks can read its eCPM,
 * pass it a bid eCPM and report failed exposures. Each call is guarded against a null ad.
 */
package cn.zalretro.adsuyi.adapter.ksad.ad.wrapper;

import cn.zalretro.adsuyi.adapter.ksad.bid.ad.AdWrapper;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

/**
 * 功能介绍：激励视频的包装类
 */
public class RewardVideoAdWrapper implements AdWrapper {

    public KsRewardVideoAd rewardVideoAd;

    public RewardVideoAdWrapper(KsRewardVideoAd ksRewardVideoAd) {
        this.rewardVideoAd = ksRewardVideoAd;
    }

    @Override
    public int getECPM() {
        return rewardVideoAd != null ? rewardVideoAd.getECPM() : 0;
    }

    @Override
    public void reportAdExposureFailed(int reason, AdExposureFailedReason mAdExposureFailedReason) {
        if (rewardVideoAd != null) {
            rewardVideoAd.reportAdExposureFailed(reason, mAdExposureFailedReason);
        }
    }

    @Override
    public void setBidEcpm(int ecpm) {
        // Without an ad the bid eCPM is dropped silently, so a caller cannot tell whether it was
        // delivered.
        if (rewardVideoAd != null) {
            rewardVideoAd.setBidEcpm(ecpm);
        }
    }
}
