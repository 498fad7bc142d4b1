/*
 * Interstitial ad listener for the comic reader that changes nothing in the reader for any ad
 * event. Only the failure callback has a body, and that body only checks the held activity for
 * null. Load, show, click and close events pass through with no effect.
 */
package app.comic.details.callbacks;

import cn.zalretro.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;

import com.quadevik.comic.mvvm.model.bean.AdGroup;
import com.quadevik.comic.mvvm.view.activity.ComicReadActivityV2;

import app.comic.core.mvvm.view.util.AdConfig.AdListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Typed on interstitial ad info, so the group callbacks receive groups of interstitial ads.
 */
public final class ComicReadAdListener implements AdListener<ADSuyiInterstitialAdInfo> {
    public final ComicReadActivityV2 activity;

    public ComicReadAdListener(ComicReadActivityV2 comicReadActivityV2) {
        this.activity = comicReadActivityV2;
    }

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
     * The failure message is ignored, and no retry or fallback ad is started.
     */
    @Override
    public void onAdFailed(String str) {
        ComicReadActivityV2 comicReadActivityV2 = this.activity;
        Intrinsics.checkNotNullParameter(comicReadActivityV2, "activity");
        Intrinsics.checkNotNullParameter(comicReadActivityV2, "activity");
    }

    @Override
    public void onAdGroupLoaded(String str, AdGroup<ADSuyiInterstitialAdInfo> adGroup) {
    }

    @Override
    public void onAdGroupReady(AdGroup<ADSuyiInterstitialAdInfo> adGroup) {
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

    @Override
    public void onRenderFailed(ADSuyiNativeAdInfo aDSuyiNativeAdInfo, ADSuyiError aDSuyiError) {
    }
}
