/*
 * Builds the VIP purchase page on top of PayActivity, which supplies the pay list, viewModel,
 * userViewModel, payView and payItem. The start-up order is fixed. setUpPay registers list type 2,
 * the privilege pager and its tabs are filled, and pay items are requested. When the items arrive,
 * onPayItems shows them and only then asks for the coupon. A valid coupon starts a countdown
 * coroutine that writes remainingSeconds into the page. Clicks go through PageAction and
 * AgreementAction objects that cast their target back to this activity.
 */
package com.quadevik.comic.mvvm.view.activity;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import com.melvitix.tools.bean.Bean;
import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.CouponInfo;
import com.quadevik.comic.mvvm.model.bean.PayItem;
import com.quadevik.comic.mvvm.model.bean.UserInfo;
import com.quadevik.comic.mvvm.model.bean.VipPrivilege;

import java.util.Arrays;
import java.util.List;

import app.base.NoteViewModel;
import app.comic.api.CouponCallback;
import app.comic.core.config.AppConfig;
import app.comic.core.mvvm.view.util.AccountNavigator;
import app.comic.details.callbacks.Vip2RefreshCallback;
import app.comic.details.callbacks.Vip2ReloadAction;
import app.comic.details.callbacks.VipCountdownTaskKt;
import app.comic.viewmodel.CouponViewModel;
import app.comic.viewmodel.PayViewModel;
import app.comic.viewmodel.UserViewModel;
import app.ui.adapter.VipPrivilegeAdapter;
import app.ui.binding.ActivityVip2Binding;
import app.util.ContextHelper;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.coroutines.EmptyCoroutineContext;
import android.os.Bundle;
import app.util2.ActivityNavigator;
import app.util.StringUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * VIP purchase screen {"form": where it was opened from, "comicId": the comic being read, or ""}: the user's member
 * state, the VIP coupon's countdown, two pages of privileges, the VIP pay items (pay/list type 2) and the recharge
 * agreement. Paying orders the chosen item through the chosen channel; the order's state on the server (asked when the
 * payment app answers) decides what the user is told: paid (the user is reloaded) or unpaid.
 */
public final class Vip2Activity extends PayActivity<ActivityVip2Binding> implements CouponCallback {
    /** Seconds left of the user's VIP coupon; VipCountdownTask counts them down in tvCountdown. */
    public int remainingSeconds;
    /**
     * Created in initView; it is first used only after the pay items load successfully.
     */
    private CouponViewModel couponViewModel;
    /**
     * One presenter per activity, reached from PageAction through getPresenter.
     */
    private final PagePresenter presenter = new PagePresenter();
    /**
     * The running coupon countdown, or null. It is cancelled before a new one starts, so a reload
     * never leaves two coroutines counting the same field.
     */
    private Job countdown;

    /**
     * AgreementAction id 1 uses this to reload the pay list.
     */
    public PayViewModel getViewModel() {
        return viewModel;
    }

    public static UserViewModel getViewModel(Vip2Activity activity) {
        return activity.userViewModel;
    }

    public static PagePresenter getPresenter(Vip2Activity activity) {
        return activity.presenter;
    }

    /** Shows one of the two privilege pages and marks its tab. */
    public final class PagePresenter {
        /**
         * Expects page 0 or 1. Any other value still moves the pager, but both tabs keep the
         * normal colour.
         */
        public void selectPage(int page) {
            getBinding().vpPrivilege.setCurrentItem(page);
            getBinding().tvPageOne.setTextColor(ContextCompat.getColor(Vip2Activity.this, page == 0 ? R.color.page_selected : R.color.page_normal));
            getBinding().tvPageTwo.setTextColor(ContextCompat.getColor(Vip2Activity.this, page == 1 ? R.color.page_selected : R.color.page_normal));
        }
    }

