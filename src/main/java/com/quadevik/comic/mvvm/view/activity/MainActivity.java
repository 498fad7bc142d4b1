/*
 * Builds the four tab fragments and lets the bottom bar's selected index switch between them
 * through FragmentSwitcher. It then settles who the user is before asking CouponViewModel for the
 * coupon. Results come back through the callback methods it implements: onCouponList and
 * onCouponUsed drive the coupon dialogs and the floating coupon view, onUserInfoLoaded asks for
 * the coupon once a user exists, and onAds keeps the quit popup's ad. Shared state lives in
 * AppConfig (userInfo, uid, token, shortcut) and in quitAd, which onBackPressed reads.
 */
package com.quadevik.comic.mvvm.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.reflect.TypeToken;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.BottomNavigationBar;
import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.AD;
import com.quadevik.comic.mvvm.model.bean.CouponInfo;
import com.quadevik.comic.mvvm.model.bean.UserInfo;
import com.ut.device.UTDevice;

import java.util.Arrays;
import java.util.List;

import app.helper.AdLoader;
import app.base.NoteViewModel;
import app.bookshelf.ui.BookshelfFragment;
import app.bookshelf.ui.HomeFragment;
import app.bookshelf.ui.MinePageFragment;
import app.bookshelf.ui.YouliaoFragment;
import app.comic.api.AdCallback;
import app.comic.api.CouponCallback;
import app.comic.api.UserInfoCallback2;
import app.comic.api.UserUpdateCallback;
import app.comic.core.config.AppConfig;
import app.comic.details.callbacks.MainAdListener;
import app.comic.viewmodel.AdViewModel;
import app.comic.viewmodel.CouponViewModel;
import app.dialog.CouponDialog;
import app.dialog.DelayCouponDialog;
import app.dialog.QuitDialog;
import app.model.ErrorEvent;
import app.ui.base.BaseActivity;
import app.ui.binding.MainBinding;
import app.util.ContextHelper;
import app.util2.ActivityNavigator;
import app.util2.FragmentSwitcher;
import app.util2.PreferenceUtils;
import app.viewmodel.UserInfoViewModel;
import com.app.core.ui.viewmodel.UserRefreshViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main screen: the bottom tabs (home, bookshelf, video feed, mine) switch the tab fragments in the
 * frame. A signed-in user is offered the VIP coupon (my/coupon type 2): the coupon dialog, on closing it the delayed one, and once received
 * (my/user_coupon) the floating coupon with its countdown, which opens the VIP page. On opening with no
 * user it brings back the user saved at login, or signs in as the device's tourist (touris/login), then asks for the
 * coupon. It opens the screen of the home-screen shortcut the app was started from (AppConfig.shortcut, once). It shows
 * the run's interstitial (MainAdListener) unless another screen already has. Back shows the quit popup with its ad
 * (QuitDialog) once the ad has come. While it lives it tells the user of a request without network (event 99) and
 * refreshes the user (my/ref_user) after coins were gained (112 sign-in, 122 claim) or privacy mode was set (132).
 */
