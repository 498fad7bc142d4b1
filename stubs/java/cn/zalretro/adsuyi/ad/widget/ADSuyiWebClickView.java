// Stand-in for the ADSuyi ad SDK: the base view of an ad a tap opens (the SDK opens the ad's web page); it keeps the
// view that takes the taps.
package cn.zalretro.adsuyi.ad.widget;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class ADSuyiWebClickView extends RelativeLayout {
    public ADSuyiWebClickView(Context context, int platformIcon, boolean clickable) {
        super(context);
    }

    public View getClickView() {
        return this;
    }

    public void release() {
        removeAllViews();
    }
}
