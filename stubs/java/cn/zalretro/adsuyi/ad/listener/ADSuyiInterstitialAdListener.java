// Stand-in for the ADSuyi ad SDK: the interstitial ad's listener, called in the SDK's order: received, ready, then
// (once shown) exposed, clicked, closed; or failed.
package cn.zalretro.adsuyi.ad.listener;

import cn.zalretro.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;

public interface ADSuyiInterstitialAdListener {

    void onAdReceive(ADSuyiInterstitialAdInfo adInfo);

    void onAdReady(ADSuyiInterstitialAdInfo adInfo);

    void onAdExpose(ADSuyiInterstitialAdInfo adInfo);

    void onAdClick(ADSuyiInterstitialAdInfo adInfo);

    void onAdClose(ADSuyiInterstitialAdInfo adInfo);

    void onAdFailed(ADSuyiError error);
}
