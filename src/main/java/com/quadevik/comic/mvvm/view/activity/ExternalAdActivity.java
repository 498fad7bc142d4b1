/*
 * Loads an interstitial as soon as the view is set up and keeps the user on this screen until
 * closeAllowed turns true. The ad callbacks reach the app through AdListener, which wraps an
 * ExternalAdListener holding this activity. closeAllowed is only read here; it is public so code
 * holding the activity can set it.
 */
package com.quadevik.comic.mvvm.view.activity;

import android.view.View;
import android.widget.FrameLayout;

import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.AdGroup;

import app.comic.core.mvvm.view.util.AdListener;
import app.comic.details.callbacks.ExternalAdListener;
import cn.zalretro.adsuyi.ad.ADSuyiInterstitialAd;
import cn.zalretro.adsuyi.ad.entity.ADSuyiExtraParams;

import app.ui.base.BaseActivity;
import app.ui.binding.FrameBinding;
import app.util2.ActivityNavigator;

/**
 * Hot-start ad screen that the launcher opens when splashType asks for it: it shows an interstitial, and once the
 * ad has closed or failed (ExternalAdListener), back leads to the main screen.
 */
public final class ExternalAdActivity extends BaseActivity<FrameBinding> {
    /**
     * Starts false, so back is ignored until something holding the activity sets it.
     */
    public boolean closeAllowed;

    @Override
    public FrameBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_external_ad, null, false);
        return new FrameBinding((FrameLayout) view, view.findViewById(R.id.origin_content));
    }

    @Override
    public void initView() {
        ADSuyiInterstitialAd ad = new ADSuyiInterstitialAd(this);
        // Extra params with mute set to false, so video ads play with sound.
        ad.setLocalExtraParams(new ADSuyiExtraParams.Builder().setVideoWithMute(false).build());
        // Each load gets a fresh, empty AdGroup. The listener is set before loadAd so it is in
        // place for this load's callbacks.
        ad.setListener(new AdListener(new ExternalAdListener(this), new AdGroup<>(), this));
        ad.loadAd("YOUR_INTERSTITIAL_POS_ID");
    }

    @Override
    public void bindListeners() {
    }

    @Override
    public void onBackPressed() {
        // When false, the press is swallowed and super is never called, so back alone cannot leave
        // the ad screen.
        if (closeAllowed) {
            // The main screen is started before finish, so leaving does not drop back to whatever
            // lay under this screen.
            ActivityNavigator.startActivity(MainActivity.class);
            finish();
        }
    }
}
