/*
 * Splash-screen ad listener that leaves the splash through finishAndGoMain when the ad is closed
 * or fails to load. Every other callback is empty, so ad readiness, display, clicks, skips and
 * render failures do not move the user on.
 */
package app.comic.details.callbacks;

import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;

import com.quadevik.comic.mvvm.model.bean.AdGroup;
import com.quadevik.comic.mvvm.view.activity.SplashRotationV2Activity;

import app.comic.core.mvvm.view.util.AdConfig;

public final class SplashAdListener implements AdConfig.AdListener<ADSuyiAdInfo> {
    public final SplashRotationV2Activity activity;

    public SplashAdListener(SplashRotationV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdReady() {
    }

    @Override
    public void onAdGroupReady(AdGroup<ADSuyiAdInfo> adGroup) {
    }

    @Override
    public void onAdGroupLoaded(String positionId, AdGroup<ADSuyiAdInfo> list) {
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
     * Closing is the normal exit after the ad has been shown.
     */
    @Override
    public void onAdClose() {
        SplashRotationV2Activity.finishAndGoMain(this.activity);
    }

    @Override
    public void onAdSkip(String message) {
    }

    @Override
    public void onAdExpose() {
    }

    /**
     * A load failure takes the same exit as a close, so the splash is not left waiting on an ad
     * that will not appear.
     */
    @Override
    public void onAdFailed(String errorMsg) {
        SplashRotationV2Activity.finishAndGoMain(this.activity);
    }

    /**
     * Render failures do not call finishAndGoMain; only onAdClose and onAdFailed do.
     */
    @Override
    public void onRenderFailed(ADSuyiNativeAdInfo adSuyiNativeAdInfo, ADSuyiError adSuyiError) {
    }
}
