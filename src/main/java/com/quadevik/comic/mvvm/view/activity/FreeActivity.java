package com.quadevik.comic.mvvm.view.activity;

import cn.zalretro.adsuyi.ad.ADSuyiInterstitialAd;
import cn.zalretro.adsuyi.ad.entity.ADSuyiExtraParams;

import com.quadevik.comic.mvvm.model.bean.AdGroup;

import app.bookshelf.util.MemberUtil;
import app.comic.core.mvvm.view.util.AdConfig;
import app.comic.core.mvvm.view.util.AdListener;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.R;

import app.bookshelf.ui.FreeComicFragment;
import app.comic.details.callbacks.FreeAdListener;
import app.ui.base.BaseActivity;

/**
 * Free comics screen: hosts FreeComicFragment (the free/book list) and loads its interstitial. Opened from the home
 * button row.
 */
public final class FreeActivity extends BaseActivity<ViewBinding> {
    public FreeComicFragment fragment;

    @Override
    public ViewBinding createBinding() {
        FrameLayout root = new FrameLayout(this);
        root.setId(R.id.fl_container);
        return () -> root;
    }

    @Override
    public void initView() {
        fragment = new FreeComicFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commitNow();
        loadInterstitialAd();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The fragment loads when first shown; here its view is ready.
        fragment.setUserVisibleHint(true);
    }

    @Override
    public void bindListeners() {
    }

    /** The screen's interstitial; once one is loaded, no screen loads another (AdConfig.canShowAd). */
    private void loadInterstitialAd() {
        FreeAdListener callBack = new FreeAdListener(this);
        if (!MemberUtil.isMember() && !AdConfig.canShowAd) {
            callBack.onAdFailed("会员免广告");
            return;
        }
        ADSuyiInterstitialAd ad = new ADSuyiInterstitialAd(this);
        ad.setLocalExtraParams(new ADSuyiExtraParams.Builder().setVideoWithMute(false).build());
        ad.setListener(new AdListener(callBack, new AdGroup<>(), this));
        ad.loadAd("YOUR_INTERSTITIAL_POS_ID");
        AdConfig.canShowAd = false;
    }
}