public final class MainActivity extends BaseActivity<MainBinding> implements CouponCallback, UserInfoCallback2, AdCallback,
        UserUpdateCallback {

    /** The ad position of the quit popup's ad (the app's banner ads, as on the shelf and in the wallet). */
    static final String QUIT_AD_POSITION = "15";

    /**
     * Public so its fragments list can be reached by index. The list order fixes the tab indexes:
     * 0 home, 1 bookshelf, 2 video, 3 mine.
     */
    public FragmentSwitcher fragmentSwitcher;
    /**
     * Created in initView before any coupon request; the receive action of the dialogs reuses it.
     */
    private CouponViewModel couponViewModel;
    /** The quit popup's ad; without one, back leaves as usual. */
    public AD quitAd;

    @Override
    public MainBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        return new MainBinding((ConstraintLayout) root, root.findViewById(R.id.nav_bar), (FrameLayout) root.findViewById(R.id.frame),
                root.findViewById(R.id.coupon), root.findViewById(R.id.icon), root.findViewById(R.id.book),
                root.findViewById(R.id.bottom));
    }

    @Override
    public void initView() {
        // The order must match the tab titles below, since the bar's index goes straight to
        // switchTo.
        List<Fragment> fragments = Arrays.asList(new HomeFragment(), new BookshelfFragment(), new YouliaoFragment(),
                new MinePageFragment());
        fragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager(), fragments, R.id.frame);
        BottomNavigationBar navBar = getBinding().navBar;
        // All four tabs share the same normal and selected icons; only the titles differ.
        navBar.setTabs(Arrays.asList(getString(R.string.tab_home), getString(R.string.tab_bookshelf),
                        getString(R.string.tab_video), getString(R.string.tab_mine)),
                Arrays.asList(R.drawable.ic_tab_normal, R.drawable.ic_tab_normal, R.drawable.ic_tab_normal, R.drawable.ic_tab_normal),
                Arrays.asList(R.drawable.ic_tab_selected, R.drawable.ic_tab_selected, R.drawable.ic_tab_selected, R.drawable.ic_tab_selected),
                ContextCompat.getColor(this, R.color.tab_text), ContextCompat.getColor(this, R.color.main_accent));
        navBar.setOnSelectListener((view, index) -> fragmentSwitcher.switchTo(index));
        // Starts on the home tab.
        navBar.updateSelection(0);
        if (AppConfig.userInfo == null) {
            // The user saved at the last login ("userInfo" prefs) comes back; with none, the device's tourist signs in.
            UserInfo saved = PreferenceUtils.getObject(this, "userInfo", new TypeToken<UserInfo>() {
            });
            // No saved object leads to the tourist branch.
            if (saved != null) {
                // Restores the uid and access token into AppConfig along with the user object, so
                // all three agree.
                AppConfig.INSTANCE.setUid(saved.getId());
                AppConfig.INSTANCE.setToken(saved.getAccess_token());
                AppConfig.userInfo = saved;
            } else {
                // The device's UTDID identifies the tourist.
                NoteViewModel.get(this, UserInfoViewModel.class).onTextReceived(UTDevice.getUtdid(this));
            }
        }
        couponViewModel = NoteViewModel.get(this, CouponViewModel.class);
        // Only a user known right now gets the coupon request here. In the tourist case userInfo
        // is still null, so the request waits for onUserInfoLoaded.
        if (AppConfig.userInfo != null) {
            couponViewModel.onPositionChanged(2);
        }
        loadInterstitialAd();
        // Requests ads for the quit popup's position; the answer lands in onAds.
        NoteViewModel.get(this, AdViewModel.class).onUrlReceived(QUIT_AD_POSITION);
        openShortcut();
    }

    /**
     * The screen of the shortcut ShortcutLauncher stored: the VIP page ("2", "uninstall_1"), the bookshelf's favourites
     * ("uninstall_2"), the settings ("uninstall_3"); shake ("uninstall_4") has no screen, so the home tab stays.
     */
    private void openShortcut() {
        String shortcut = AppConfig.shortcut;
        // Cleared before branching, so the shortcut opens only once, even if this screen is
        // created again.
        AppConfig.INSTANCE.setShortcut("");
        // A null, empty or unknown value matches no branch, and the home tab stays.
        if ("2".equals(shortcut) || "uninstall_1".equals(shortcut)) {
            Bundle bundle = new Bundle();
            bundle.putString("form", "shortcut");
            bundle.putString("comicId", "");
            ActivityNavigator.startActivityWithBundle(Vip2Activity.class, bundle);
        } else if ("uninstall_2".equals(shortcut)) {
            // Index 1 is the bookshelf in the fragments list, and the cast below relies on that.
            getBinding().navBar.updateSelection(1);
            // once the shelf's pager has laid out its pages
            getBinding().getRoot().post(() -> ((BookshelfFragment) fragmentSwitcher.fragments.get(1)).getBinding().vp.setCurrentItem(0));
        } else if ("uninstall_3".equals(shortcut)) {
            ActivityNavigator.startActivity(SetUpActivity.class);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ErrorEvent<Object> event) {
        // Events with any other code are ignored here.
        if (event.code == 99) {
            ContextHelper.showToast("网络连接不可用，请检查网络设置");
        } else if (event.code == 112 || event.code == 122 || event.code == 132) {
            NoteViewModel.get(this, UserRefreshViewModel.class).onClear();
        }
    }

    @Override
    public void onBackPressed() {
        // The dialog takes the place of the normal back; super is not called, so whether the app
        // is left depends on the dialog.
        if (quitAd != null) {
            new QuitDialog(this, quitAd);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onAds(Bean<List<AD>> ads) {
        // A failed or empty answer leaves quitAd untouched, so back keeps its usual behaviour. Of
        // several ads, only the first is kept.
        if (ads.getCode() == 200 && ads.getData() != null && !ads.getData().isEmpty()) {
            quitAd = ads.getData().get(0);
        }
    }

    private void loadInterstitialAd() {
        AdLoader.loadInterstitial(this, "YOUR_INTERSTITIAL_POS_ID", new MainAdListener(this));
    }

    @Override
    public void bindListeners() {
        // Passes homeFloatCoupon as the form, where openShortcut passes shortcut; comicId is empty
        // in both.
        getBinding().coupon.setClickIcon(() -> {
            Bundle bundle = new Bundle();
            bundle.putString("form", "homeFloatCoupon");
            bundle.putString("comicId", "");
            ActivityNavigator.startActivityWithBundle(Vip2Activity.class, bundle);
            // A Kotlin Function0<Unit> written in Java must return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        getBinding().coupon.setClickClose(() -> {
            // The countdown is cancelled before the view is hidden, so it does not keep running on
            // a hidden view.
            getBinding().coupon.cancelCountDown();
            getBinding().coupon.setVisibility(View.GONE);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onCouponList(Bean<CouponInfo> bean) {
        // A non-200 answer is treated the same as no data.
        CouponInfo info = bean.getCode() == 200 ? bean.getData() : null;
        if (info == null || info.getCoupon() == null) {
            return;
        }
        // Status 1 shows the floating coupon at once, status 2 offers it through dialogs, and any
        // other status does nothing.
        if (info.getStatus() == 1) {
            showCoupon(info.getCoupon());
        } else if (info.getStatus() == 2) {
            // One receive action serves both the offer and the delayed dialog.
            Function0<Unit> receive = () -> {
                couponViewModel.onIndexSelected(2);
                return Unit.INSTANCE;
            };
            CouponDialog offer = new CouponDialog(this, info.getCoupon());
            offer.confirmCallback = receive;
            // Declining the offer opens the delayed dialog, which can still receive the coupon.
            offer.cancelCallback = () -> {
                new DelayCouponDialog(this, info.getCoupon()).receiveCallback = receive;
                return Unit.INSTANCE;
            };
        }
    }

    @Override
    public void onCouponUsed(Bean<CouponInfo> bean) {
        // The server message is toasted whatever the outcome.
        ContextHelper.showToast(bean.getMsg());
        // Only a successful answer whose coupon status is 1 shows the floating coupon.
        if (bean.getCode() == 200 && bean.getData() != null && bean.getData().getStatus() == 1) {
            showCoupon(bean.getData().getCoupon());
        }
    }

    private void showCoupon(CouponInfo.Coupon coupon) {
        // Made visible before setCoupon fills it.
        getBinding().coupon.setVisibility(View.VISIBLE);
        getBinding().coupon.setCoupon(this, coupon);
    }

    @Override
    public void onUserInfoLoaded(Bean<UserInfo> userInfo) {
        // Every successful load asks for the coupon again, not just the first one.
        if (userInfo.getCode() == 200 && userInfo.getData() != null) {
            couponViewModel.onPositionChanged(2);
        }
    }

    @Override
    public void onUserInfo(Bean<UserInfo> user) {
    }

    @Override
    public void onStringResult(Bean<String> result) {
    }

    @Override
    public void onError(Throwable e) {
    }
}
