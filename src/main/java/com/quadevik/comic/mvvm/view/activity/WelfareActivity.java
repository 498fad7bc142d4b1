/*
 * Hosts WelfareFragment and tries to show an ADSuyi interstitial ad when the page opens. initView
 * hides the binding's frame, places the fragment in R.id.fl_container in dark mode, then checks
 * membership and AdConfig.canShowAd. If the check passes, it loads the ad with an AdListener that
 * reports to WelfareAdListener. The activity also forwards certain activity results to the Tencent
 * SDK and closes from the image view in its binding.
 */
package com.quadevik.comic.mvvm.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import cn.zalretro.adsuyi.ad.ADSuyiInterstitialAd;
import cn.zalretro.adsuyi.ad.entity.ADSuyiExtraParams;

import com.quadevik.comic.app.App;
import com.tencent.tauth.Tencent;
import com.quadevik.comic.mvvm.model.bean.AdGroup;

import kotlin.jvm.internal.Intrinsics;

import app.ui.base.BaseActivity;
import app.ui.binding.ImageFrameBinding2;
import app.comic.details.callbacks.WelfareAdListener;
import app.bookshelf.ui.WelfareFragment;
import app.comic.core.mvvm.view.util.AdConfig;
import app.comic.core.mvvm.view.util.AdListener;
import app.bookshelf.util.MemberUtil;
import com.quadevik.comic.R;

public final class WelfareActivity extends BaseActivity {
    /** Set by switchTitleBar: the page's title bar shows with a light status bar (dark icons). */
    public boolean isTransparent;

    /**
     * Records the mode in isTransparent before applying it, so the field always matches the last
     * value passed here.
     */
    public void switchTitleBar(boolean light) {
        isTransparent = light;
        setLightStatusBar(light);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only these three request codes go to Tencent.onActivityResultData, while every result
        // still reaches super afterwards.
        if (requestCode == 11101 || requestCode == 10103 || requestCode == 10104) {
            Tencent.onActivityResultData(requestCode, resultCode, data, App.dataSource);
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        if (v.getId() == R.id.iv_back) {
            this.finish();
        }
    }

    /**
     * The binding's image is the only view wired here; onClick closes the activity only if its id
     * is R.id.iv_back.
     */
    @Override
    public void bindListeners() {
        ((ImageFrameBinding2)this.getBinding()).image.setOnClickListener(this);
    }

    @Override
    public void initView() {
        FrameLayout statusFrame = ((ImageFrameBinding2)this.getBinding()).frame;
        Intrinsics.checkNotNullExpressionValue(statusFrame, "binding.fl");
        statusFrame.setVisibility(View.GONE);
        this.setLightStatusBar(true);
        WelfareFragment fragment = new WelfareFragment();
        // darkMode is set before the transaction, so the fragment already has it when it is
        // created; commit only schedules the replace, which runs after initView returns.
        fragment.darkMode = true;
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fl_container, fragment);
        transaction.commit();
        WelfareAdListener callBack = new WelfareAdListener(this);
        // 常规广告显示
        Activity activity = this;
        String posAdId = "YOUR_ADSUYI_POS_ID";
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        Activity activity2 = this;//实际页面与广告容器Activity
        Intrinsics.checkNotNullParameter(activity2, "activity");
        String posAddId = posAdId;
        Intrinsics.checkNotNullParameter(posAddId, "posId");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        // When the user is not a member and canShowAd is false, the callback gets onAdFailed and
        // initView returns before any ad object is created.
        if (!MemberUtil.isMember() && !AdConfig.canShowAd) {
            callBack.onAdFailed("会员免广告");
            return;
        }
        ADSuyiInterstitialAd adsuyiInterstitalAd = new ADSuyiInterstitialAd(activity2); //创建插屏广告对象
        // This AdGroup is handed only to the AdListener below, which shares it with the callback
        // and activity.
        AdGroup adGroup = new AdGroup<>();

        // The interstitial's video plays with sound, since mute is set to false.
        ADSuyiExtraParams extraParams = new ADSuyiExtraParams.Builder()
                .setVideoWithMute(false).build();
        adsuyiInterstitalAd.setLocalExtraParams(extraParams); // 设置广告将要呈现时的样式

        adsuyiInterstitalAd.setListener(new AdListener(callBack, adGroup, activity2));
        // The outcome of the load reaches callBack only through the AdListener. Right after this
        // request canShowAd is set to false, and because it is static, a later non-member opening
        // of this page stops at the gate above.
        adsuyiInterstitalAd.loadAd(posAdId);

        // 不显示其他广告
        AdConfig.canShowAd = false;
    }

    @Override
    public ViewBinding createBinding() {
        // Inflates the binding that getBinding returns in initView and bindListeners.
        return (ViewBinding)ImageFrameBinding2.inflate(this.getLayoutInflater());
    }
}