    @Override
    public ActivityVip2Binding createBinding() {
        return ActivityVip2Binding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Type 2 here matches the type passed to onPayItemsReceived and onPositionChanged below.
        setUpPay("vipPage", 2, getBinding().rv);
        couponViewModel = NoteViewModel.get(this, CouponViewModel.class);
        VipPrivilegeAdapter privileges = new VipPrivilegeAdapter(this);
        getBinding().vpPrivilege.setAdapter(privileges);
        // Two pages of four titles each, and every entry uses the same drawable.
        privileges.setItems(Arrays.asList(
                privilegePage("全场任看", "闪亮头衔", "福利视频", "去除广告"),
                privilegePage("解锁免费", "隐私模式", "免费下载", "更多权益")));
        // Sets the starting tab colours, which the pager adapter does not do by itself.
        presenter.selectPage(0);
        // Uses the cached AppConfig user. Null shows the not-member text until something calls
        // showUser again.
        showUser(AppConfig.userInfo);
        viewModel.onPayItemsReceived(2);
    }

    /**
     * Builds one VipPrivilege per title and keeps the argument order. The list is fixed-size
     * because it is backed by the array.
     */
    private static List<VipPrivilege> privilegePage(String... titles) {
        VipPrivilege[] page = new VipPrivilege[titles.length];
        for (int i = 0; i < titles.length; i++) {
            page[i] = new VipPrivilege(titles[i], R.drawable.vip_privilege);
        }
        return Arrays.asList(page);
    }

    @Override
    public void bindListeners() {
        getBinding().springLayout.setRefreshEnabled(true);
        getBinding().springLayout.setOnRefreshLoadMoreListener(new Vip2RefreshCallback(this));
        // These five views share onClick. The agreement link has its own lambda instead.
        for (View v : Arrays.asList(getBinding().ivBack, getBinding().tvPageOne, getBinding().tvPageTwo,
                getBinding().tvRetry, getBinding().tvPay)) {
            v.setOnClickListener(this);
        }
        getBinding().tvAgreement.setOnClickListener(v -> new AgreementAction(0, this).invoke());
    }

    @Override
    public void onClick(View view) {
        // Matches by identity against the binding's fields, since every view is compared to a
        // binding reference.
        if (view == getBinding().ivBack) {
            new PageAction(1, this).invoke();
        } else if (view == getBinding().tvPageOne) {
            new PageAction(0, this).invoke();
        } else if (view == getBinding().tvPageTwo) {
            new PageAction(2, this).invoke();
        } else if (view == getBinding().tvRetry) {
            new Vip2ReloadAction(this).invoke();
        } else if (view == getBinding().tvPay) {
            // The checks run in order: logged in, then an item chosen, and only then an order is
            // placed.
            if (AppConfig.userInfo == null) {
                AccountNavigator.INSTANCE.openLogin(this);
            } else if (payItem == null) {
                ContextHelper.showToast(getString(R.string.pay_choose_item));
            } else {
                viewModel.onPayUrlReceived("");
            }
        }
    }

    @Override
    void showUser(UserInfo user) {
        // The same threshold as the offer screen. An isvip above 1 shows the expiry, and null or
        // 0/1 shows not-member.
        getBinding().tvUser.setText(user != null && user.getIsvip() > 1
                ? getString(R.string.vip_member_until) + user.getVipetime() : getString(R.string.vip_not_member));
    }

    @Override
    public void onPayItems(Bean<List<PayItem>> bean) {
        // A failed load shows tvRetry, whose click runs Vip2ReloadAction. A successful one hides
        // it and asks for the coupon, so the coupon never loads before the list.
        boolean ok = showPayItems(bean);
        getBinding().tvRetry.setVisibility(ok ? View.GONE : View.VISIBLE);
        if (ok) {
            couponViewModel.onPositionChanged(2);
        }
    }

