/*
 * Lists all comics of one recommend row in a three-column grid. Items are loaded 30 per page
 * through RecommendListViewModel, with the row's "id" extra and the page counter. Pull to refresh
 * resets the counter to 1 and load more raises it. onBannerListLoaded replaces the list on page 1
 * and appends on later pages. An interstitial ad is requested once when the screen opens.
 */
package com.quadevik.comic.mvvm.view.activity;



import app.helper.AdLoader;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.quadevik.comic.mvvm.model.bean.BannerInfo;

import java.util.List;

import app.base.NoteViewModel;
import app.comic.api.BannerCallback;
import app.comic.api.PagedCallback;
import app.comic.details.callbacks.RecommendInterstitialAdListener;
import app.ui.adapter.RecommendChild2Adapter;
import app.ui.base.BaseActivity;
import app.ui.binding.SpaceListBinding2;
import app.util.BannerClickHandler;
import app.viewmodel.RecommendListViewModel;

/**
 * All comics of one home recommend row ("title", "id" from its "more" link), page by page: pull to refresh, load
 * more; a comic opens its details.
 */
public final class RecommendListActivity extends BaseActivity<SpaceListBinding2> implements BannerCallback {
    public RecommendChild2Adapter adapter;
    public PagedCallback viewModel;
    public String id;
    /**
     * This is the page that the next onBannerListLoaded result belongs to. It decides whether that
     * result replaces the list or is appended.
     */
    public int page = 1;

    @Override
    public SpaceListBinding2 createBinding() {
        return SpaceListBinding2.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // The system status bar height is looked up by name. When it is not found, no top padding
        // is added.
        int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        getBinding().frameContainer.setPadding(0, statusBarId > 0 ? getResources().getDimensionPixelSize(statusBarId) : 0, 0, 0);
        getBinding().titleText.setText(getIntent().getStringExtra("title"));
        id = getIntent().getStringExtra("id");
        adapter = new RecommendChild2Adapter(this, 0);
        getBinding().spaceList.setLayoutManager(new GridLayoutManager(this, 3));
        getBinding().spaceList.setAdapter(adapter);
        viewModel = NoteViewModel.get(this, RecommendListViewModel.class);
        // The first page is requested as soon as the view is set up, with 30 items per page. A
        // page of 30 fills ten rows of the three-column grid.
        viewModel.onPagedLoad(id, page, 30);
        loadInterstitialAd();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindListeners() {
        getBinding().image.setOnClickListener(this);
        getBinding().springLayout.setRefreshEnabled(true);
        getBinding().springLayout.setLoadMoreEnabled(true);
        getBinding().springLayout.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 before the request makes the result replace the whole list rather
                // than append.
                page = 1;
                viewModel.onPagedLoad(id, page, 30);
            }

            @Override
            public void onLoadMore() {
                // The counter rises before the request. For example, after pages 1 and 2, the next
                // load more asks for page 3 and appends it.
                page++;
                viewModel.onPagedLoad(id, page, 30);
            }
        });
        // Items are passed to the click handler as BannerInfo, the type the loaded lists hold.
        adapter.listener = (view, binding, data, position) -> BannerClickHandler.handleClick((BannerInfo) data);
    }

    @Override
    public void onClick(View view) {
        if (view == getBinding().image) {
            finish();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBannerListLoaded(Bean<List<BannerInfo>> bean) {
        if (bean.getCode() == 200 && bean.getData() != null) {
            // On page 1 even an empty list replaces the items, so a refresh can clear the grid. On
            // later pages an empty result changes nothing.
            if (page == 1) {
                adapter.setItems(bean.getData());
            } else if (!bean.getData().isEmpty()) {
                adapter.addItems(bean.getData());
            }
        }
    }

    /**
     * Failures are not shown, and the list keeps what it had.
     */
    @Override
    public void onError(Throwable e) {
    }

    private void loadInterstitialAd() {
        AdLoader.loadInterstitial(this, "YOUR_INTERSTITIAL_POS_ID", new RecommendInterstitialAdListener(this));
    }
}
