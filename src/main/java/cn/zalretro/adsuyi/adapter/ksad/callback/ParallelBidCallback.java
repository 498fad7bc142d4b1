/*
 * Forwards the outcome of one ad load to an ADSuyiParallelCallback. Unlike the bidding callback it
 * ignores the eCPM, so any non-null ad counts as success, while a null ad or an error becomes a
 * failure tagged "ksad". Once release() clears the callback, later calls do nothing.
 */
package cn.zalretro.adsuyi.adapter.ksad.callback;

import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.adapter.ksad.bid.ad.AdError;
import cn.zalretro.adsuyi.adapter.ksad.bid.ad.AdWrapper;
import cn.zalretro.adsuyi.parallel.interf.ADSuyiParallelCallback;

/**
 * 功能介绍：广告获取完成之后调用统一SDK并行请求的回调
 */
public class ParallelBidCallback implements BidResultListener {

    public ADSuyiParallelCallback parallelCallback;

    public ParallelBidCallback(ADSuyiParallelCallback parallelCallback) {
        this.parallelCallback = parallelCallback;
    }

    @Override
    public void onAdLoaded(AdWrapper adWrapper) {
        if (parallelCallback == null)
            return;
        if (adWrapper == null) {
            parallelCallback.onFailed("ksad", new ADSuyiError(-1, "GDTAD is null").toString());
            return;
        }
        parallelCallback.onSuccess();
    }

    @Override
    public void onError(AdError error) {
        if (parallelCallback == null)
            return;
        // For a null error, the fixed code -20102 and a fixed message are sent in place of the
        // error's own code and message.
        parallelCallback.onFailed("ksad", new ADSuyiError(error == null ? -20102 : error.getCode(), error == null ? "\u83b7\u53d6\u5e7f\u544a\u65f6\u53d1\u751f\u672a\u77e5\u5f02\u5e38" : error.getMessage()).toString());
    }

    @Override
    public void release() {
        parallelCallback = null;
    }
}
