/*
 * Each of the three static entry points creates a fresh SDK ad object, attaches a listener that
 * turns SDK callbacks into AdConfig.AdListener calls, and starts the load. Results arrive later on
 * the listener rather than as return values. Errors are passed on as their toString text, or as
 * null when the SDK gives no error object. The reward path shares one AdGroup across its
 * callbacks, so the group handed out on load is the same object later reported as cached and
 * ready. loadInterstitial also reads the static flag AdConfig.canShowAd and clears it once a load
 * starts.
 */
package app.helper;

import android.app.Activity;
import android.view.ViewGroup;

import com.quadevik.comic.mvvm.model.bean.AdGroup;

import java.util.List;

import app.bookshelf.util.MemberUtil;
import app.comic.core.mvvm.view.util.AdConfig;
import app.comic.core.mvvm.view.util.AdListener;
import cn.zalretro.adsuyi.ad.ADSuyiInterstitialAd;
import cn.zalretro.adsuyi.ad.ADSuyiNativeAd;
import cn.zalretro.adsuyi.ad.ADSuyiRewardVodAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiRewardVodAdInfo;
import cn.zalretro.adsuyi.ad.entity.ADSuyiExtraParams;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiRewardVodAdListener;

/**
 * Loads the ad SDK's ads for a screen and tells the screen's AdConfig.AdListener what happens to
 * them. adType is the app's ad position (13 reader bar, 14 reader page, ...), sent as the SDK's
 * position id. A native ad arrives in onAdLoaded(group); the screen shows it in its container. A
 * reward video arrives in onAdLoaded(group), then onAdCached and onAdReady(group) once cached; the screen shows it
 * (ADSuyiAdUtil.showRewardVodAdConvenient) and hears onAdExpose, onAdComplete and onAdClose.
 */
public final class AdLoader {
    private AdLoader() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void load(Activity activity, ViewGroup container, int adType, AdConfig.AdListener listener) {
        // A new ad object is made on every call, and nothing here keeps a reference to it, so the
        // listener is the only route to its results.
        ADSuyiNativeAd ad = new ADSuyiNativeAd(activity);
        ad.setListener(new ADSuyiNativeAdListener() {
            @Override
            public void onAdReceive(List<ADSuyiNativeAdInfo> adInfos) {
                AdGroup<ADSuyiNativeAdInfo> group = new AdGroup<>();
                // Only the first received ad is used. An empty list still reaches onAdLoaded, with
                // adObject set to null, so listeners must check for it.
                group.adObject = adInfos.isEmpty() ? null : adInfos.get(0);
                listener.onAdLoaded(group);
            }

            @Override
            public void onAdExpose(ADSuyiNativeAdInfo adInfo) {
                listener.onAdExpose();
            }

            @Override
            public void onAdClick(ADSuyiNativeAdInfo adInfo) {
                listener.onAdClick();
            }

            @Override
            public void onAdClose(ADSuyiNativeAdInfo adInfo) {
                listener.onAdClose();
            }

            @Override
            public void onRenderFailed(ADSuyiNativeAdInfo adInfo, ADSuyiError error) {
                listener.onRenderFailed(adInfo, error);
            }

            @Override
            public void onAdFailed(ADSuyiError error) {
                // The SDK error is flattened to text, and a null error gives a null message.
                listener.onAdFailed(error == null ? null : error.toString());
            }
        });
        // adType is sent as its decimal string, so 13 becomes "13".
        ad.loadAd(String.valueOf(adType));
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void loadRewardAd(Activity activity, int adType, AdConfig.AdListener listener) {
        ADSuyiRewardVodAd ad = new ADSuyiRewardVodAd(activity);
        // The group is created once, outside the listener, so every callback reports the same
        // group, which onAdReceive fills.
        AdGroup<ADSuyiRewardVodAdInfo> group = new AdGroup<>();
        ad.setListener(new ADSuyiRewardVodAdListener() {
            @Override
            public void onAdReceive(ADSuyiRewardVodAdInfo adInfo) {
                group.adObject = adInfo;
                listener.onAdLoaded(group);
            }

            @Override
            public void onVideoCache(ADSuyiRewardVodAdInfo adInfo) {
                // Cached and ready fire together, cached first, and both receive the group that
                // onAdReceive filled.
                listener.onAdCached(String.valueOf(adType), group);
                listener.onAdReady(group);
            }

            @Override
            public void onAdExpose(ADSuyiRewardVodAdInfo adInfo) {
                listener.onAdExpose();
            }

            @Override
            public void onReward(ADSuyiRewardVodAdInfo adInfo) {
            }

            @Override
            public void onAdClick(ADSuyiRewardVodAdInfo adInfo) {
                listener.onAdClick();
            }

            @Override
            public void onVideoComplete(ADSuyiRewardVodAdInfo adInfo) {
                listener.onAdComplete();
            }

            @Override
            public void onVideoError(ADSuyiRewardVodAdInfo adInfo, ADSuyiError error) {
                // Playback errors go to onAdPlayError, kept separate from load failures, which go
                // to onAdFailed.
                listener.onAdPlayError(error == null ? null : error.toString());
            }

            @Override
            public void onAdClose(ADSuyiRewardVodAdInfo adInfo) {
                listener.onAdClose();
            }

            @Override
            public void onAdFailed(ADSuyiError error) {
                listener.onAdFailed(error == null ? null : error.toString());
            }
        });
        ad.loadAd(String.valueOf(adType));
    }

    /**
     * A screen's interstitial at posId, as WelfareActivity loads its own; once one is loaded no other screen loads
     * one (AdConfig.canShowAd).
     */
    public static void loadInterstitial(Activity activity, String posId, AdConfig.AdListener<ADSuyiInterstitialAdInfo> callBack) {
        if (!MemberUtil.isMember() && !AdConfig.canShowAd) {
            callBack.onAdFailed("会员免广告");
            return;
        }
        ADSuyiInterstitialAd ad = new ADSuyiInterstitialAd(activity);
        // The interstitial's video plays with sound.
        ad.setLocalExtraParams(new ADSuyiExtraParams.Builder().setVideoWithMute(false).build());
        // AdListener is given the callback, a fresh empty group and the activity, and it handles
        // the SDK's events.
        ad.setListener(new AdListener(callBack, new AdGroup<>(), activity));
        ad.loadAd(posId);
        // The flag is set to false as soon as the load starts, before any result and whether or
        // not the load succeeds.
        AdConfig.canShowAd = false;
    }
}
