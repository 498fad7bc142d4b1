// Stand-in for the ADSuyi ad SDK: the splash ad. There is no ad here: loadAd reports a failure to the listener,
// posted to the main thread so it arrives after loadAd returns, and the splash moves on.
package cn.zalretro.adsuyi.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import cn.zalretro.adsuyi.ad.entity.ADSuyiExtraParams;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiSplashAdListener;

public final class ADSuyiSplashAd {

    /** Code and message of the failure reported for every load. */
    private static final int NO_AD_CODE = -1;
    private static final String NO_AD_MESSAGE = "no ad";

    private final Activity activity;
    private final ViewGroup container;
    private ADSuyiExtraParams extraParams;
    private boolean immersive;
    private ADSuyiSplashAdListener listener;

    public ADSuyiSplashAd(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    public void setLocalExtraParams(ADSuyiExtraParams extraParams) {
        this.extraParams = extraParams;
    }

    public void setImmersive(boolean immersive) {
        this.immersive = immersive;
    }

    public void setListener(ADSuyiSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String posId) {
        final ADSuyiSplashAdListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> target.onAdFailed(new ADSuyiError(NO_AD_CODE, NO_AD_MESSAGE)));
    }
}