    @Override
    public void onCouponList(Bean<CouponInfo> bean) {
        // The coupon counts only when the code is 200, data is non-null and status is 1. Anything
        // else gives null, which leads to 0 seconds, a hidden coupon row and a coupon amount of 0.
        CouponInfo.Coupon coupon = bean.getCode() == 200 && bean.getData() != null && bean.getData().getStatus() == 1 ? bean.getData().getCoupon() : null;
        remainingSeconds = coupon != null && coupon.getRemainTime() != null ? coupon.getRemainTime() : 0;
        getBinding().llCoupon.setVisibility(remainingSeconds > 0 ? View.VISIBLE : View.GONE);
        // coupon cannot be null here when remainingSeconds is above 0. For example, remainTime
        // 3600 and amount 10 shows the row, sets 10 on payView and starts the countdown.
        payView.setCouponAmount(remainingSeconds > 0 && coupon.getAmount() != null ? coupon.getAmount() : 0);
        // Cancels the previous countdown on every answer, including one that hides the row.
        if (countdown != null) {
            countdown.cancel(null);
        }
        if (remainingSeconds > 0) {
            getBinding().tvCouponPrice.setText(coupon.getAmount() + getString(R.string.coupon_amount));
            // Launched in the lifecycle scope, so it is cancelled when the activity is destroyed.
            // The job is kept in countdown so the next coupon answer can stop it.
            countdown = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, (scope, continuation) -> VipCountdownTaskKt.VipCountdownTask(this, continuation));
        }
    }

    @Override
    public void onCouponUsed(Bean<CouponInfo> bean) {
    }

    /**
     * After a paid order it reloads the type-2 list, and that reload fetches the coupon again
     * through onPayItems.
     */
    @Override
    void onPaid() {
        viewModel.onPayItemsReceived(2);
    }

    /**
     * One class backs two no-argument callbacks; id picks which, and target must be a Vip2Activity.
     */
    public static final class AgreementAction extends Lambda implements Function0 {
        public final int id;
        public final Object target;

        public AgreementAction(int id, Object activity) {
            super(0);
            this.id = id;
            this.target = activity;
        }

        @Override
        public final Object invoke() {
            switch (id) {
                case 0:
                    // Opens the page at AppConfig.webUrl. "base" is passed as the string "true", not a
                    // boolean.
                    Bundle bundle = new Bundle();
                    // The title comes from a format string filled with "lf". A null string gives
                    // an empty title.
                    String string = ((Vip2Activity) target).getString(R.string.recharge_agreement);
                    String title = string != null ? StringUtils.format(string, "lf") : "";
                    bundle.putString("title", title);
                    bundle.putString("url", AppConfig.webUrl);
                    bundle.putString("base", "true");
                    ActivityNavigator.instance.startActivityWithBundle(WebViewActivity.class, bundle);
                    return Unit.INSTANCE;
                case 1:
                    ((Vip2Activity) target).getViewModel().onPayItemsReceived(2);
                    return Unit.INSTANCE;
                // Any id other than 0 or 1 throws a NullPointerException.
                default:
                    throw null;
            }
        }
    }

    /**
     * id 0 shows page 0, id 2 shows page 1, and id 1 closes the activity. Other ids throw a
     * NullPointerException.
     */
    public static final class PageAction extends Lambda implements Function0 {
        public final int id;
        public final Object target;

        public PageAction(int id, Object activity) {
            super(0);
            this.id = id;
            this.target = activity;
        }

        @Override
        public final Object invoke() {
            switch (id) {
                case 0:
                    // The page index is one less than the id's order. Id 0 shows page 0 and id 2
                    // shows page 1.
                    Vip2Activity.getPresenter((Vip2Activity) target).selectPage(0);
                    return Unit.INSTANCE;
                case 1:
                    ((Vip2Activity) target).finish();
                    return Unit.INSTANCE;
                case 2:
                    Vip2Activity.getPresenter((Vip2Activity) target).selectPage(1);
                    return Unit.INSTANCE;
                default:
                    throw null;
            }
        }
    }
}
