/*
 * Turns the outcome of one ad load into a result for the ADSuyiBidAdapterCallback. A loaded ad
 * with a positive eCPM becomes an EcpmBidResult. An ad without a price may become a fallback
 * result built by BidUtil. Anything else is reported as a failure tagged "ksad". Once release()
 * clears the callback, later loads and errors are ignored.
 */
package cn.zalretro.adsuyi.adapter.ksad.callback;

import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.adapter.ksad.bid.ad.AdError;
import cn.zalretro.adsuyi.adapter.ksad.bid.ad.AdWrapper;
import cn.zalretro.adsuyi.adapter.ksad.bid.ad.EcpmBidResult;
import cn.zalretro.adsuyi.adapter.ksad.bid.ad.FallbackBidResult;
import cn.zalretro.adsuyi.adapter.ksad.util.BidUtil;
import cn.zalretro.adsuyi.bid.ADSuyiBidAdapterCallback;

/**
 * 功能介绍：广告获取竞价完成之后调用统一SDK的回调
 */
public class AdapterBidCallback implements BidResultListener {

    public ADSuyiBidAdapterCallback bidCallback;

    public AdapterBidCallback(ADSuyiBidAdapterCallback bidCallback) {
        this.bidCallback = bidCallback;
    }

    @Override
    public void onAdLoaded(AdWrapper adWrapper) {
        if (bidCallback == null)
            return;
        if (adWrapper == null) {
            bidCallback.onFailed("ksad", new ADSuyiError(-1, "Request AD is null").toString());
            return;
        }
        // For example, an ad reporting 150 yields EcpmBidResult(ad, 150), while an eCPM of 0 or
        // less goes to the fallback path.
        if (adWrapper.getECPM() > 0) {
            EcpmBidResult bidResult = new EcpmBidResult(adWrapper, adWrapper.getECPM());
            bidCallback.onSuccess(bidResult);
        } else {
            if (BidUtil.isFallbackBidEnabled()) {
                FallbackBidResult bidResult = BidUtil.createFallbackBidResult(adWrapper);
                // A null fallback result counts as no result and leads to the failure below.
                if (bidResult != null) {
                    bidCallback.onSuccess(bidResult);
                    return;
                }
            }
            bidCallback.onFailed("ksad", new ADSuyiError(-20119, "\u5f53\u524d\u5e73\u53f0\u5e7f\u544a\u4f4d\u6ca1\u6709\u7ade\u4ef7\u6743\u9650").toString());
        }
    }

    @Override
    public void onError(AdError error) {
        if (bidCallback == null)
            return;
        bidCallback.onFailed("ksad", new ADSuyiError(error == null ? -20110 : error.getCode(), error == null ? "\u8fd4\u56de\u7684\u5e7f\u544a\u6570\u636e\u4e3a\u7a7a" : error.getMessage()).toString());
    }

    @Override
    public void release() {
        bidCallback = null;
    }
}
