// Stand-in for the ADSuyi ad SDK: told when the user skips a splash ad.
package cn.zalretro.adsuyi.listener;

public interface ADSuyiSplashSkipListener {
    void onAdSkip();
}
