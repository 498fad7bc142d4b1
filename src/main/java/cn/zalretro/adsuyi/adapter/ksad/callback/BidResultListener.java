/*
 * Receives either a loaded AdWrapper or an AdError for a request; release() drops the target that
 * results are forwarded to.
 */
package cn.zalretro.adsuyi.adapter.ksad.callback;

import cn.zalretro.adsuyi.adapter.ksad.bid.ad.AdError;
import cn.zalretro.adsuyi.adapter.ksad.bid.ad.AdWrapper;

/**
 * 功能介绍：广告加载完成，竞价完成之后调用的接口
 */
public interface BidResultListener {
    void onAdLoaded(AdWrapper adWrapper);
    void onError(AdError error);
    void release();
}
