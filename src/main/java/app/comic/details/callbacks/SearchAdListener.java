/*
 * Interstitial ad listener for the search screen that leaves the search state unchanged for every
 * ad event. Only onAdFailed has a body, and that body only checks the held activity for null.
 * Load, show and close events need no handling here.
 */
package app.comic.details.callbacks;

import cn.zalretro.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;

import com.quadevik.comic.mvvm.model.bean.AdGroup;
import com.quadevik.comic.mvvm.view.activity.SearchActivity;

import app.comic.core.mvvm.view.util.AdConfig.AdListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the search activity but reads none of its state.
 */
public final class SearchAdListener implements AdListener<ADSuyiInterstitialAdInfo> {
    public final SearchActivity activity;

    public SearchAdListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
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
     * The failure message is ignored, and no retry or fallback is started.
     */
    @Override
    public void onAdFailed(String str) {
        SearchActivity searchActivity = this.activity;
        Intrinsics.checkNotNullParameter(searchActivity, "activity");
        Intrinsics.checkNotNullParameter(searchActivity, "activity");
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
