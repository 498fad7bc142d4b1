// Stand-in for the ADSuyi ad SDK: the splash ad's listener. The stand-in never has an ad, so the failure is the one callback it makes.
package cn.zalretro.adsuyi.ad.listener;

import cn.zalretro.adsuyi.ad.error.ADSuyiError;

public interface ADSuyiSplashAdListener {

    void onAdFailed(ADSuyiError error);
}
