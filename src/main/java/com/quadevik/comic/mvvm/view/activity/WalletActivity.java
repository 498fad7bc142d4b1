/*
 * Builds the coin wallet page on top of PayActivity, using pay list type 1. initView starts three
 * independent loads: the packages, the banner ads for one position and, for a logged-in user, a
 * fresh user record. Their answers come back through onPayItems, onAds and the user path that ends
 * in showUser. Pull-to-refresh reloads only the user. Each pay click runs a chain of checks before
 * an order is placed.
 */
package com.quadevik.comic.mvvm.view.activity;

import android.view.View;

import com.melvitix.tools.bean.Bean;
import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.AD;
import com.quadevik.comic.mvvm.model.bean.PayItem;
import com.quadevik.comic.mvvm.model.bean.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.base.NoteViewModel;
import app.comic.api.AdCallback;
import app.comic.core.config.AppConfig;
import app.comic.core.mvvm.view.util.AccountNavigator;
import app.comic.core.mvvm.view.widget.dialog.RefreshCallbacks;
import app.comic.details.callbacks.WalletClickHandler;
import app.comic.details.callbacks.WalletHost;
import app.comic.viewmodel.AdViewModel;
import app.comic.viewmodel.PayViewModel;
import app.comic.viewmodel.UserViewModel;
import app.dialog.PresenterHolder;
import app.ui.binding.ActivityWalletBinding;
import app.util.ContextHelper;
import android.os.Bundle;
import app.util2.ActivityNavigator;
import app.util.StringUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.melvitix.tools.widget.banner.Banner;
import app.util.BannerClickHandler;
import android.content.Context;
import android.widget.ImageView;
import app.banner.ImageLoader;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wallet (coins) screen {"form": where it was opened from, "comicId": the comic being read, or ""}: the user's coin
 * balance, an ad banner, the coin packages (pay/list type 1). Buying a package goes as on the VIP page: the server's
 * order decides what the user is told, and only a paid order brings coins. A tourist is first asked to log in.
 */
public final class WalletActivity extends PayActivity<ActivityWalletBinding> implements AdCallback {
    /** The ad position of the wallet's banner. */
    private static final String BANNER_POSITION = "15";
    /**
     * Created only on a tourist's pay click, and replaced by a new holder on each such click.
     */
    public PresenterHolder presenterHolder;

    /**
     * Static accessors let outside helpers reach the activity's view models. getPresenter returns
     * userViewModel.
     */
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
        // Type 1 matches the onPayItemsReceived call below.
        setUpPay("walletPage", 1, getBinding().rv);
        // The loader is installed before onAds can hand the banner any images.
        getBinding().banner.setImageLoader(new BannerImageLoader());
        showUser(AppConfig.userInfo);
        viewModel.onPayItemsReceived(1);
        // The answer arrives in onAds.
        NoteViewModel.get(this, AdViewModel.class).onUrlReceived(BANNER_POSITION);
        // A guest skips the reload, and the balance stays at 0 from showUser(null).
        if (AppConfig.userInfo != null) {
            userViewModel.onClear();
        }
    }

    @Override
    public void bindListeners() {
        getBinding().springLayout.setRefreshEnabled(true);
        // Refreshing reloads the user (the balance) only. The packages and ads are not asked for
        // again.
        getBinding().springLayout.setOnRefreshLoadMoreListener((RefreshCallbacks.Listener) () -> userViewModel.onClear());
        getBinding().ivBack.setOnClickListener(this);
        getBinding().tvPay.setOnClickListener(this);
        getBinding().tvAgreement.setOnClickListener(v -> new AgreementAction(0, this).invoke());
    }

    @Override
    public void onClick(View view) {
        // Only ivBack and tvPay use this listener, so every other click is a pay attempt. The
        // checks run in order: login, item chosen, tourist account, and only then the order.
        if (view == getBinding().ivBack) {
            finish();
        } else if (AppConfig.userInfo == null) {
            AccountNavigator.INSTANCE.openLogin(this);
        } else if (payItem == null) {
            ContextHelper.showToast(getString(R.string.pay_choose_item));
        } else if (AppConfig.userInfo.isTourist() == 1) {
            // A tourist account does not order here. It gets a holder whose action is a
            // WalletClickHandler wrapping this activity.
            presenterHolder = new PresenterHolder(this);
            presenterHolder.action = new WalletClickHandler(new WalletHost(this));
        } else {
            viewModel.onPayUrlReceived("");
        }
    }

    @Override
    void showUser(UserInfo user) {
        // For example, a score of 120 shows the balance label followed by 120. A null user shows
        // 0.
        getBinding().tvBalance.setText(getString(R.string.wallet_balance) + (user == null ? 0 : user.getScore()));
    }

    @Override
    public void onAds(Bean<List<AD>> bean) {
        // A non-200 code or null data becomes an empty list. That hides the banner and leaves its
        // earlier images and listener as they were.
        List<AD> ads = bean.getCode() == 200 && bean.getData() != null ? bean.getData() : Collections.emptyList();
        getBinding().banner.setVisibility(ads.isEmpty() ? View.GONE : View.VISIBLE);
        if (!ads.isEmpty()) {
            List<String> images = new ArrayList<>();
            // The images keep the ads' order, so banner position i matches ads.get(i) in the click
            // listener.
            for (AD ad : ads) {
                images.add(ad.getIcon());
            }
            // The listener and images are set before start, and each answer installs a listener
            // over its own list.
            getBinding().banner.setOnItemClickListener(new BannerClickListener(ads));
            getBinding().banner.setImages(images);
            getBinding().banner.start();
        }
    }

    @Override
    public void onPayItems(Bean<List<PayItem>> bean) {
        // The boolean from showPayItems is ignored here, so this page has no retry view and no
        // coupon step.
        showPayItems(bean);
    }

    /**
     * Two WalletActivity callbacks in one class. id 0 opens the web page, and id 1 reloads the user
     * (the balance).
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
                    Bundle bundle = new Bundle();
                    String string = ((WalletActivity) target).getString(R.string.recharge_agreement);
                    String title = string != null ? StringUtils.format(string, "lf") : "";
                    bundle.putString("title", title);
                    bundle.putString("url", AppConfig.webUrl);
                    // "base" is a string extra, not a boolean.
                    bundle.putString("base", "true");
                    ActivityNavigator.instance.startActivityWithBundle(WebViewActivity.class, bundle);
                    return Unit.INSTANCE;
                case 1:
                    // Reloads the user, the same call that pull-to-refresh makes.
                    WalletActivity.getPresenter((WalletActivity) target).onClear();
                    return Unit.INSTANCE;
                // Any id other than 0 or 1 throws a NullPointerException.
                default:
                    throw null;
            }
        }
    }

    public static final class BannerClickListener implements Banner.ItemClickListener {
        /**
         * Holds the ads list from the onAds call that created this listener.
         */
        public final List items;

        public BannerClickListener(List items) {
            this.items = items;
        }

        @Override
        public void onItemClick(View view, int i) {
            // The position must index items, and that entry must be an AD, or the click throws.
            BannerClickHandler.handleClick((AD) items.get(i));
        }
    }

    public static final class BannerImageLoader implements ImageLoader {
        @Override
        public void displayImage(Context context, Object obj, ImageView imageView) {
            // Null arguments fail here before any request starts.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(obj, "path");
            Intrinsics.checkNotNullParameter(imageView, "imageView");
            // The path object goes to the loader unconverted, whatever its type.
            Glide.with(context).load(obj).into(imageView);
        }
    }
}
