/*
 * Base for screens that sell pay items. A subclass calls setUpPay first, because every later
 * callback relies on the view models, presenter, pay sheet and adapter it creates. The flow runs
 * in order: showPayItems fills the list and selects a row into payItem; onPayUrl loads the
 * channels into PayView; a pay action asks the view model for an order; onOrderCreated passes the
 * order data to OrderPresenter according to the chosen mode. An ErrorEvent with code 133 then
 * triggers a single status query, and onPayResult reports its outcome. payType and payPending
 * carry state from the pay action through to these later callbacks.
 */
package com.quadevik.comic.mvvm.view.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.gson.reflect.TypeToken;
import com.melvitix.tools.bean.Bean;
import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.CheckoutCounter;
import com.quadevik.comic.mvvm.model.bean.PayItem;
import com.quadevik.comic.mvvm.model.bean.PayResult;
import com.quadevik.comic.mvvm.model.bean.UserInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

import app.base.NoteViewModel;
import app.bookshelf.util.DecodeDataKt;
import app.bookshelf.util.OrderPresenter;
import app.comic.api.PayCallback;
import app.comic.api.UserUpdateCallback;
import app.comic.viewmodel.PayViewModel;
import app.comic.viewmodel.UserViewModel;
import app.dialog.pay.PayView;
import app.model.ErrorEvent;
import app.pay.Analytics;
import app.ui.adapter.VipPayItemAdapter;
import app.ui.base.BaseActivity;
import app.util.ContextHelper;
import app.util2.AnalyticsHelper;
import kotlin.Unit;

/**
 * What the VIP and wallet screens share {"form": where it was opened from, "comicId": the comic being read, or ""}:
 * the pay items of a pay/list type, the checkout sheet with the server's channels, the order through the chosen
 * channel, and the order's state on the server (asked when the payment app answers), which decides what the user is
 * told: paid (the user is reloaded) or unpaid.
 */
public abstract class PayActivity<B extends ViewBinding> extends BaseActivity<B> implements PayCallback,
        UserUpdateCallback {
    /**
     * These fields are package-private so subclasses in this package can use them directly. All of
     * them stay null until setUpPay runs.
     */
    PayViewModel viewModel;
    UserViewModel userViewModel;
    VipPayItemAdapter adapter;
    PayItem payItem;
    PayView payView;
    private OrderPresenter orderPresenter;
    private String comicId;
    private int payType;
    /**
     * Set only when an order request actually goes out, and cleared on a failed order or on the
     * first 133 event. Because of this, stray or repeated events never start a status query.
     */
    private boolean payPending;

    /** Reports the page shown (under {@code page}); the pay items of {@code type} go in {@code list}. */
    void setUpPay(String page, int type, RecyclerView list) {
        // comicId is never null afterwards. A missing extra becomes "", which is what gets sent
        // with the order.
        comicId = getIntent().getStringExtra("comicId") == null ? "" : getIntent().getStringExtra("comicId");
        // String.valueOf turns a missing "form" into the text "null". For example, page "vip" with
        // no form tracks {"vip":"null"}.
        JSONObject show = new JSONObject(Collections.singletonMap(page, String.valueOf(getIntent().getStringExtra("form"))));
        AnalyticsHelper.addCommonParams(show);
        Analytics.track("PageShow", show);
        viewModel = NoteViewModel.get(this, PayViewModel.class);
        userViewModel = NoteViewModel.get(this, UserViewModel.class);
        orderPresenter = new OrderPresenter(this);
        payView = new PayView(this);
        payView.setOnPayAction((mode, id, miniAppId, path) -> {
            // The mode is recorded even when no order is sent, so onOrderCreated always branches
            // on the latest mode picked.
            payType = mode;
            // When the presenter reports it is unavailable, no order is requested and payPending
            // stays false. The sheet is still refreshed below.
            if (orderPresenter.isAvailable()) {
                payPending = true;
                viewModel.onOrderCreated(comicId, mode, id);
            }
            payView.refresh();
            return Unit.INSTANCE;
        });
        adapter = new VipPayItemAdapter(this, type);
        adapter.listener = (view, binding, item, position) -> select(position);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    /** Shows the user's member state or balance. */
    abstract void showUser(UserInfo user);

    /** After a paid order, besides reloading the user. */
    void onPaid() {
    }

    private void select(int position) {
        adapter.resetChecked();
        adapter.getChecked().set(position, true);
        adapter.setSelectedIndex(position);
        // A row that is not a PayItem leaves payItem null. That null is what onPayUrl then passes
        // to setSelected.
        payItem = adapter.items.get(position) instanceof PayItem ? (PayItem) adapter.items.get(position) : null;
        // The whole list is redrawn because resetChecked may have cleared the check on any earlier
        // row.
        adapter.notifyDataSetChanged();
    }

    /** Lists the pay items and chooses the first; false (the user is told) when the server gave none. */
    boolean showPayItems(Bean<List<PayItem>> bean) {
        if (bean.getCode() != 200 || bean.getData() == null) {
            ContextHelper.showToast(bean.getMsg());
            return false;
        }
        adapter.setItems(bean.getData());
        // An empty but successful list still returns true. Nothing is selected, and payItem keeps
        // any earlier value.
        if (!bean.getData().isEmpty()) {
            select(0);
        }
        return true;
    }

    @Override
    public void onPayUrl(Bean<String> bean) {
        // The channel list arrives as an encoded string, which is decoded and then parsed from
        // JSON. A non-200 code, null data or an empty result all end with the server's message
        // shown as a toast.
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
        // Clearing payPending means a later 133 event will not query a failed order.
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
        // payPending is cleared before querying, so each order gets exactly one status query
        // however many 133 events arrive.
        if (event.code == 133 && payPending) {
            payPending = false;
            viewModel.onPayResultQueried();
        }
    }

    @Override
    public void onPayResult(Bean<PayResult> bean) {
        // Only orderStatus 1 counts as paid. A failed call, missing data or any other status shows
        // the unpaid message.
        if (bean.getCode() == 200 && bean.getData() != null && bean.getData().getOrderStatus() == 1) {
            ContextHelper.showToast(getString(R.string.pay_success));
            userViewModel.onClear();
            // This hook runs after the user view model is told to clear. Subclasses add their own
            // refresh here, and the default does nothing.
            onPaid();
        } else {
            ContextHelper.showToast(getString(R.string.pay_unpaid));
        }
    }

    @Override
    public void onUserInfo(Bean<UserInfo> bean) {
        // A non-200 answer is ignored and the screen keeps its current user. Even a 200 answer may
        // pass null data to showUser.
        if (bean.getCode() == 200) {
            showUser(bean.getData());
        }
    }

    @Override
    public void onStringResult(Bean<String> bean) {
    }

    /**
     * Every failure from either view model shows the same fixed network-error toast, whatever the
     * exception.
     */
    @Override
    public void onError(Throwable e) {
        ContextHelper.showToast("网络不稳定，请稍后再试");
    }
}
