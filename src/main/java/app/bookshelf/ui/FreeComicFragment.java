/*
 * Shows a paged list of comics in a RecyclerView inside a SpringLayout, requesting pages from the
 * view model and getting results back through the PageCallback methods. initViews has to run
 * before loadData or setUserVisibleHint, because it creates the view model and adapter they use.
 * The page field is shared state: first load and pull-to-refresh reset it to 1, load-more
 * increments it, and onPageLoaded reads it to choose between replacing and appending. The first
 * page is also cached as JSON in shared preferences, and loadData restores that cache so earlier
 * results can show before a new response arrives.
 */
package app.bookshelf.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.SpaceListBinding;
import app.ui.binding.TagCardBinding;
import app.comic.api.PageCallback;
import app.comic.api.PositionCallback;
import app.ui.adapter.ComicAdapter;
import app.comic.main.mvvm.viewmodel.ComicViewModel;
import app.ui.base.BaseBindingAdapter;
import app.base.BaseFragment;
import app.base.NoteViewModel;
import app.util2.ActivityNavigator;
import app.util2.PreferenceUtils;
import app.util2.AnalyticsHelper;

import com.quadevik.comic.mvvm.model.bean.Comic;
import com.quadevik.comic.mvvm.model.bean.Page;
import com.quadevik.comic.mvvm.view.activity.ComicDetailsActivity;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import java.util.List;

import kotlin.jvm.internal.Ref;

public final class FreeComicFragment extends BaseFragment<SpaceListBinding> implements PageCallback {
    /**
     * When true, the status-bar header is hidden and loadData requests the first page at once;
     * otherwise the first request waits until the fragment becomes visible.
     */
    public boolean fullScreen;
    public ComicAdapter adapter;
    /**
     * Number of the most recently requested page, 1-based.
     */
    public int page;
    public PositionCallback viewModel;
    public List<Comic> comics;

    /**
     * Starts true and is cleared after the first visible load, so the lazy first request happens
     * only once.
     */
    public boolean firstVisible;

    public FreeComicFragment() {
        firstVisible = true;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Later visibility changes do nothing; this relies on initViews having already set
        // viewModel.
        if (firstVisible && isVisibleToUser) {
            loadFirstPage();
            firstVisible = false;
        }
    }

    public final void loadFirstPage() {
        // Resetting to 1 makes the next onPageLoaded replace the list and rewrite the cache
        // instead of appending.
        page = 1;
        // 30 comics per page
        viewModel.onPositionChange(page, 30);
    }


    @Override
    public SpaceListBinding createBinding() {
        return SpaceListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onError(@NonNull Throwable e) {
    }

    @Override
    public void onPageLoaded(@NonNull Bean<Page> bean) {
        // Responses with a non-200 code or no list are dropped silently, so the items on screen
        // stay as they are.
        if (bean.getCode() != 200 || bean.getData() == null || bean.getData().getList() == null) {
            return;
        }
        comics = bean.getData().getList();
        // The current page number decides the mode; for example, after two load-more pulls page is
        // 3, so that response is appended.
        if (page == 1) {
            if (comics != null && adapter != null) {
                adapter.setItems(comics);
            }
            Context it = getContext();
            if (it != null) {
                // Produces "FreeComicFragmentcomicList", used both as the preferences file name
                // and as the key; it must match the key read in loadData.
                String title = FreeComicFragment.class.getSimpleName() + "comicList";
                savePrefString(it, comics, title);
            }
        } else {
            if (comics != null && adapter != null) {
                adapter.addItems(comics);
            }
        }
    }

    @Override
    public void loadData() {
        if (fullScreen) {
            loadFirstPage();
        }
        final Ref.ObjectRef<String> previousItemId = new Ref.ObjectRef<String>();
        previousItemId.element = "jagkgaga";
        if (adapter != null) {
            // A tap opens ComicDetailsActivity and passes the tapped comic's id under the "id"
            // extra.
            adapter.listener = new BaseBindingAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object binding, Object data,
                                        int position) {
                    TagCardBinding tagCardBinding = (TagCardBinding)binding;
                    Comic comic = (Comic)data;

                    String id = (String)previousItemId.element;
                    Bundle bundle = new Bundle();
                    previousItemId.element = String.valueOf(comic.getId());
                    bundle.putString("id", comic.getId());
                    ActivityNavigator.startActivityWithBundle(ComicDetailsActivity.class, bundle);

                    String id2 = (String)previousItemId.element;
                }
            };
        }
        getBinding().springLayout.setRefreshEnabled(true);
        getBinding().springLayout.setLoadMoreEnabled(true);
        getBinding().springLayout
                .setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
                    @Override
                    public void onRefresh() {
                        loadFirstPage();
                    }

                    @Override
                    public void onLoadMore() {
                        // Each pull asks for the next page with the same page size of 30 used by
                        // loadFirstPage.
                        page = page + 1;
                        viewModel.onPositionChange(page, 30);
                    }
                });
        Context it = getContext();
        if (it != null) {
            String title = FreeComicFragment.class.getSimpleName() + "comicList";
            // Restores the list cached by the last successful first-page load, so content appears
            // before the network answers.
            comics = PreferenceUtils.getObject(it, title, new TypeToken<List<Comic>>() {});
        } else {
            comics = null;
        }
        if (comics == null || comics.isEmpty()) {
            //暂无数据
        } else {
            if (adapter != null) {
                adapter.setItems(comics);
            }
        }
    }


    private void savePrefString(final Context context, final List<Comic> comics,
                                final String keys) {
        // If serialization yields null, nothing is written and the old cache stays in place.
        String content = AnalyticsHelper.toJson(comics);
        if (content != null) {
            // Mode 0 is Context.MODE_PRIVATE; apply() writes asynchronously and does not report
            // failure.
            context.getSharedPreferences(keys, 0).edit().putString(keys, content).apply();
        }
    }

    @Override
    public void initViews() {
        Context context = getContext();
        if (context != null) {
            if (!fullScreen) {
                getBinding().frameLayout.setVisibility(View.VISIBLE);
                View statusBarSpace = getBinding().frameLayout;
                // pad the header by the status bar height
                int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                statusBarSpace.setPadding(0,
                        identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
            } else {
                getBinding().frameLayout.setVisibility(View.GONE);
            }

            viewModel = NoteViewModel.get(this, ComicViewModel.class);
            adapter = new ComicAdapter(context);
            adapter.layoutType = 1;
            RecyclerView layoutManager = getBinding().recyclerView;
            layoutManager.setLayoutManager(new LinearLayoutManager(getContext()));
            layoutManager.setAdapter(adapter);
            // With no item animator, replacing the whole list on refresh does not run change
            // animations.
            layoutManager.setItemAnimator(null);
        }
    }

    @Override
    public void onClick(@NonNull View v) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
