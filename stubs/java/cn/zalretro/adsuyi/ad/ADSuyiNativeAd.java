// Stand-in for the ADSuyi ad SDK: the native (feed) ad. loadAd delivers one placeholder ad (a grey box reading
// "广告") to onAdReceive, posted to the main thread so it arrives after loadAd returns; the first time its view is
// made, onAdExpose follows. Nothing is fetched and no click is ever reported.
package cn.zalretro.adsuyi.ad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;

public final class ADSuyiNativeAd {

    private final Activity activity;
    private ADSuyiNativeAdListener listener;

    public ADSuyiNativeAd(Activity activity) {
        this.activity = activity;
    }

    public void setListener(ADSuyiNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String posId) {
        final ADSuyiNativeAdListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!activity.isFinishing()) {
                target.onAdReceive(Collections.singletonList(new PlaceholderAd(target)));
            }
        });
    }

    public void release() {
        listener = null;
    }

    private static final class PlaceholderAd implements ADSuyiNativeAdInfo {
        private final ADSuyiNativeAdListener listener;
        private boolean exposed;
        private boolean released;

        PlaceholderAd(ADSuyiNativeAdListener listener) {
            this.listener = listener;
        }

        @Override
        public View getNativeExpressAdView(ViewGroup parent) {
            TextView view = new TextView(parent.getContext());
            view.setText("广告");
            view.setGravity(Gravity.CENTER);
            view.setBackgroundColor(Color.LTGRAY);
            view.setMinHeight((int) (60 * parent.getResources().getDisplayMetrics().density));
            if (!exposed) {
                exposed = true;
                new Handler(Looper.getMainLooper()).post(() -> listener.onAdExpose(this));
            }
            return view;
        }

        @Override
        public boolean isReleased() {
            return released;
        }

        @Override
        public void release() {
            released = true;
        }
    }
}
