/*
 * Full-screen video ad listener in which every callback is empty, so it can be passed wherever a
 * listener is required without reacting to any load, show, close or failure event. Unlike the
 * other listeners here, it holds no activity.
 */
package app.comic.details.callbacks;

import cn.zalretro.adsuyi.ad.data.ADSuyiFullScreenVodAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;

import com.quadevik.comic.mvvm.model.bean.AdGroup;

import app.comic.core.mvvm.view.util.AdConfig.AdListener;

public final class FullScreenVodAdListener implements AdListener<ADSuyiFullScreenVodAdInfo> {
    @Override
    public void onAdClick() {
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onAdComplete() {
    }

    /**
     * Failures are dropped silently, together with their message.
     */
    @Override
    public void onAdFailed(String str) {
    }

    @Override
    public void onAdGroupLoaded(String str, AdGroup<ADSuyiFullScreenVodAdInfo> adGroup) {
    }

    @Override
    public void onAdGroupReady(AdGroup<ADSuyiFullScreenVodAdInfo> adGroup) {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdReady() {
    }

    @Override
    public void onAdRequest(String str) {
    }

    @Override
    public void onAdShow() {
    }

    /**
     * Render failures of native ads are ignored in the same way.
     */
    @Override
    public void onRenderFailed(ADSuyiNativeAdInfo aDSuyiNativeAdInfo, ADSuyiError aDSuyiError) {
    }
}
