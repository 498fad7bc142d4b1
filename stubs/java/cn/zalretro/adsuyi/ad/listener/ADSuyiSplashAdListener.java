// Stand-in for the ADSuyi ad SDK: the splash ad's listener. The stand-in splash never has an ad, so the failure is the
// one callback it makes; a platform's splash view (the AdMobile adapter's) reports its ad seen and clicked.
package cn.zalretro.adsuyi.ad.listener;

import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;

public interface ADSuyiSplashAdListener {

    void onAdExpose(ADSuyiAdInfo adInfo);

    void onAdClick(ADSuyiAdInfo adInfo);

    void onAdFailed(ADSuyiError error);
}
