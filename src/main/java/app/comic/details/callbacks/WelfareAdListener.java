/*
 * Interstitial ad listener for the welfare screen in which every callback is empty. Readiness,
 * loading, display, clicks, closing, skipping and failures cause no action from this class, even
 * though it keeps its host activity.
 */
package app.comic.details.callbacks;

import cn.zalretro.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;

import com.quadevik.comic.mvvm.model.bean.AdGroup;
import com.quadevik.comic.mvvm.view.activity.WelfareActivity;

import app.comic.core.mvvm.view.util.AdConfig;

public final class WelfareAdListener implements AdConfig.AdListener<ADSuyiInterstitialAdInfo> {
    public final WelfareActivity activity;

    public WelfareAdListener(WelfareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdReady() {
    }

    @Override
    public void onAdGroupReady(AdGroup<ADSuyiInterstitialAdInfo> adGroup) {
    }

    @Override
    public void onAdGroupLoaded(String positionId, AdGroup<ADSuyiInterstitialAdInfo> list) {
    }

    /**
     * A failed load stops here, with no retry or fallback started by this listener.
     */
    @Override
    public void onAdFailed(String errorMsg) {
    }

    @Override
    public void onAdPlay() {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdClick() {
    }

    /**
     * Closing the ad triggers no navigation, unlike the splash listener.
     */
    @Override
    public void onAdClose() {
    }

    @Override
    public void onAdSkip(String message) {
    }

    @Override
    public void onAdExpose() {
    }

    /**
     * The native ad info and ADSuyiError from a render failure are both dropped.
     */
    @Override
    public void onRenderFailed(ADSuyiNativeAdInfo adSuyiNativeAdInfo, ADSuyiError adSuyiError) {
    }
}
