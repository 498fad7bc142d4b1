// Stand-in for the ADSuyi ad SDK: told when an ad view counts as seen.
package cn.zalretro.adsuyi.ad.expose;

public interface ADSuyiExposeListener {
    void onExpose();
}
