/*
 * Holds process-wide ad state and the listener contract that ad screens implement. The two static
 * flags live as long as the process, canShowAd starting true and isLoading false. AdListener<T>
 * gives every event an empty default body, so an implementer overrides just the events its ad kind
 * delivers. T is the ad-info type that rides in the AdGroup passed along.
 */
package app.comic.core.mvvm.view.util;

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;

import com.quadevik.comic.mvvm.model.bean.AdGroup;

/**
 * The app's side of an ad: what a screen hears of its ad's life. Every callback is optional: a
 * listener overrides the ones its ad kind reports (app.helper.AdLoader passes them on).
 */
public final class AdConfig {
    /** Whether a screen may load an interstitial now; a screen that loads one clears it (one per run). */
    public static boolean canShowAd = true;
    /** Set when a reward ad is requested. */
    public static boolean isLoading;

    private AdConfig() {
    }

    /**
     * Several events come in overloads, with and without a position id or group, and each bridge
     * calls only the overloads it picks, so overriding the wrong one means the event is never
     * heard. For example, the interstitial bridge reports receipt through onAdGroupReady(AdGroup)
     * and readiness through the no-argument onAdReady(), so an override of onAdReady(AdGroup) is
     * never reached from it.
     */
    public interface AdListener<T> {
        default void onAdReady() {
        }

        /** A reward video is ready to show. */
        default void onAdReady(AdGroup<T> adGroup) {
        }

        default void onAdGroupReady(AdGroup<T> adGroup) {
        }

        default void onAdGroupLoaded(String positionId, AdGroup<T> adGroup) {
        }

        /** The ad arrived (native and reward ads). */
        default void onAdLoaded(AdGroup<T> adGroup) {
        }

        default void onAdLoaded(String positionId, AdGroup<T> adGroup) {
        }

        default void onAdLoaded() {
        }

        default void onAdLoadStart() {
        }

        default void onAdLoadFailed(String positionId) {
        }

        default void onAdLoadFailed(String positionId, AdGroup<T> adGroup) {
        }

        default void onAdLoad() {
        }

        default void onAdGroupLoaded(AdGroup<T> adGroup) {
        }

        default void onAdRenderSuccess() {
        }

        default void onAdRequest() {
        }

        default void onAdRequest(String positionId) {
        }

        default void onAdCached(String positionId, AdGroup<T> adGroup) {
        }

        default void onAdPreload() {
        }

        default void onAdPlay() {
        }

        default void onAdShow() {
        }

        default void onAdClick() {
        }

        default void onAdClose() {
        }

        default void onAdSkip(String message) {
        }

        default void onAdSkip() {
        }

        default void onAdSkipped() {
        }

        default void onAdSkipped(String message) {
        }

        /**
         * The interstitial bridge calls this and then onAdShow for one exposure, so a listener
         * that overrides both counts that exposure twice.
         */
        default void onAdExpose() {
        }

        default void onAdExposed() {
        }

        default void onAdRender(String message) {
        }

        default void onAdMessage(String message) {
        }

        default void onAdPlayError(String message) {
        }

        default void onAdComplete() {
        }

        default void onReward() {
        }

        default void onVideoComplete() {
        }

        default void onVideoError(String message) {
        }

        default void onAdReady(String positionId, AdGroup<T> adGroup) {
        }

        default void onAdVideoComplete() {
        }

        /**
         * Both bridges pass the SDK error's toString text here, or null when the SDK gives no
         * error object.
         */
        default void onAdFailed(String errorMsg) {
        }

        /**
         * Gets the native ad and the SDK error unchanged; neither bridge shown here calls it.
         */
        default void onRenderFailed(ADSuyiNativeAdInfo adInfo, ADSuyiError error) {
        }
    }
}
