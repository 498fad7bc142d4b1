// Stand-in for the ADSuyi ad SDK: the reward video. loadAd delivers one video to onAdReceive and then
// onVideoCache, posted to the main thread; showing it (ADSuyiRewardVodAdInfo.showRewardVod) plays nothing and
// runs onAdExpose, onReward, onVideoComplete and onAdClose, as a video watched to its end and closed.
package cn.zalretro.adsuyi.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.zalretro.adsuyi.ad.data.ADSuyiRewardVodAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiRewardVodAdListener;

public final class ADSuyiRewardVodAd {

    private final Activity activity;
    private ADSuyiRewardVodAdListener listener;

    public ADSuyiRewardVodAd(Activity activity) {
        this.activity = activity;
    }

    public void setListener(ADSuyiRewardVodAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String posId) {
        final ADSuyiRewardVodAdListener target = listener;
        if (target == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (activity.isFinishing()) {
                return;
            }
            Video video = new Video(target);
            target.onAdReceive(video);
            target.onVideoCache(video);
        });
    }

    public void release() {
        listener = null;
    }

    private static final class Video implements ADSuyiRewardVodAdInfo {
        private final ADSuyiRewardVodAdListener listener;
        private boolean shown;

        Video(ADSuyiRewardVodAdListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean hasShown() {
            return shown;
        }

        @Override
        public void showRewardVod(Activity activity) {
            if (shown) {
                return;
            }
            shown = true;
            new Handler(Looper.getMainLooper()).post(() -> {
                listener.onAdExpose(this);
                listener.onReward(this);
                listener.onVideoComplete(this);
                listener.onAdClose(this);
            });
        }
    }
}
