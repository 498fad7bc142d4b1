/*
 * Serves one interstitial request and holds the screen's listener, its AdGroup and the activity
 * for its whole life. Each SDK event is forwarded to the listener. On receipt the group is filled
 * first. On readiness the ad is shown at once, with no step in between where the screen could stop
 * it.
 */
package app.comic.core.mvvm.view.util;

import android.app.Activity;

import cn.zalretro.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiInterstitialAdListener;

import com.quadevik.comic.mvvm.model.bean.AdGroup;

/**
 * Passes the ad SDK's interstitial events on to the screen's AdConfig.AdListener: the received ad goes into the
 * group, and a ready ad is shown over the activity.
 */
public final class AdListener implements ADSuyiInterstitialAdListener {
    public final AdConfig.AdListener<ADSuyiInterstitialAdInfo> listener;
    public final AdGroup<ADSuyiInterstitialAdInfo> adGroup;
    public final Activity activity;

    public AdListener(AdConfig.AdListener<ADSuyiInterstitialAdInfo> listener, AdGroup<ADSuyiInterstitialAdInfo> adGroup,
                      Activity activity) {
        this.listener = listener;
        this.adGroup = adGroup;
        this.activity = activity;
    }

    @Override
    public void onAdReceive(ADSuyiInterstitialAdInfo adInfo) {
        // Stored before the callback so that the listener can read the ad from the very group it
        // is handed.
        adGroup.adObject = adInfo;
        listener.onAdGroupReady(adGroup);
    }

    @Override
    public void onAdReady(ADSuyiInterstitialAdInfo adInfo) {
        listener.onAdReady();
        // Runs right after onAdReady returns, so the listener only learns of the show and cannot
        // hold it back.
        adInfo.showInterstitial(activity);
    }

    @Override
    public void onAdExpose(ADSuyiInterstitialAdInfo adInfo) {
        listener.onAdExpose();
        // One SDK exposure becomes two listener calls, in this order.
        listener.onAdShow();
    }

    @Override
    public void onAdClick(ADSuyiInterstitialAdInfo adInfo) {
        listener.onAdClick();
    }

    @Override
    public void onAdClose(ADSuyiInterstitialAdInfo adInfo) {
        listener.onAdClose();
    }

    @Override
    public void onAdFailed(ADSuyiError error) {
        // A null error becomes a null message rather than the text "null".
        listener.onAdFailed(error == null ? null : error.toString());
    }
}
