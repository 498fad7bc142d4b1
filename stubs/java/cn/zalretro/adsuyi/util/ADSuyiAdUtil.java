// Stand-in for the ADSuyi ad SDK: its helpers. showRewardVodAdConvenient shows a loaded reward video that has not
// been shown yet (see ADSuyiRewardVodAd); a null one is ignored.
package cn.zalretro.adsuyi.util;

import android.app.Activity;

import cn.zalretro.adsuyi.ad.data.ADSuyiRewardVodAdInfo;

public final class ADSuyiAdUtil {
    private ADSuyiAdUtil() {
    }

    public static void showRewardVodAdConvenient(Activity activity, ADSuyiRewardVodAdInfo adInfo) {
        if (activity != null && adInfo != null && !adInfo.hasShown()) {
            adInfo.showRewardVod(activity);
        }
    }
}
