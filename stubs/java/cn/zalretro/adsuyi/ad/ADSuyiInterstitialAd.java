// Stand-in for the ADSuyi ad SDK: the interstitial ad. It always has one plain placeholder ad: loadAd reports it
// received and ready (posted to the main thread, so after loadAd returns), as the SDK does, and the caller shows it.
package cn.zalretro.adsuyi.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.zalretro.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.zalretro.adsuyi.ad.entity.ADSuyiExtraParams;
import cn.zalretro.adsuyi.ad.listener.ADSuyiInterstitialAdListener;

public final class ADSuyiInterstitialAd {

    private final Activity activity;
    private ADSuyiExtraParams extraParams;
    private ADSuyiInterstitialAdListener listener;

    public ADSuyiInterstitialAd(Activity activity) {
        this.activity = activity;
    }

    public void setLocalExtraParams(ADSuyiExtraParams extraParams) {
        this.extraParams = extraParams;
    }

    public void setListener(ADSuyiInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String posId) {
        final ADSuyiInterstitialAdListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            ADSuyiInterstitialAdInfo ad = new ADSuyiInterstitialAdInfo(target);
            target.onAdReceive(ad);
            target.onAdReady(ad);
        });
    }
}
