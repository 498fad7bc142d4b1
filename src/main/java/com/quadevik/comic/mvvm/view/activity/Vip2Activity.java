package com.quadevik.comic.mvvm.view.activity;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.melvitix.tools.bean.Bean;
import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.CheckoutCounter;
import com.quadevik.comic.mvvm.model.bean.CouponInfo;
import com.quadevik.comic.mvvm.model.bean.PayItem;
import com.quadevik.comic.mvvm.model.bean.PayResult;
import com.quadevik.comic.mvvm.model.bean.UserInfo;
import com.quadevik.comic.mvvm.model.bean.VipPrivilege;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.base.NoteViewModel;
import app.bookshelf.util.DecodeDataKt;
import app.bookshelf.util.OrderPresenter;
import app.comic.api.CouponCallback;
import app.comic.api.PayCallback;
import app.comic.api.UserUpdateCallback;
import app.comic.core.config.AppConfig;
import app.comic.core.mvvm.view.util.AccountNavigator;
import app.comic.details.callbacks.Vip2RefreshCallback;
import app.comic.details.callbacks.Vip2ReloadAction;
import app.comic.details.callbacks.VipCountdownTaskKt;
import app.comic.viewmodel.CouponViewModel;
import app.comic.viewmodel.PayViewModel;
import app.comic.viewmodel.UserViewModel;
import app.dialog.pay.PayView;
import app.model.ErrorEvent;
import app.pay.Analytics;
import app.ui.adapter.VipPayItemAdapter;
import app.ui.adapter.VipPrivilegeAdapter;
import app.ui.base.BaseActivity;
import app.ui.binding.ActivityVip2Binding;
import app.util.ContextHelper;
import app.util2.AnalyticsHelper;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * VIP purchase screen {"form": where it was opened from, "comicId": the comic being read, or ""}: the user's member
 * state, the VIP coupon's countdown, two pages of privileges, the VIP pay items (pay/list type 2) and the recharge
 * agreement. Paying orders the chosen item through the chosen channel; the order's state on the server (asked when the
 * payment app answers) decides what the user is told: paid (the user is reloaded) or unpaid.
 */
