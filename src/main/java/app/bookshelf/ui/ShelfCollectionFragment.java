/*
 * Shows the user's comic shelf in a three-column grid with pull-to-refresh, 30-item paging, a
 * multi-select delete mode, a recommendations grid and an ad banner. initViews fetches the view
 * models and builds both adapters, and initListeners then wires the refresh and click listeners
 * and fills the shelf from a first-page copy kept in SharedPreferences. Results arrive through the
 * callback methods: onPageResult replaces or appends shelf items and refreshes the stored copy,
 * onComicsLoaded fills the recommendations, and onAds picks which banner card to show. Selection
 * lives in adapter.selection, which runs parallel to adapter.items. updateCheckAllText and
 * updateSelectionUi derive allChecked and hasSelection from it, and onUrlLoaded removes the
 * selected entries.
 */
package app.bookshelf.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import app.banner.ImageLoader;
import app.ui.base.BaseBindingAdapter;
import app.base.BaseFragment;
import app.base.NoteViewModel;
import app.comic.api.AdCallback;
import app.comic.api.ComicListCallback;
import app.comic.api.DoneCallback;
import app.comic.api.ReadCallback;
import app.comic.api.SizeLabelCallback;
import app.comic.api.UrlCallback;
import app.comic.core.config.AppConfig;
import app.dialog.UnfavoriteDialog;
import app.model.ErrorEvent;
import com.quadevik.comic.GlideApp;
import app.util2.ActivityNavigator;
import app.nav.CacheStore;
import app.util2.AnalyticsHelper;
import app.ui.ToolbarVisibilityListener;
import app.ui.adapter.ComicListAdapter;
import app.ui.adapter.ShelfAdapter;
import app.ui.binding.HomeBinding;
import app.ui.binding.OrderItemBinding;
import app.ui.binding.RatioImageBinding;
import app.util.BannerClickHandler;
import app.util.ContextHelper;
import app.util.StringUtils;
import app.viewmodel.ComicViewModel;
import app.viewmodel.LikeViewModel;
import app.viewmodel.ShelfDataViewModel;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.AD;
import com.quadevik.comic.mvvm.model.bean.Comic;
import com.quadevik.comic.mvvm.model.bean.Page;
import com.quadevik.comic.mvvm.model.bean.UserInfo;
import com.quadevik.comic.mvvm.view.activity.ComicDetailsActivity;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.banner.Banner;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ShelfCollectionFragment extends BaseFragment<HomeBinding>
        implements ReadCallback,
        ComicListCallback,
        AdCallback {

    /**
     * Page number of the latest shelf request. loadFirstPage resets it to 1 and onLoadMore raises
     * it before asking for the next 30 items, and onPageResult reads it to choose between
     * replacing and appending.
     */
    public int page;
    /**
     * True only when the shelf is non-empty and updateCheckAllText found no false entry in
     * adapter.selection. The select-all click sets every entry to its opposite.
     */
    public boolean allChecked;
    /**
     * The shelf's first page, either read from the stored copy in initListeners or taken from a
     * page-1 result.
     */
    public List<Comic> comics;
    public ShelfAdapter adapter;
    public ComicListAdapter likeAdapter;

    public UserInfo userInfo;
    /**
     * ShelfDataViewModel seen through SizeLabelCallback. onSizeChanged(page, 30) is the call that
     * requests a shelf page.
     */
    public SizeLabelCallback viewModel;
    /**
     * LikeViewModel, whose onDone is called by updateEmptyView each time the shelf turns out
     * empty.
     */
    public DoneCallback likeViewModel;
    /**
     * ComicViewModel; initListeners calls onUrlReceived with "15" once the listeners are in place.
     */
    public UrlCallback pageTracker;
    /**
     * Gets onShow after every page result and onHide after a successful delete. Both calls are
     * skipped while this is null.
     */
    public ToolbarVisibilityListener loadListener;

    /**
     * Set by updateSelectionUi when at least one item is selected. The delete panel click does
     * nothing while it is false.
     */
    public boolean hasSelection;

    @Override
    public HomeBinding createBinding() {
        return HomeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListeners() {
        // initListeners uses adapter, viewModel and likeAdapter, which initViews creates. Those
        // fields must already be set when this runs, or the listener and adapter calls below fail
        // on null.
        getBinding().springLayout.setRefreshEnabled(true);
        getBinding().springLayout.setLoadMoreEnabled(true);
        getBinding().springLayout.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                loadFirstPage();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request so that onPageResult sees the number the
                // result belongs to. For example, a refresh followed by two load-mores requests
                // page 3, and its items are appended.
                page++;
                AppConfig config = AppConfig.INSTANCE;
                viewModel.onSizeChanged(page, 30);
            }
        });
        // Shelf item clicks only refresh the select-all and delete controls from
        // adapter.selection. No navigation happens here.
        adapter.listener = new BaseBindingAdapter.OnItemClickListener<OrderItemBinding, Comic>() {
            @Override
            public void onItemClick(View view, OrderItemBinding binding, Comic data, int position) {
                updateCheckAllText();
                updateSelectionUi();
            }
        };
        // Recommendation clicks open ComicDetailsActivity with the comic's id stored under the
        // "id" key.
        likeAdapter.listener = new BaseBindingAdapter.OnItemClickListener<RatioImageBinding, Comic>() {
            @Override
            public void onItemClick(View view, RatioImageBinding binding, Comic data, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", data.getId());
                ActivityNavigator navigator = ActivityNavigator.instance;
                ActivityNavigator.startActivityWithBundle(ComicDetailsActivity.class, bundle);
            }
        };

        // Both views send clicks to onClick, which tells them apart by view id.
        getBinding().likeViewModel.setOnClickListener(this);
        getBinding().centerPanel.setOnClickListener(this);
        Context context = getContext();
        if (context != null) {
            // The key is this class's name plus AppConfig.PREF_SUFFIX. onPageResult writes and
            // clears under the same key, so a page-1 result carries over to the next start.
            String name = ShelfCollectionFragment.this.getClass().getName();
            AppConfig config = AppConfig.INSTANCE;
            StringBuilder key = new StringBuilder();
            key.append(name).append(AppConfig.PREF_SUFFIX);
            List<Comic> cached = (List<Comic>) CacheStore.readList(context, key.toString(), new TypeToken<List<? extends Comic>>() {
            });
            comics = cached;
        }
        // A missing or empty stored list leaves the adapter untouched, and updateEmptyView then
        // decides whether the empty view is shown.
        if (comics != null && !comics.isEmpty()) {
            adapter.setItems(comics);
        }
        updateEmptyView();
        if (pageTracker != null) {
            pageTracker.onUrlReceived("15");
        }
    }

    @Override
    public void initViews() {
        Context context = getContext();
        if (context != null) {
            AppConfig config = AppConfig.INSTANCE;
            // The empty-state tip and picture follow the login state. A non-null user gets the
            // empty-shelf tip and a null one gets the login prompt. The observer is bound to this
            // fragment's lifecycle.
            AppConfig.userLiveData.observe(this, new Observer<Bean<UserInfo>>() {
                @Override
                public void onChanged(Bean<UserInfo> bean) {
                    userInfo = bean.getData();
                    if (userInfo != null) {
                        getBinding().textThree.setText(StringUtils.format(getString(R.string.shelf_empty_tip), "lf"));
                        getBinding().imageLeft.setImageResource(R.mipmap.shelf_empty);
                    } else {
                        getBinding().textThree.setText(StringUtils.format(getString(R.string.shelf_login_tip), "lf"));
                        getBinding().imageLeft.setImageResource(R.mipmap.shelf_login);
                    }
                }
            });
            // All three view models come from NoteViewModel.get with this fragment passed in.
            // initListeners and loadFirstPage call them, so they have to be assigned here first.
            viewModel = NoteViewModel.get(ShelfCollectionFragment.this, ShelfDataViewModel.class);
            likeViewModel = NoteViewModel.get(ShelfCollectionFragment.this, LikeViewModel.class);
            pageTracker = NoteViewModel.get(ShelfCollectionFragment.this, ComicViewModel.class);
            adapter = new ShelfAdapter(context);
            // Both grids use three columns, and item animations are turned off on the shelf grid.
            getBinding().spaceRecycler.setLayoutManager(new GridLayoutManager(context, 3));
            getBinding().spaceRecycler.setAdapter(adapter);
            getBinding().spaceRecycler.setItemAnimator(null);
            likeAdapter = new ComicListAdapter(context);
            getBinding().recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            getBinding().recyclerView.setAdapter(likeAdapter);
            // With nested scrolling off, the recommendations grid takes no part in nested scroll
            // dispatch with its parent views.
            getBinding().recyclerView.setNestedScrollingEnabled(false);
            // Only a logged-in user triggers the first page load. Otherwise the shelf shows only
            // what initListeners read from the cache.
            if (AppConfig.userInfo != null) {
                loadFirstPage();
            }
        }
    }

    /**
     * Resets paging to the first page and requests 30 items. Pull-to-refresh, initViews for a
     * logged-in user, and ErrorEvent codes 103, 108 and 109 all use it.
     */
    public final void loadFirstPage() {
        page = 1;
        AppConfig config = AppConfig.INSTANCE;
        viewModel.onSizeChanged(page, 30);
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onPageResult(Bean<Page> bean) {
        // Only a result with code 200 and non-null data is read. On page 1, any other result is
        // handled like an empty shelf.
        if (bean.getCode() == 200 && bean.getData() != null) {
            List<Comic> items = bean.getData().getList();
            if (items != null && !items.isEmpty()) {
                // Page 1 replaces the whole list, while later pages are appended to what is
                // already shown.
                if (page == 1) {
                    comics = bean.getData().getList();
                    if (comics != null) {
                        adapter.setItems(comics);
                    }
                    // Cache the first page so it can be shown before the next load
                    Context context = getContext();
                    if (context != null) {
                        String key = getClass().getName() + AppConfig.PREF_SUFFIX;
                        String content = AnalyticsHelper.toJson(comics);
                        if (content != null) {
                            // The first page is stored as JSON under the same key that
                            // initListeners reads. Nothing is stored when toJson returns null.
                            StringUtils.savePrefString(context, "context", key, "title", content, "content", key, 0, key, content);
                        }
                    }
                } else {
                    adapter.addItems(items);
                }
            } else {
                // An empty first page means the shelf has nothing in it. The list and the stored
                // first-page copy are both cleared, so initListeners does not show stale entries on
                // the next start. An empty later page changes nothing.
                if (page == 1) {
                    adapter.clearItems();
                    Context context = getContext();
                    if (context != null) {
                        String key = getClass().getName() + AppConfig.PREF_SUFFIX;
                        SharedPreferences.Editor editor = context.getSharedPreferences(key, 0).edit();
                        editor.clear();
                        editor.apply();
                    }
                }
            }
        } else {
            // A failed or data-less first page also clears the list and the stored copy. A failure
            // on a later page leaves everything as it was.
            if (page == 1) {
                adapter.clearItems();
                Context context = getContext();
                if (context != null) {
                    String key = getClass().getName() + AppConfig.PREF_SUFFIX;
                    SharedPreferences.Editor editor = context.getSharedPreferences(key, 0).edit();
                    editor.clear();
                    editor.apply();
                }
            }
        }
        // Runs after every result, whether it succeeded or not, so the empty view always follows
        // the adapter's item count.
        updateEmptyView();
        if (loadListener != null) {
            loadListener.onShow();
        }
    }

    /**
     * scrollView serves as the empty view. It is shown, and likeViewModel.onDone is called, only
     * when the shelf adapter has no items; any item hides it.
     */
    public final void updateEmptyView() {
        if (adapter.getItemCount() == 0) {
            likeViewModel.onDone();
            getBinding().scrollView.setVisibility(View.VISIBLE);
        } else {
            getBinding().scrollView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onComicsLoaded(Bean<List<Comic>> bean) {
        // A code-200 result with data fills the recommendations grid and reveals bottomPanel. Any
        // other result leaves both unchanged.
        if (bean.getCode() == 200 && bean.getData() != null) {
            likeAdapter.setItems(bean.getData());
            getBinding().bottomPanel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onUrlLoaded(Bean<String> bean) {
        // Runs after a delete request succeeds. adapter.selection must hold exactly one entry per
        // item in adapter.items, at the same index, because both are indexed by i here.
        if (bean.getCode() == 200) {
            // Remove checked items back to front so the remaining indices stay valid
            for (int i = adapter.selection.size() - 1; i >= 0; i--) {
                if (adapter.selection.get(i)) {
                    adapter.items.remove(i);
                    adapter.notifyItemRemoved(i);
                    // Rebinds every row from i to the end, since each of their positions dropped
                    // by one. For example, selection [true, false, true] removes index 2 and then
                    // index 0, leaving the old middle item at index 0 with selection [false].
                    adapter.notifyItemRangeChanged(i, adapter.getItemCount() - i);
                    adapter.selection.remove(i);
                }
            }
            updateEmptyView();
            updateCheckAllText();
            updateSelectionUi();
            Context context = getContext();
            if (context != null) {
                ContextHelper.showToast(StringUtils.format(getString(R.string.delete_success), "lf"));
            }
            // When the delete empties the shelf, edit mode is left so the bottom bar and the
            // disabled refresh do not stay on an empty list.
            if (adapter.getItemCount() == 0) {
                setEditMode(false);
            }
            if (loadListener != null) {
                loadListener.onHide();
            }
        }
    }

    @Override
    public void onAds(Bean<List<AD>> bean) {
        // Only ads with a non-null icon add an image. The banner is placed next to the shelf when
        // the shelf has items, and in the other card when the shelf is empty and the empty view is
        // showing. The unused card is hidden.
        if (bean.getCode() == 200 && bean.getData() != null) {
            List<AD> list = bean.getData();
            ArrayList<String> icons = new ArrayList<>();
            for (AD ad : list) {
                String icon = ad.getIcon();
                if (icon != null) {
                    icons.add(icon);
                }
            }
            if (adapter.getItemCount() > 0) {
                setupBanner(icons, list, getBinding().cardLeft, getBinding().bannerTop);
                getBinding().cardLeft.setVisibility(View.VISIBLE);
                getBinding().cardRight.setVisibility(View.GONE);
            } else {
                setupBanner(icons, list, getBinding().cardRight, getBinding().bannerBottom);
                getBinding().cardLeft.setVisibility(View.GONE);
                getBinding().cardRight.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Each banner image is loaded by Glide as a Bitmap. Once it is ready, the bitmap and its
     * ImageView go to an ImageSizeRunnable posted on the given card view, so that step runs on the
     * main thread. A click at position p passes list.get(p) to BannerClickHandler.
     */
    public final void setupBanner(List<String> icons, List<AD> list, CardView view, Banner banner) {
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                GlideApp.with(context)
                        .asBitmap()
                        .load(path)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                view.post(new ImageSizeRunnable(imageView, resource));
                            }
                        });
            }
        });
        banner.setOnItemClickListener(new Banner.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                BannerClickHandler.handleClick(list.get(position));
            }
        });
        banner.setDuration(3500L);
        banner.setSpeed(800);
        banner.setImages(icons);
        banner.start();
    }

    /**
     * Switches the shelf between browsing and multi-select.
     */
    public final void setEditMode(boolean editMode) {
        updateCheckAllText();
        updateSelectionUi();
        if (editMode) {
            getBinding().llBottom.setVisibility(View.VISIBLE);
        } else {
            getBinding().llBottom.setVisibility(View.GONE);
        }
        // While editing, refresh and load-more are off, so no page result can replace or extend
        // the list under the current selection.
        getBinding().springLayout.setRefreshEnabled(!editMode);
        getBinding().springLayout.setLoadMoreEnabled(!editMode);
        adapter.editMode = editMode;
        // Leaving edit mode clears every selection flag. notifyDataSetChanged then redraws all
        // rows for the new editMode value.
        if (!editMode) {
            for (int i = 0; i < adapter.selection.size(); i++) {
                if (adapter.selection.get(i)) {
                    adapter.selection.set(i, false);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Example: selection [true, true] shows cancel-select-all and sets allChecked, while [true,
     * false] stops at the false entry and shows select-all. An empty shelf always shows
     * select-all.
     */
    public final void updateCheckAllText() {
        if (adapter.getItemCount() == 0) {
            getBinding().tvCheckAll.setText(StringUtils.format(getString(R.string.select_all), "lf"));
            getBinding().imageExtra.setImageResource(R.mipmap.ic_select_all_off);
            allChecked = false;
        } else {
            for (Boolean selectedItem : adapter.selection) {
                if (!selectedItem) {
                    getBinding().tvCheckAll.setText(StringUtils.format(getString(R.string.select_all), "lf"));
                    getBinding().imageExtra.setImageResource(R.mipmap.ic_select_all_off);
                    allChecked = false;
                    return;
                }
            }
            getBinding().tvCheckAll.setText(StringUtils.format(getString(R.string.cancel_select_all), "lf"));
            getBinding().imageExtra.setImageResource(R.mipmap.ic_select_all_on);
            allChecked = true;
        }
    }

    /**
     * Stops at the first selected entry. Any true entry colours the delete label main_accent and
     * shows the active icon, and none shows the disabled look. Without a context nothing changes,
     * hasSelection included.
     */
    public final void updateSelectionUi() {
        Context context = getContext();
        if (context != null) {
            for (Boolean selectedItem : adapter.selection) {
                if (selectedItem) {
                    getBinding().textTwo.setTextColor(ContextCompat.getColor(context, R.color.main_accent));
                    getBinding().imageRight.setImageResource(R.mipmap.ic_delete_on);
                    hasSelection = true;
                    return;
                }
            }
            getBinding().textTwo.setTextColor(ContextCompat.getColor(context, R.color.text_disabled));
            getBinding().imageRight.setImageResource(R.mipmap.ic_delete_off);
            hasSelection = false;
        }
    }

    /**
     * centerPanel is the delete control. With at least one selection and an attached activity, it
     * builds an UnfavoriteDialog whose callback is a SelectedIdsTask for this fragment. The view
     * with id likeViewModel is the select-all toggle.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.centerPanel: {
                if (hasSelection) {
                    FragmentActivity mActivity = getActivity();
                    if (mActivity != null) {
                        UnfavoriteDialog dialog = new UnfavoriteDialog(mActivity);
                        dialog.callback = new SelectedIdsTask(this);
                    }
                }
                break;
            }
            case R.id.likeViewModel: {
                // Sets every flag to the opposite of allChecked. For example, with allChecked
                // false all entries become true, and updateCheckAllText then sets allChecked to
                // true.
                boolean selected = !allChecked;
                int size = adapter.selection.size();
                for (int i = 0; i < size; i++) {
                    adapter.selection.set(i, selected);
                }
                adapter.notifyDataSetChanged();
                updateCheckAllText();
                updateSelectionUi();
                break;
            }
        }
    }

    /**
     * EventBus delivers ErrorEvent here on the main thread. Codes 103, 108 and 109 reload page 1,
     * code 107 empties the shelf and shows the empty view, and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(ErrorEvent<Object> errorEvent) {
        switch (errorEvent.code) {
            case 103:
            case 108:
            case 109: {
                loadFirstPage();
                break;
            }
            case 107: {
                adapter.clearItems();
                updateEmptyView();
                break;
            }
        }
    }
}
