// Stand-in for the ADSuyi ad SDK: tells an ad platform that its bid won.
package cn.zalretro.adsuyi.bid;

import android.content.Context;

public interface ADSuyiBidNotice {
    void sendWinNotice(Context context);
}