public final class Vip2Activity extends BaseActivity<ActivityVip2Binding> implements PayCallback, CouponCallback,
        UserUpdateCallback {
    /** Seconds left of the user's VIP coupon; VipCountdownTask counts them down in tvCountdown. */
    public int remainingSeconds;
    private PayViewModel viewModel;
    private UserViewModel userViewModel;
    private CouponViewModel couponViewModel;
    private final PagePresenter presenter = new PagePresenter();
    private VipPayItemAdapter adapter;
    private PayView payView;
    private OrderPresenter orderPresenter;
    private PayItem payItem;
    private String comicId;
    private int payType;
    private boolean payPending;
    private Job countdown;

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
        comicId = String.valueOf(getIntent().getStringExtra("comicId") == null ? "" : getIntent().getStringExtra("comicId"));
        JSONObject show = new JSONObject(Collections.singletonMap("vipPage", String.valueOf(getIntent().getStringExtra("form"))));
        AnalyticsHelper.addCommonParams(show);
        Analytics.track("PageShow", show);
        viewModel = NoteViewModel.get(this, PayViewModel.class);
        userViewModel = NoteViewModel.get(this, UserViewModel.class);
        couponViewModel = NoteViewModel.get(this, CouponViewModel.class);
        orderPresenter = new OrderPresenter(this);
        payView = new PayView(this);
        payView.setOnPayAction((mode, id, miniAppId, path) -> {
            payType = mode;
            if (orderPresenter.isAvailable()) {
                payPending = true;
                viewModel.onOrderCreated(comicId, mode, id);
            }
            payView.refresh();
            return Unit.INSTANCE;
        });
        adapter = new VipPayItemAdapter(this, 2);
        adapter.listener = (view, binding, item, position) -> select(position);
        getBinding().rv.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rv.setAdapter(adapter);
        VipPrivilegeAdapter privileges = new VipPrivilegeAdapter(this);
        getBinding().vpPrivilege.setAdapter(privileges);
        privileges.setItems(Arrays.asList(
                privilegePage("全场任看", "闪亮头衔", "福利视频", "去除广告"),
                privilegePage("解锁免费", "隐私模式", "免费下载", "更多权益")));
        presenter.selectPage(0);
        showUser(AppConfig.userInfo);
        viewModel.onPayItemsReceived(2);
    }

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
        for (View v : Arrays.asList(getBinding().ivBack, getBinding().tvPageOne, getBinding().tvPageTwo,
                getBinding().tvRetry, getBinding().tvPay)) {
            v.setOnClickListener(this);
        }
        getBinding().tvAgreement.setOnClickListener(v -> new Vip2Activity$2(0, this).invoke());
    }

    @Override
    public void onClick(View view) {
        if (view == getBinding().ivBack) {
            new Vip2Activity$7(1, this).invoke();
        } else if (view == getBinding().tvPageOne) {
            new Vip2Activity$7(0, this).invoke();
        } else if (view == getBinding().tvPageTwo) {
            new Vip2Activity$7(2, this).invoke();
        } else if (view == getBinding().tvRetry) {
            new Vip2ReloadAction(this).invoke();
        } else if (view == getBinding().tvPay) {
            if (AppConfig.userInfo == null) {
                AccountNavigator.INSTANCE.openLogin(this);
            } else if (payItem == null) {
                ContextHelper.showToast(getString(R.string.pay_choose_item));
            } else {
                viewModel.onPayUrlReceived("");
            }
        }
    }

    private void select(int position) {
        adapter.resetChecked();
        adapter.getChecked().set(position, true);
        adapter.setSelectedIndex(position);
        payItem = adapter.items.get(position) instanceof PayItem ? (PayItem) adapter.items.get(position) : null;
        adapter.notifyDataSetChanged();
    }

    private void showUser(UserInfo user) {
        getBinding().tvUser.setText(user != null && user.getIsvip() > 1
                ? getString(R.string.vip_member_until) + user.getVipetime() : getString(R.string.vip_not_member));
    }

    @Override
    public void onPayItems(Bean<List<PayItem>> bean) {
        boolean ok = bean.getCode() == 200 && bean.getData() != null;
        getBinding().tvRetry.setVisibility(ok ? View.GONE : View.VISIBLE);
        if (!ok) {
            ContextHelper.showToast(bean.getMsg());
            return;
        }
        adapter.setItems(bean.getData());
        if (!bean.getData().isEmpty()) {
            select(0);
        }
        couponViewModel.onPositionChanged(2);
    }

    @Override
    public void onCouponList(Bean<CouponInfo> bean) {
        CouponInfo.Coupon coupon = bean.getCode() == 200 && bean.getData() != null && bean.getData().getStatus() == 1 ? bean.getData().getCoupon() : null;
        remainingSeconds = coupon != null && coupon.getRemainTime() != null ? coupon.getRemainTime() : 0;
        getBinding().llCoupon.setVisibility(remainingSeconds > 0 ? View.VISIBLE : View.GONE);
        payView.setCouponAmount(remainingSeconds > 0 && coupon.getAmount() != null ? coupon.getAmount() : 0);
        if (countdown != null) {
            countdown.cancel(null);
        }
        if (remainingSeconds > 0) {
            getBinding().tvCouponPrice.setText(coupon.getAmount() + getString(R.string.coupon_amount));
            countdown = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, (scope, continuation) -> VipCountdownTaskKt.VipCountdownTask(this, continuation));
        }
    }

    @Override
    public void onCouponUsed(Bean<CouponInfo> bean) {
    }

    @Override
    public void onPayUrl(Bean<String> bean) {
        List<CheckoutCounter> channels = bean.getCode() == 200 && bean.getData() != null
                ? AnalyticsHelper.fromJson(DecodeDataKt.decodeData(bean.getData()), new TypeToken<List<CheckoutCounter>>() {
        }) : null;
        if (channels == null || channels.isEmpty()) {
            ContextHelper.showToast(bean.getMsg());
            return;
        }
        payView.setItems(channels);
        payView.setSelected(payItem);
        payView.getPayPopupView().refresh();
    }

    @Override
    public void onOrderCreated(Bean<String> bean) {
        if (bean.getCode() != 200 || bean.getData() == null) {
            payPending = false;
            ContextHelper.showToast(bean.getMsg());
        } else if (payType == 2) {
            orderPresenter.onOrderResult(bean.getData());
        } else if (payType == 5 || payType == 7) {
            orderPresenter.onOrderFailed(bean.getData());
        } else {
            orderPresenter.onOrderStarted(bean.getData());
        }
    }

    /** 133: the payment app answered; the server says whether the order is paid. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ErrorEvent<Object> event) {
        if (event.code == 133 && payPending) {
            payPending = false;
            viewModel.onPayResultQueried();
        }
    }

    @Override
    public void onPayResult(Bean<PayResult> bean) {
        if (bean.getCode() == 200 && bean.getData() != null && bean.getData().getOrderStatus() == 1) {
            ContextHelper.showToast(getString(R.string.pay_success));
            userViewModel.onClear();
            viewModel.onPayItemsReceived(2);
        } else {
            ContextHelper.showToast(getString(R.string.pay_unpaid));
        }
    }

    @Override
    public void onUserInfo(Bean<UserInfo> bean) {
        if (bean.getCode() == 200) {
            showUser(bean.getData());
        }
    }

    @Override
    public void onStringResult(Bean<String> bean) {
    }

    @Override
    public void onError(Throwable e) {
        ContextHelper.showToast("网络不稳定，请稍后再试");
    }
}
