/*
 * Hosts FreeComicFragment in a container built in code and starts an interstitial load once the
 * fragment is in place. onStart then marks the fragment visible each time the screen starts.
 */
package com.quadevik.comic.mvvm.view.activity;



import app.helper.AdLoader;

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
    /**
     * Null until initView; onStart dereferences it, so initView must have run first.
     */
    public FreeComicFragment fragment;

    @Override
    public ViewBinding createBinding() {
        // The container has no layout file; giving it fl_container lets the fragment transaction
        // find it.
        FrameLayout root = new FrameLayout(this);
        root.setId(R.id.fl_container);
        return () -> root;
    }

    @Override
    public void initView() {
        fragment = new FreeComicFragment();
        // commitNow attaches the fragment synchronously, so it is attached by the time onStart
        // marks it visible.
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

    private void loadInterstitialAd() {
        AdLoader.loadInterstitial(this, "YOUR_INTERSTITIAL_POS_ID", new FreeAdListener(this));
    }
}
