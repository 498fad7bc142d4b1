/*
 * Interstitial ad listener for the external ad screen that lets that screen exit once the ad is
 * over. A close and a failure both set closeAllowed and then trigger back navigation. All other
 * callbacks do nothing.
 */
package app.comic.details.callbacks;

import cn.zalretro.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;

import com.quadevik.comic.mvvm.model.bean.AdGroup;
import com.quadevik.comic.mvvm.view.activity.ExternalAdActivity;

import app.comic.core.mvvm.view.util.AdConfig.AdListener;

public final class ExternalAdListener implements AdListener<ADSuyiInterstitialAdInfo> {
    public final ExternalAdActivity activity;

    public ExternalAdListener(ExternalAdActivity externalAdActivity) {
        this.activity = externalAdActivity;
    }

    @Override
    public void onAdClick() {
    }

    @Override
    public void onAdClose() {
        // Set before onBackPressed, so the flag is already true when the back press runs.
        this.activity.closeAllowed = true;
        this.activity.onBackPressed();
    }

    @Override
    public void onAdComplete() {
    }

    @Override
    public void onAdFailed(String str) {
        // A failed ad takes the same exit path as a closed one, so the screen does not stay open
        // for an ad that will not show.
        this.activity.closeAllowed = true;
        this.activity.onBackPressed();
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
