// Stand-in for the ADSuyi ad SDK: dp / px conversion at the device's density.
package cn.zalretro.adsuyi.util;

import android.content.res.Resources;

public final class ADSuyiDisplayUtil {
    private ADSuyiDisplayUtil() {
    }

    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
