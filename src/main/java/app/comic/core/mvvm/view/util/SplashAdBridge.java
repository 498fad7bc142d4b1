/*
 * Holds one splash request's listener and group and forwards only exposure, click and failure.
 * Every other splash event goes unreported to the listener. Unlike the interstitial bridge,
 * nothing is ever written into the group.
 */
package app.comic.core.mvvm.view.util;

import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiSplashAdListener;

import com.quadevik.comic.mvvm.model.bean.AdGroup;

/**
 * Passes the ad SDK's splash events on to the screen's AdConfig.AdListener.
 */
public final class SplashAdBridge implements ADSuyiSplashAdListener {
    public final AdConfig.AdListener<ADSuyiAdInfo> listener;
    public final AdGroup<ADSuyiAdInfo> adGroup;

    public SplashAdBridge(AdConfig.AdListener<ADSuyiAdInfo> listener, AdGroup<ADSuyiAdInfo> adGroup) {
        this.listener = listener;
        this.adGroup = adGroup;
    }

    @Override
    public void onAdExpose(ADSuyiAdInfo adInfo) {
        listener.onAdExpose();
    }

    @Override
    public void onAdClick(ADSuyiAdInfo adInfo) {
        listener.onAdClick();
    }

    @Override
    public void onAdFailed(ADSuyiError error) {
        // A null error is passed on as a null message.
        listener.onAdFailed(error == null ? null : error.toString());
    }
}
