/*
 * Full-screen splash screen that loads a single splash ad into the fl frame of its inflated
 * layout. initView reads the adType extra, sizes the ad request to the display, and hands a
 * SplashAdListener for this activity to the SDK through a SplashAdBridge before calling loadAd.
 * finishAndGoMain is the way out, and adType decides where it leads: 35 opens MainActivity with a
 * custom transition, and any other value only closes the splash. createBinding checks seven child
 * views and throws with the name of the first one that is missing.
 */
package com.quadevik.comic.mvvm.view.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import cn.zalretro.adsuyi.ad.ADSuyiSplashAd;
import cn.zalretro.adsuyi.ad.entity.ADSuyiAdSize;
import cn.zalretro.adsuyi.ad.entity.ADSuyiExtraParams;

import app.ui.base.BaseActivity;
import app.util2.ActivityNavigator;
import app.comic.details.callbacks.SplashAdListener;
import app.comic.core.mvvm.view.util.SplashAdBridge;
import app.ui.binding.EmptyStateBinding;

import com.quadevik.comic.mvvm.model.bean.AdGroup;
import com.kwad.sdk.R;

import kotlin.jvm.internal.Intrinsics;

public final class SplashRotationV2Activity extends BaseActivity {
    /**
     * Defaults to 35 and is replaced in initView only when the start intent carries extras;
     * Bundle.getInt yields 0 for a missing "adType" key, so extras without that key make the exit
     * finish-only.
     */
    public int adType = 35;

    /**
     * Static, so it receives the activity explicitly; the transition override is applied before
     * finish() so it covers the MainActivity launch.
     */
    public static final void finishAndGoMain(SplashRotationV2Activity activity) {
        // only ad type 35 opens the main screen before closing
        if (activity.adType == 35) {
            ActivityNavigator.instance.startActivity(MainActivity.class);
            activity.overridePendingTransition(2130771986, 2130771987);
        }
        activity.finish();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // && binds tighter than ||, so a first back press returns true without reaching super,
        // while repeated back events and every other key go to the default handling.
        Intrinsics.checkNotNullParameter(keyEvent, "event");
        // the first back press is consumed while the splash shows
        return i == 4 && keyEvent.getRepeatCount() == 0 || super.onKeyDown(i, keyEvent);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void bindListeners() {
    }

    @Override
    public void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle it = intent.getExtras();
            if (it != null) {
                this.adType = it.getInt("adType");
            }
        }
        FrameLayout flContainer = ((EmptyStateBinding) getBinding()).coverDraweeView;
        Intrinsics.checkNotNullExpressionValue(flContainer, "binding.fl");
        // The listener wraps this activity and reaches the SDK only through SplashAdBridge,
        // together with a fresh AdGroup.
        SplashAdListener callBack = new SplashAdListener(this);
        ADSuyiSplashAd splashAd = new ADSuyiSplashAd(this, flContainer);
        AdGroup adGroup = new AdGroup<>();
        Resources resources = getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "activity.resources");
        // Width and height come straight from the display metrics, e.g. 1080 and 2340 on such a
        // screen, and are passed unchanged as the ad size.
        int widthPixels = resources.getDisplayMetrics().widthPixels;
        Resources heightResources = getResources();
        Intrinsics.checkNotNullExpressionValue(heightResources, "activity.resources");
        int heightPixels = heightResources.getDisplayMetrics().heightPixels;
        // request the ad at full screen size
        splashAd.setLocalExtraParams(new ADSuyiExtraParams.Builder().adSize(new ADSuyiAdSize(widthPixels, heightPixels))
                .build());
        splashAd.setImmersive(false);
        // The bridge is attached before loadAd, so callbacks from this load reach it.
        splashAd.setListener(new SplashAdBridge(callBack, adGroup));
        splashAd.loadAd("YOUR_SPLASH_POS_ID");
    }

    @Override
    public ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(com.quadevik.comic.R.layout.activity_splash, null, false);
        // tracks the id of the view looked up last, for the error message
        int id = com.quadevik.comic.R.id.fl;
        // Lookups run in the order fl, group_splash, icon, iv_splash, ll_splash, tv_splash_title,
        // tv_splash_tip, and the first null stops the chain; if both iv_splash and ll_splash were
        // missing, the error would name iv_splash.
        FrameLayout fl = (FrameLayout) view.findViewById(com.quadevik.comic.R.id.fl);
        if (fl != null) {
            id = com.quadevik.comic.R.id.group_splash;
            Group group = (Group) view.findViewById(com.quadevik.comic.R.id.group_splash);
            if (group != null) {
                id = R.id.icon;
                ImageView icon = (ImageView) view.findViewById(R.id.icon);
                if (icon != null) {
                    id = com.quadevik.comic.R.id.iv_splash;
                    ImageView image = (ImageView) view.findViewById(com.quadevik.comic.R.id.iv_splash);
                    if (image != null) {
                        id = com.quadevik.comic.R.id.ll_splash;
                        LinearLayout linearLayout = (LinearLayout) view.findViewById(com.quadevik.comic.R.id.ll_splash);
                        if (linearLayout != null) {
                            id = com.quadevik.comic.R.id.tv_splash_title;
                            TextView firstText = (TextView) view.findViewById(com.quadevik.comic.R.id.tv_splash_title);
                            if (firstText != null) {
                                id = com.quadevik.comic.R.id.tv_splash_tip;
                                TextView secondText = (TextView) view.findViewById(com.quadevik.comic.R.id.tv_splash_tip);
                                if (secondText != null) {
                                    // The root is cast to ConstraintLayout, so the layout's top
                                    // element must be one, or the cast throws ClassCastException.
                                    EmptyStateBinding binding = new EmptyStateBinding((ConstraintLayout) view,
                                            fl, group, icon, image, linearLayout, firstText, secondText);
                                    Intrinsics.checkNotNullExpressionValue(binding,
                                            "ActivitySplashBinding.inflate(layoutInflater)");
                                    return binding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of that id becomes the
        // NullPointerException message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
