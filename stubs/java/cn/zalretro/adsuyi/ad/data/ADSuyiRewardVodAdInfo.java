// Stand-in for the ADSuyi ad SDK: a loaded reward video. The stand-in's video has no picture: showing it runs the
// listener's exposure, reward, video-complete and close callbacks in that order.
package cn.zalretro.adsuyi.ad.data;

import android.app.Activity;

public interface ADSuyiRewardVodAdInfo extends ADSuyiAdInfo {

    boolean hasShown();

    void showRewardVod(Activity activity);
}
