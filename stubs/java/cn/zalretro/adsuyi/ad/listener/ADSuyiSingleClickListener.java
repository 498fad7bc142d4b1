// Stand-in for the ADSuyi ad SDK: a click listener for ad views (the SDK's drops repeated taps; this one passes each).
package cn.zalretro.adsuyi.ad.listener;

import android.view.View;

public abstract class ADSuyiSingleClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}
