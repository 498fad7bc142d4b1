// Stand-in for the ADSuyi ad SDK: the app's view a splash ad is shown in, with the splash's listener, exposure checker
// and skip listener.
package cn.zalretro.adsuyi.ad.widget;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.zalretro.adsuyi.ad.expose.ADSuyiExposeChecker;
import cn.zalretro.adsuyi.ad.listener.ADSuyiSplashAdListener;
import cn.zalretro.adsuyi.listener.ADSuyiSplashSkipListener;

public class ADSuyiSplashAdContainer extends RelativeLayout {
    public ADSuyiSplashAdListener splashAdListener;
    public ADSuyiExposeChecker exposeChecker;
    public ADSuyiSplashSkipListener splashSkipListener;

    public ADSuyiSplashAdContainer(Context context) {
        super(context);
    }

    public void setSplashAdListener(ADSuyiSplashAdListener listener) {
        this.splashAdListener = listener;
    }

    public void setExposeChecker(ADSuyiExposeChecker checker) {
        this.exposeChecker = checker;
    }

    public void setSplashSkipListener(ADSuyiSplashSkipListener listener) {
        this.splashSkipListener = listener;
    }
}
