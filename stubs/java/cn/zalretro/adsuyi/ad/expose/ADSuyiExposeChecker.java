// Stand-in for the ADSuyi ad SDK: watches an ad view and reports it seen. The stand-in reports it once, on the main
// thread right after the check starts.
package cn.zalretro.adsuyi.ad.expose;

import android.view.View;

public class ADSuyiExposeChecker {
    private final ADSuyiExposeListener listener;

    public ADSuyiExposeChecker(ADSuyiExposeListener listener) {
        this.listener = listener;
    }

    public void startExposeCheck(View container) {
        container.post(listener::onExpose);
    }
}
