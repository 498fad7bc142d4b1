// Stand-in for the ADSuyi ad SDK: a native (feed) ad object. The stand-in's native ad (ADSuyiNativeAd) makes one
// whose view is a plain placeholder; release() lets it go.
package cn.zalretro.adsuyi.ad.data;

import android.view.View;
import android.view.ViewGroup;

public interface ADSuyiNativeAdInfo extends ADSuyiAdInfo {

    /** The ad's view, made for this parent; showing it counts as the ad's exposure. */
    View getNativeExpressAdView(ViewGroup parent);

    boolean isReleased();

    void release();
}
