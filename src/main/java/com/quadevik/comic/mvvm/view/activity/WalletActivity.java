package com.quadevik.comic.mvvm.view.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.melvitix.tools.bean.Bean;
import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.AD;
import com.quadevik.comic.mvvm.model.bean.CheckoutCounter;
import com.quadevik.comic.mvvm.model.bean.PayItem;
import com.quadevik.comic.mvvm.model.bean.PayResult;
import com.quadevik.comic.mvvm.model.bean.UserInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.base.NoteViewModel;
import app.bookshelf.util.DecodeDataKt;
import app.bookshelf.util.OrderPresenter;
import app.comic.api.AdCallback;
import app.comic.api.PayCallback;
import app.comic.api.UserUpdateCallback;
import app.comic.core.config.AppConfig;
import app.comic.core.mvvm.view.util.AccountNavigator;
import app.comic.core.mvvm.view.widget.dialog.RefreshCallbacks;
import app.comic.details.callbacks.WalletClickHandler;
import app.comic.details.callbacks.WalletHost;
import app.comic.viewmodel.AdViewModel;
import app.comic.viewmodel.PayViewModel;
import app.comic.viewmodel.UserViewModel;
import app.dialog.PresenterHolder;
import app.dialog.pay.PayView;
import app.model.ErrorEvent;
import app.pay.Analytics;
import app.ui.adapter.VipPayItemAdapter;
import app.ui.base.BaseActivity;
import app.ui.binding.ActivityWalletBinding;
import app.util.ContextHelper;
import app.util2.AnalyticsHelper;
import kotlin.Unit;

/**
 * Wallet (coins) screen {"form": where it was opened from, "comicId": the comic being read, or ""}: the user's coin
 * balance, an ad banner, the coin packages (pay/list type 1). Buying a package goes as on the VIP page: the server's
 * order decides what the user is told, and only a paid order brings coins. A tourist is first asked to log in.
 */
public final class WalletActivity extends BaseActivity<ActivityWalletBinding> implements PayCallback, UserUpdateCallback,
        AdCallback {
    /** The ad position of the wallet's banner. */
    private static final String BANNER_POSITION = "15";
    public PresenterHolder presenterHolder;
    private PayViewModel viewModel;
    private UserViewModel userViewModel;
    private VipPayItemAdapter adapter;
    private PayView payView;
    private OrderPresenter orderPresenter;
    private PayItem payItem;
    private String comicId;
    private int payType;
    private boolean payPending;

    public static PayViewModel getViewModel(WalletActivity activity) {
        return activity.viewModel;
    }

    public static UserViewModel getPresenter(WalletActivity activity) {
        return activity.userViewModel;
    }

    @Override
    public ActivityWalletBinding createBinding() {
        return ActivityWalletBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        comicId = getIntent().getStringExtra("comicId") == null ? "" : getIntent().getStringExtra("comicId");
        JSONObject show = new JSONObject(Collections.singletonMap("walletPage", String.valueOf(getIntent().getStringExtra("form"))));
        AnalyticsHelper.addCommonParams(show);
        Analytics.track("PageShow", show);
        viewModel = NoteViewModel.get(this, PayViewModel.class);
        userViewModel = NoteViewModel.get(this, UserViewModel.class);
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
        adapter = new VipPayItemAdapter(this, 1);
        adapter.listener = (view, binding, item, position) -> select(position);
        getBinding().rv.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rv.setAdapter(adapter);
        getBinding().banner.setImageLoader(new WalletActivity$5());
        showBalance(AppConfig.userInfo);
        viewModel.onPayItemsReceived(1);
        NoteViewModel.get(this, AdViewModel.class).onUrlReceived(BANNER_POSITION);
        if (AppConfig.userInfo != null) {
            userViewModel.onClear();
        }
    }

    @Override
    public void bindListeners() {
        getBinding().springLayout.setRefreshEnabled(true);
        getBinding().springLayout.setOnRefreshLoadMoreListener((RefreshCallbacks.Listener) () -> userViewModel.onClear());
        getBinding().ivBack.setOnClickListener(this);
        getBinding().tvPay.setOnClickListener(this);
        getBinding().tvAgreement.setOnClickListener(v -> new WalletActivity$1(0, this).invoke());
    }

    @Override
    public void onClick(View view) {
        if (view == getBinding().ivBack) {
            finish();
        } else if (AppConfig.userInfo == null) {
            AccountNavigator.INSTANCE.openLogin(this);
        } else if (payItem == null) {
            ContextHelper.showToast(getString(R.string.pay_choose_item));
        } else if (AppConfig.userInfo.isTourist() == 1) {
            presenterHolder = new PresenterHolder(this);
            presenterHolder.action = new WalletClickHandler(new WalletHost(this));
        } else {
            viewModel.onPayUrlReceived("");
        }
    }

    private void select(int position) {
        adapter.resetChecked();
        adapter.getChecked().set(position, true);
        adapter.setSelectedIndex(position);
        payItem = (PayItem) adapter.items.get(position);
        adapter.notifyDataSetChanged();
    }

    private void showBalance(UserInfo user) {
        getBinding().tvBalance.setText(getString(R.string.wallet_balance) + (user == null ? 0 : user.getScore()));
    }

    @Override
    public void onAds(Bean<List<AD>> bean) {
        List<AD> ads = bean.getCode() == 200 && bean.getData() != null ? bean.getData() : Collections.emptyList();
        getBinding().banner.setVisibility(ads.isEmpty() ? View.GONE : View.VISIBLE);
        if (!ads.isEmpty()) {
            List<String> images = new ArrayList<>();
            for (AD ad : ads) {
                images.add(ad.getIcon());
            }
            getBinding().banner.setOnItemClickListener(new WalletActivity$2(ads));
            getBinding().banner.setImages(images);
            getBinding().banner.start();
        }
    }

    @Override
    public void onPayItems(Bean<List<PayItem>> bean) {
        if (bean.getCode() != 200 || bean.getData() == null) {
            ContextHelper.showToast(bean.getMsg());
            return;
        }
        adapter.setItems(bean.getData());
        if (!bean.getData().isEmpty()) {
            select(0);
        }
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
        } else {
            ContextHelper.showToast(getString(R.string.pay_unpaid));
        }
    }

    @Override
    public void onUserInfo(Bean<UserInfo> bean) {
        if (bean.getCode() == 200) {
            showBalance(bean.getData());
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
