package app.comic.core.mvvm.view.util;

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;

import com.quadevik.comic.mvvm.model.bean.AdGroup;

/**
 * The app's side of an ad: what a screen hears of its ad's life.
 */
public final class AdConfig {
    private AdConfig() {
    }

    public interface AdListener<T> {
        void onAdReady();

        void onAdGroupReady(AdGroup<T> adGroup);

        void onAdGroupLoaded(String positionId, AdGroup<T> adGroup);

        void onAdPlay();

        void onAdShow();

        void onAdClick();

        void onAdClose();

        void onAdSkip(String message);

        void onAdExpose();

        void onAdFailed(String errorMsg);

        void onRenderFailed(ADSuyiNativeAdInfo adInfo, ADSuyiError error);
    }
}
