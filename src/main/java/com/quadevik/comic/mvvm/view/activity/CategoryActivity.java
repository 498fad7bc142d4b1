/*
 * Opens the category browser by placing a HomeCategoryFragment in a FrameLayout built in code. It
 * then reports a PageShow event with the caller's type and starts loading an interstitial ad. The
 * fragment is attached synchronously in initView, because onStart calls into it right afterwards.
 */
package com.quadevik.comic.mvvm.view.activity;



import app.helper.AdLoader;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.R;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

import app.bookshelf.ui.HomeCategoryFragment;
import app.comic.details.callbacks.CategoryAdListener;
import app.pay.Analytics;
import app.ui.base.BaseActivity;
import app.util2.AnalyticsHelper;

/**
 * Category browse screen: hosts HomeCategoryFragment (tag rows over the comic grid) and loads its interstitial.
 * Opened from the home button row and from the home lists' footers, which pass "type" (hot / tanbi: the tab they
 * came from).
 */
public final class CategoryActivity extends BaseActivity<ViewBinding> {
    public HomeCategoryFragment fragment;

    @Override
    public ViewBinding createBinding() {
        FrameLayout root = new FrameLayout(this);
        // The container needs this id because the fragment transaction finds its host view by id.
        root.setId(R.id.fl_container);
        return () -> root;
    }

    @Override
    public void initView() {
        fragment = new HomeCategoryFragment();
        // commitNow attaches the fragment before returning, so the fragment is in place by the
        // time onStart marks it visible.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commitNow();
        String type = getIntent().getStringExtra("type");
        Map<String, Object> params = new LinkedHashMap<>();
        // When the caller passed no type, the event carries an empty value instead of null.
        params.put("categoryPage", type == null ? "" : type);
        JSONObject json = new JSONObject(params);
        AnalyticsHelper.addCommonParams(json);
        Analytics.track("PageShow", json);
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

    private void loadInterstitialAd() {
        AdLoader.loadInterstitial(this, "YOUR_INTERSTITIAL_POS_ID", new CategoryAdListener(this));
    }
}
