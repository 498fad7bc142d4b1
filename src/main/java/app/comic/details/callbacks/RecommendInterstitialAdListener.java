/*
 * Receives interstitial ad callbacks for the recommendation list screen. Every callback has an
 * empty body except onAdFailed. That one only null-checks the held activity, throwing if it was
 * constructed with null. Load, render, show, click and close events therefore change nothing on
 * the screen. The activity reference is kept for the lifetime of the listener.
 */
package app.comic.details.callbacks;

import app.comic.core.mvvm.view.util.AdConfig;

import cn.zalretro.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;

import com.quadevik.comic.mvvm.model.bean.AdGroup;
import com.quadevik.comic.mvvm.view.activity.RecommendListActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendInterstitialAdListener implements AdConfig.AdListener<ADSuyiInterstitialAdInfo> {
    public final RecommendListActivity activity;

    @Override
    public void onAdLoadStart() {
    }

    @Override
    public void onAdSkipped() {
    }

    public RecommendInterstitialAdListener(RecommendListActivity recommendListActivity) {
        this.activity = recommendListActivity;
    }

    @Override
    public void onAdLoaded(String posId, AdGroup<ADSuyiInterstitialAdInfo> adGroup) {
    }

    @Override
    public void onAdGroupLoaded(AdGroup<ADSuyiInterstitialAdInfo> adGroup) {
    }

    @Override
    public void onAdFailed(String posId) {
        // posId is not used. The only effect is the requireNonNull on the activity, which throws
        // NullPointerException when it is null.
        RecommendListActivity activity = this.activity;
        Objects.requireNonNull(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onAdLoadFailed(String posId) {
    }

    @Override
    public void onRenderFailed(ADSuyiNativeAdInfo adSuyiNativeAdInfo, ADSuyiError error) {
    }

    @Override
    public void onAdRenderSuccess() {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdClick() {
    }

    @Override
    public void onAdClose() {
    }
}
