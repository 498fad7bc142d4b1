// Stand-in for the ADSuyi ad SDK: a loaded interstitial ad. Shown, it is a plain placeholder (a grey dialog): it
// reports its exposure, a tap on it reports a click, and closing it reports the close.
package cn.zalretro.adsuyi.ad.data;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

import cn.zalretro.adsuyi.ad.listener.ADSuyiInterstitialAdListener;

public final class ADSuyiInterstitialAdInfo implements ADSuyiAdInfo {

    private final ADSuyiInterstitialAdListener listener;

    public ADSuyiInterstitialAdInfo(ADSuyiInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void showInterstitial(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        View placeholder = new View(activity);
        placeholder.setBackgroundColor(Color.LTGRAY);
        placeholder.setMinimumWidth(600);
        placeholder.setMinimumHeight(800);
        placeholder.setOnClickListener(v -> listener.onAdClick(this));
        dialog.setContentView(placeholder);
        dialog.setOnDismissListener(d -> listener.onAdClose(this));
        dialog.show();
        listener.onAdExpose(this);
    }

    public void release() {
    }
}
