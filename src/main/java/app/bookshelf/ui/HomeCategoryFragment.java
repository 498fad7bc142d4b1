/*
 * Shows a grid of comics filtered by four rows of tags in a collapsing header, and loads it page
 * by page through a FilterCallback view model. initViews builds the view model, the tag adapters
 * and the grid; loadData then wires tag, scroll, refresh and click listeners and restores cached
 * categories and a cached first page. Each tag tap stores a filter value, rewrites the title text
 * and reloads page 1. onCategoriesLoaded and onCategoryPageLoaded take bean responses, replace or
 * extend the rows and grid, and cache them as JSON. initViews must run first, since loadData,
 * loadComics and updateTagText throw while an adapter or viewModel is null.
 */
package app.bookshelf.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.quadevik.comic.mvvm.model.bean.Category;
import com.quadevik.comic.mvvm.model.bean.Comic;
import com.quadevik.comic.mvvm.model.bean.Page;
import com.google.android.material.appbar.AppBarLayout;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.base.BaseBindingAdapter;
import app.base.BaseFragment;
import app.base.NoteViewModel;
import app.comic.api.CategoryCallback;
import app.comic.api.FilterCallback;
import app.util2.AnalyticsHelper;
import app.util2.PreferenceUtils;
import app.ui.adapter.CategoryTagAdapter;
import app.ui.adapter.ComicListAdapter;
import app.ui.binding.ListScreenBinding;
import app.ui.binding.ImageTitleBinding;
import app.util.StringUtils;
import app.viewmodel.ComicViewModel;
import com.quadevik.comic.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implementing CategoryCallback is what lets this fragment receive category lists, comic pages and
 * errors through onCategoriesLoaded, onCategoryPageLoaded and onError.
 */
public final class HomeCategoryFragment extends BaseFragment<ListScreenBinding> implements CategoryCallback {
    /**
     * True while contentLayout and titleText are slid up. It starts true, so the first offset
     * callback short of full collapse runs the show branch and settles both translations at 0.
     */
    public boolean appBarCollapsed = true;
    /**
     * Toggled by onClick on the filter view; it starts false, so the first tap shows leftPanel and
     * switches the icon to the collapse image.
     */
    public boolean filterPanelVisible;
    /**
     * When true, initViews hides topFrame and loadData refreshes the view model and loads page 1
     * itself instead of leaving the first load to setUserVisibleHint.
     */
    public boolean immersiveMode;
    /**
     * Category id sent with every request; 0 stands for the all tag, any other value is the id of
     * the picked named category.
     */
    public int categoryId;
    public List<Category> categories;
    public CategoryTagAdapter categoryTagAdapter;
    public ComicListAdapter comicAdapter;
    /**
     * Holds either the list restored from the cache or the page most recently received; it is
     * overwritten per page, so it never holds the whole scrolled grid.
     */
    public List<Comic> comicList;
    /**
     * One-based page of the latest request; loadComics resets it to 1, onLoadMore raises it by
     * one, and onCategoryPageLoaded reads it to choose between replacing and appending.
     */
    public int pageNumber;
    /**
     * Value sent for the third tag row: row positions 0, 1 and 2 map to 0, 2 and 1.
     */
    public int sortIndex;
    public CategoryTagAdapter sortTagAdapter;
    /**
     * Value sent for the second tag row: row positions 0, 1 and 2 map to 0, 2 and 3.
     */
    public int statusTagIndex;
    public CategoryTagAdapter orderTagAdapter;
    public CategoryTagAdapter typeTagAdapter;
    /**
     * Assigned in initViews; setUserVisibleHint, loadData, loadComics and onLoadMore throw
     * UninitializedPropertyAccessException while it is still null.
     */
    public FilterCallback viewModel;
    /**
     * Makes the first visible hint trigger a load once; it is cleared only after that load's calls
     * return.
     */
    public boolean needsInitialLoad = true;
    /**
     * Value sent for the fourth tag row: 2 for position 0 and 1 for position 1. It starts at 2,
     * and initViews picks the selected order tag from it.
     */
    public int orderType = 2;

    @Override // app.base.BaseFragment
    public ListScreenBinding createBinding() {
        ListScreenBinding inflate = ListScreenBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "FragmentHomeCategoryBind\u2026g.inflate(layoutInflater)");
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (needsInitialLoad && isVisibleToUser) {
            FilterCallback filterCallback = viewModel;
            if (filterCallback == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            } else {
                filterCallback.onRefresh();
                loadComics();
                needsInitialLoad = false;
            }
        }
    }

    @Override // app.base.BaseFragment
    public void loadData() {
        // In immersive mode the data is requested here at once, with the filters initViews reset,
        // rather than waiting for a visibility hint.
        if (immersiveMode) {
            FilterCallback filterCallback = viewModel;
            if (filterCallback == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            } else {
                filterCallback.onRefresh();
                loadComics();
            }
        }
        CategoryTagAdapter categoryTagAdapter2 = categoryTagAdapter;
        if (categoryTagAdapter2 != null) {
            // Every tag row listener follows the same order: highlight the tapped tag, rebuild the
            // title from all rows, store the filter value, then reload from page 1 so the new
            // filter replaces the grid.
            categoryTagAdapter2.listener = new BaseBindingAdapter.OnItemClickListener<ImageTitleBinding, String>() {
                @Override // app.base.BaseBindingAdapter.OnItemClickListener
                public void onItemClick(View view, ImageTitleBinding imageTitleBinding, String str, int i) {
                    Intrinsics.checkNotNullParameter(imageTitleBinding, "binding");
                    Intrinsics.checkNotNullParameter(str, "data");
                    CategoryTagAdapter categoryTagAdapter = HomeCategoryFragment.this.categoryTagAdapter;
                    if (categoryTagAdapter != null) {
                        categoryTagAdapter.selectItem(i);
                        HomeCategoryFragment.this.updateTagText();
                        // Example: categories [A with id 7, one without a name, B with id 9] give
                        // the row all, A, B; tapping position 2 calls namedCategory(1), which is
                        // B, so categoryId becomes 9.
                        HomeCategoryFragment homeCategoryFragment = HomeCategoryFragment.this;
                        // position 0 is the "all" tag, the rest follow the categories that have a name,
                        // as updateCategoryTags lists them
                        homeCategoryFragment.categoryId = i == 0 ? 0 : homeCategoryFragment.namedCategory(i - 1).getId();
                        HomeCategoryFragment.this.loadComics();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("tagAdapter1");
                    throw null;
                }
            };
            CategoryTagAdapter categoryTagAdapter3 = typeTagAdapter;
            if (categoryTagAdapter3 != null) {
                categoryTagAdapter3.listener = new BaseBindingAdapter.OnItemClickListener<ImageTitleBinding, String>() {
                    @Override // app.base.BaseBindingAdapter.OnItemClickListener
                    public void onItemClick(View view, ImageTitleBinding imageTitleBinding, String str, int i) {
                        Intrinsics.checkNotNullParameter(imageTitleBinding, "binding");
                        Intrinsics.checkNotNullParameter(str, "data");
                        CategoryTagAdapter categoryTagAdapter = HomeCategoryFragment.this.typeTagAdapter;
                        if (categoryTagAdapter != null) {
                            categoryTagAdapter.selectItem(i);
                            HomeCategoryFragment.this.updateTagText();
                            // Tapping position 1 sends statusTagIndex 2 and position 2 sends 3; a
                            // position outside 0 to 2 leaves the previous value in place, though
                            // the row holds only three tags.
                            if (i == 0) {
                                HomeCategoryFragment.this.statusTagIndex = 0;
                            } else if (i == 1) {
                                HomeCategoryFragment.this.statusTagIndex = 2;
                            } else if (i == 2) {
                                HomeCategoryFragment.this.statusTagIndex = 3;
                            }
                            HomeCategoryFragment.this.loadComics();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("tagAdapter2");
                        throw null;
                    }
                };
                CategoryTagAdapter categoryTagAdapter4 = sortTagAdapter;
                if (categoryTagAdapter4 != null) {
                    categoryTagAdapter4.listener = new BaseBindingAdapter.OnItemClickListener<ImageTitleBinding, String>() {
                        @Override // app.base.BaseBindingAdapter.OnItemClickListener
                        public void onItemClick(View view, ImageTitleBinding imageTitleBinding, String str, int i) {
                            Intrinsics.checkNotNullParameter(imageTitleBinding, "binding");
                            Intrinsics.checkNotNullParameter(str, "data");
                            CategoryTagAdapter categoryTagAdapter = HomeCategoryFragment.this.sortTagAdapter;
                            if (categoryTagAdapter != null) {
                                categoryTagAdapter.selectItem(i);
                                HomeCategoryFragment.this.updateTagText();
                                // The request values do not follow the row order: position 1 sends
                                // 2 and position 2 sends 1.
                                if (i == 0) {
                                    HomeCategoryFragment.this.sortIndex = 0;
                                } else if (i == 1) {
                                    HomeCategoryFragment.this.sortIndex = 2;
                                } else if (i == 2) {
                                    HomeCategoryFragment.this.sortIndex = 1;
                                }
                                HomeCategoryFragment.this.loadComics();
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("tagAdapter3");
                            throw null;
                        }
                    };
                    CategoryTagAdapter categoryTagAdapter5 = orderTagAdapter;
                    if (categoryTagAdapter5 != null) {
                        categoryTagAdapter5.listener = new BaseBindingAdapter.OnItemClickListener<ImageTitleBinding, String>() {
                            @Override // app.base.BaseBindingAdapter.OnItemClickListener
                            public void onItemClick(View view, ImageTitleBinding imageTitleBinding, String str, int i) {
                                Intrinsics.checkNotNullParameter(imageTitleBinding, "binding");
                                Intrinsics.checkNotNullParameter(str, "data");
                                CategoryTagAdapter categoryTagAdapter = HomeCategoryFragment.this.orderTagAdapter;
                                if (categoryTagAdapter != null) {
                                    categoryTagAdapter.selectItem(i);
                                    HomeCategoryFragment.this.updateTagText();
                                    // Position 0 maps to 2 and position 1 to 1, matching
                                    // initViews, which selects position 1 only when orderType is
                                    // 1.
                                    if (i == 0) {
                                        HomeCategoryFragment.this.orderType = 2;
                                    } else if (i == 1) {
                                        HomeCategoryFragment.this.orderType = 1;
                                    }
                                    HomeCategoryFragment.this.loadComics();
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("tagAdapter4");
                                throw null;
                            }
                        };
                        getBinding().appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                            @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
                            public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                                HomeCategoryFragment homeCategoryFragment = HomeCategoryFragment.this;
                                Intrinsics.checkNotNullExpressionValue(appBarLayout, "appBarLayout");
                                // Example: an app bar 600 px tall holding a 200 px contentLayout
                                // can collapse by 400 px, so only an offset of -400 counts as
                                // fully collapsed; -399 takes the show branch.
                                int height = appBarLayout.getHeight();
                                ConstraintLayout constraintLayout = homeCategoryFragment.getBinding().contentLayout;
                                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.cl");
                                // hide the filter header once the app bar is fully collapsed, show it again otherwise
                                if (height - constraintLayout.getHeight() == Math.abs(i)) {
                                    // The flag keeps the slide-up animation from restarting on
                                    // every offset callback while the bar stays collapsed.
                                    if (!homeCategoryFragment.appBarCollapsed) {
                                        ViewPropertyAnimator animate = homeCategoryFragment.getBinding().contentLayout.animate();
                                        ConstraintLayout constraintLayout2 = homeCategoryFragment.getBinding().contentLayout;
                                        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.cl");
                                        // A negative translation equal to each view's own height
                                        // moves it up out of its place; titleText is moved by its
                                        // own height, not by the header's.
                                        animate.translationY((float) (-constraintLayout2.getHeight())).start();
                                        ViewPropertyAnimator animate2 = homeCategoryFragment.getBinding().titleText.animate();
                                        TextView textView = homeCategoryFragment.getBinding().titleText;
                                        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvCheck");
                                        animate2.translationY((float) (-textView.getHeight())).start();
                                        homeCategoryFragment.appBarCollapsed = true;
                                    }
                                } else if (homeCategoryFragment.appBarCollapsed) {
                                    homeCategoryFragment.getBinding().contentLayout.animate().translationY(0.0f).start();
                                    homeCategoryFragment.getBinding().titleText.animate().translationY(0.0f).start();
                                    homeCategoryFragment.appBarCollapsed = false;
                                }
                            }
                        });
                        SpringLayout springLayout = getBinding().springLayout;
                        // Pull to refresh reloads page 1 with the current filters, and load more
                        // asks for the next page of 30 with the same filters.
                        springLayout.setRefreshEnabled(true);
                        springLayout.setLoadMoreEnabled(true);
                        springLayout.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
                            @Override // com.melvitix.tools.widget.nestedscrolling.SpringLayout.OnRefreshLoadMoreListener
                            public void onRefresh() {
                                HomeCategoryFragment.this.loadComics();
                            }

                            @Override // com.melvitix.tools.widget.nestedscrolling.SpringLayout.OnRefreshLoadMoreListener
                            public void onLoadMore() {
                                // pageNumber is raised before the request so the response sees a
                                // value above 1 and is appended instead of replacing the grid.
                                // Example: after page 1 the first load more requests page 2, the
                                // next one page 3.
                                HomeCategoryFragment.this.pageNumber = HomeCategoryFragment.this.pageNumber + 1;
                                FilterCallback filterCallback = HomeCategoryFragment.this.viewModel;
                                if (filterCallback != null) {
                                    filterCallback.onFilterLoaded(HomeCategoryFragment.this.categoryId, HomeCategoryFragment.this.statusTagIndex, HomeCategoryFragment.this.sortIndex, HomeCategoryFragment.this.orderType, HomeCategoryFragment.this.pageNumber, 30);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                            }
                        });
                        ListScreenBinding binding = getBinding();
                        // Both views send clicks to onClick, which tells them apart by view id.
                        binding.rightPanel.setOnClickListener(this);
                        binding.titleText.setOnClickListener(this);
                        ComicListAdapter comicListAdapter = comicAdapter;
                        if (comicListAdapter != null) {
                            // Taps on a comic tile open its detail screen through
                            // ComicItemClickListener.
                            comicListAdapter.listener = new ComicItemClickListener();
                            Context context = getContext();
                            // Restores categories cached by onCategoriesLoaded under the class
                            // name plus "category". With no context categories becomes null, and
                            // updateCategoryTags then leaves the row with only the all tag set by
                            // initViews.
                            categories = context == null ? null : PreferenceUtils.getObject(context, StringUtils.appendClassName(HomeCategoryFragment.class, new StringBuilder(), "category"), new CategoryListType());
                            updateCategoryTags();
                            FragmentActivity activity = getActivity();
                            // Shows the cached first page at once, before any response arrives; a
                            // null or empty cache leaves the grid empty until onCategoryPageLoaded
                            // fills it.
                            comicList = activity == null ? null : PreferenceUtils.getObject(activity, StringUtils.appendClassName(HomeCategoryFragment.class, new StringBuilder(), "comicList"), new ComicListType());
                            if (!(comicList == null || comicList.isEmpty())) {
                                ComicListAdapter comicListAdapter2 = comicAdapter;
                                if (comicListAdapter2 != null) {
                                    List<Comic> list2 = comicList;
                                    Intrinsics.checkNotNull(list2);
                                    comicListAdapter2.setItems(list2);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("comicList3Adapter");
                                    throw null;
                                }
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("comicList3Adapter");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("tagAdapter4");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tagAdapter3");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tagAdapter2");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tagAdapter1");
        throw null;
    }

    /**
     * Restarts paging: pageNumber is set to 1 before the request so the response replaces the grid
     * instead of being appended. It sends the four filter values, page 1 and a page size of 30,
     * the same size onLoadMore uses.
     */
    public final void loadComics() {
        this.pageNumber = 1;
        FilterCallback filterCallback = this.viewModel;
        if (filterCallback != null) {
            filterCallback.onFilterLoaded(this.categoryId, this.statusTagIndex, this.sortIndex, this.orderType, 1, 30);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Builds the title shown in titleText from the four rows. The category, type and sort rows add
     * their label only when not on position 0, the all tag; the order row always adds its label.
     * Labels are joined by two spaces, added only when text precedes them. Example: category all,
     * type at 2, sort all, order at 0 gives the type label, two spaces, then the order label; with
     * all three rows on all, the order label stands alone.
     */
    public final void updateTagText() {
        StringBuilder sb = new StringBuilder();
        CategoryTagAdapter categoryTagAdapter2 = this.categoryTagAdapter;
        if (categoryTagAdapter2 != null) {
            // selectedPosition indexes the adapter's items directly, so every row must have its
            // items set before this runs, which initViews does before its first call.
            int i = categoryTagAdapter2.selectedPosition;
            if (i != 0) {
                CategoryTagAdapter categoryTagAdapter3 = this.categoryTagAdapter;
                if (categoryTagAdapter3 != null) {
                    sb.append(categoryTagAdapter3.items.get(i));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tagAdapter1");
                    throw null;
                }
            }
            CategoryTagAdapter categoryTagAdapter4 = this.typeTagAdapter;
            if (categoryTagAdapter4 != null) {
                if (categoryTagAdapter4.selectedPosition != 0) {
                    if (!Intrinsics.areEqual(sb.toString(), "")) {
                        sb.append("  ");
                    }
                    CategoryTagAdapter categoryTagAdapter5 = this.typeTagAdapter;
                    if (categoryTagAdapter5 != null) {
                        sb.append(categoryTagAdapter5.items.get(categoryTagAdapter5.selectedPosition));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tagAdapter2");
                        throw null;
                    }
                }
                CategoryTagAdapter categoryTagAdapter6 = this.sortTagAdapter;
                if (categoryTagAdapter6 != null) {
                    if (categoryTagAdapter6.selectedPosition != 0) {
                        if (!Intrinsics.areEqual(sb.toString(), "")) {
                            sb.append("  ");
                        }
                        CategoryTagAdapter categoryTagAdapter7 = this.sortTagAdapter;
                        if (categoryTagAdapter7 != null) {
                            sb.append(categoryTagAdapter7.items.get(categoryTagAdapter7.selectedPosition));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("tagAdapter3");
                            throw null;
                        }
                    }
                    // The order row has no all tag, so its label is appended whatever its
                    // position.
                    if (!Intrinsics.areEqual(sb.toString(), "")) {
                        sb.append("  ");
                    }
                    CategoryTagAdapter categoryTagAdapter8 = this.orderTagAdapter;
                    if (categoryTagAdapter8 != null) {
                        sb.append(categoryTagAdapter8.items.get(categoryTagAdapter8.selectedPosition));
                        getBinding().titleText.setText(sb.toString());
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("tagAdapter4");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tagAdapter3");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tagAdapter2");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tagAdapter1");
        throw null;
    }

    @Override // app.base.BaseFragment
    public void initViews() {
        Context context = getContext();
        if (context != null) {
            if (!this.immersiveMode) {
                // The frame is shown only outside immersive mode.
                getBinding().topFrame.setVisibility(View.VISIBLE);
                Intrinsics.checkNotNullExpressionValue(context, "context");
                FrameLayout frameLayout2 = getBinding().topFrame;
                Intrinsics.checkNotNullExpressionValue(frameLayout2, "binding.fl");
                // pad the top frame by the status bar height, or -1 when it cannot be resolved
                int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                frameLayout2.setPadding(0, identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
            } else {
                getBinding().topFrame.setVisibility(View.GONE);
            }
            // Must be set before setUserVisibleHint or loadData call onRefresh or loadComics,
            // since those dereference it.
            this.viewModel = NoteViewModel.get(this, ComicViewModel.class);
            Intrinsics.checkNotNullExpressionValue(context, "context");
            this.categoryTagAdapter = new CategoryTagAdapter(context);
            // Each tag row is a six-column grid with nested scrolling and item animations turned
            // off, so a change of selection redraws without an animation.
            getBinding().firstList.setLayoutManager(new GridLayoutManager(getContext(), 6));
            if (this.categoryTagAdapter != null) {
                getBinding().firstList.setAdapter(this.categoryTagAdapter);
                getBinding().firstList.setNestedScrollingEnabled(false);
                getBinding().firstList.setItemAnimator(null);
                ArrayList arrayList = new ArrayList();
                // The category row starts with only the all tag; updateCategoryTags rebuilds it
                // with the names once categories are known.
                arrayList.add(StringUtils.format(getString(R.string.tag_all), "lf"));
                if (this.categoryTagAdapter != null) {
                    this.categoryTagAdapter.setItems(arrayList);
                    if (this.categoryTagAdapter != null) {
                        this.categoryTagAdapter.selectItem(0);
                        this.typeTagAdapter = new CategoryTagAdapter(context);
                        getBinding().secondList.setLayoutManager(new GridLayoutManager(context, 6));
                        if (this.typeTagAdapter != null) {
                            getBinding().secondList.setAdapter(this.typeTagAdapter);
                            getBinding().secondList.setNestedScrollingEnabled(false);
                            getBinding().secondList.setItemAnimator(null);
                            // The type row has three fixed tags from the tag_all, filter_serial
                            // and filter_finished strings; loadData's listener maps their
                            // positions onto statusTagIndex.
                            ArrayList arrayList2 = new ArrayList();
                            arrayList2.add(StringUtils.format(getString(R.string.tag_all), "lf"));
                            arrayList2.add(StringUtils.format(getString(R.string.filter_serial), "lf"));
                            arrayList2.add(StringUtils.format(getString(R.string.filter_finished), "lf"));
                            if (this.typeTagAdapter != null) {
                                this.typeTagAdapter.setItems(arrayList2);
                                if (this.typeTagAdapter != null) {
                                    this.typeTagAdapter.selectItem(0);
                                    this.sortTagAdapter = new CategoryTagAdapter(context);
                                    getBinding().thirdList.setLayoutManager(new GridLayoutManager(getContext(), 6));
                                    if (this.sortTagAdapter != null) {
                                        getBinding().thirdList.setAdapter(this.sortTagAdapter);
                                        getBinding().thirdList.setNestedScrollingEnabled(false);
                                        getBinding().thirdList.setItemAnimator(null);
                                        // The sort row has three fixed tags from the tag_all,
                                        // filter_free and filter_paid strings; loadData's listener
                                        // maps their positions onto sortIndex.
                                        ArrayList arrayList3 = new ArrayList();
                                        arrayList3.add(StringUtils.format(getString(R.string.tag_all), "lf"));
                                        arrayList3.add(StringUtils.format(getString(R.string.filter_free), "lf"));
                                        arrayList3.add(StringUtils.format(getString(R.string.filter_paid), "lf"));
                                        if (this.sortTagAdapter != null) {
                                            this.sortTagAdapter.setItems(arrayList3);
                                            if (this.sortTagAdapter != null) {
                                                this.sortTagAdapter.selectItem(0);
                                                this.orderTagAdapter = new CategoryTagAdapter(context);
                                                getBinding().fourthList.setLayoutManager(new GridLayoutManager(getContext(), 6));
                                                if (this.orderTagAdapter != null) {
                                                    getBinding().fourthList.setAdapter(this.orderTagAdapter);
                                                    getBinding().fourthList.setNestedScrollingEnabled(false);
                                                    getBinding().fourthList.setItemAnimator(null);
                                                    // The order row has two tags and no all tag, one of
                                                    // them is always selected.
                                                    ArrayList arrayList4 = new ArrayList();
                                                    arrayList4.add(StringUtils.format(getString(R.string.order_hot), "lf"));
                                                    arrayList4.add(StringUtils.format(getString(R.string.order_update), "lf"));
                                                    if (this.orderTagAdapter != null) {
                                                        this.orderTagAdapter.setItems(arrayList4);
                                                        if (this.orderTagAdapter != null) {
                                                            // Selects the order tag matching orderType, then
                                                            // renders the title; updateTagText reads all four
                                                            // adapters, which is why it is called only after the
                                                            // last row is built.
                                                            this.orderTagAdapter.selectItem(this.orderType == 1 ? 1 : 0);
                                                            updateTagText();
                                                            this.comicAdapter = new ComicListAdapter(context);
                                                            // The comic grid uses three columns.
                                                            getBinding().spaceList.setLayoutManager(new GridLayoutManager(getContext(), 3));
                                                            if (this.comicAdapter != null) {
                                                                getBinding().spaceList.setAdapter(this.comicAdapter);
                                                                getBinding().spaceList.setItemAnimator(null);
                                                                // Filters return to all and paging to page 1;
                                                                // orderType keeps its value, which the order row
                                                                // selection above already reflects.
                                                                this.categoryId = 0;
                                                                this.statusTagIndex = 0;
                                                                this.sortIndex = 0;
                                                                this.pageNumber = 1;
                                                                return;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("comicList3Adapter");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("tagAdapter4");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("tagAdapter4");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("tagAdapter4");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("tagAdapter3");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("tagAdapter3");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("tagAdapter3");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("tagAdapter2");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("tagAdapter2");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("tagAdapter2");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("tagAdapter1");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tagAdapter1");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tagAdapter1");
            throw null;
        }
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
    }

    /** The index-th category that has a name: the category row leaves out those without one. */
    final Category namedCategory(int index) {
        // The filtered list is rebuilt on every call, so positions always match the current
        // categories. categories must be non-null and index below the number of named entries, or
        // the loop or get throws. Example: [A, one without a name, B] gives [A, B], so index 1 is
        // B.
        List<Category> named = new ArrayList<>();
        for (Category category : categories) {
            if (category.getName() != null) {
                named.add(category);
            }
        }
        return named.get(index);
    }

    /**
     * Rebuilds the category row as "all" followed by the category names, then selects "all".
     * Categories with a null name are skipped.
     */
    public final void updateCategoryTags() {
        // With categories null nothing changes and the row keeps the tags it had.
        if (categories != null) {
            ArrayList arrayList = new ArrayList();
            String string = getString(R.string.tag_all);
            // Falls back to an empty label when getString returns null, so the all tag still takes
            // position 0.
            arrayList.add(string != null ? StringUtils.format(string, "lf") : "");
            List<Category> list = categories;
            Intrinsics.checkNotNull(list);
            Iterator<Category> it = list.iterator();
            while (it.hasNext()) {
                String name = it.next().getName();
                // Skipping null names here keeps tag positions in step with namedCategory, which
                // skips the same entries; position n after all is named category n - 1.
                if (name != null) {
                    arrayList.add(name);
                }
            }
            CategoryTagAdapter categoryTagAdapter2 = this.categoryTagAdapter;
            if (categoryTagAdapter2 != null) {
                categoryTagAdapter2.setItems(arrayList);
                CategoryTagAdapter categoryTagAdapter3 = this.categoryTagAdapter;
                if (categoryTagAdapter3 != null) {
                    // The row's selection returns to the all tag whenever it is rebuilt.
                    categoryTagAdapter3.selectItem(0);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tagAdapter1");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tagAdapter1");
                throw null;
            }
        }
    }

    @Override
    public void onCategoriesLoaded(Bean<List<Category>> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        if (bean.getCode() == 200 && bean.getData() != null) {
            categories = bean.getData();
            updateCategoryTags();
            Context context = getContext();
            if (context != null) {
                // cache the categories as JSON for the next start
                String key = StringUtils.appendClassName(HomeCategoryFragment.class, new StringBuilder(), "category");
                String json = AnalyticsHelper.toJson(categories);
                if (json != null) {
                    StringUtils.savePrefString(context, "context", key, "title", json, "content", key, 0, key, json);
                }
            }
        }
    }

    @Override
    public void onCategoryPageLoaded(Bean<Page> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        if (bean.getCode() == 200 && bean.getData() != null) {
            Page data = bean.getData();
            Intrinsics.checkNotNull(data);
            if (!(data.getList() == null || data.getList().isEmpty())) {
                Page data2 = bean.getData();
                Intrinsics.checkNotNull(data2);
                // comicList now holds just this page, not the items already shown.
                this.comicList = data2.getList();
                // Page 1 replaces the grid and is the only page cached, so the next start shows
                // the first page of the filters used last.
                if (this.pageNumber == 1) {
                    List<Comic> list = comicList;
                    if (list != null) {
                        ComicListAdapter comicListAdapter = comicAdapter;
                        if (comicListAdapter != null) {
                            comicListAdapter.setItems(list);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("comicList3Adapter");
                            throw null;
                        }
                    }
                    Context context = getContext();
                    if (context != null) {
                        // cache the first page as JSON for the next start
                        String key = StringUtils.appendClassName(HomeCategoryFragment.class, new StringBuilder(), "comicList");
                        String json = AnalyticsHelper.toJson(comicList);
                        if (json != null) {
                            StringUtils.savePrefString(context, "context", key, "title", json, "content", key, 0, key, json);
                        }
                    }
                } else {
                    // Later pages are added after the items already shown.
                    List<Comic> list2 = comicList;
                    if (list2 != null) {
                        ComicListAdapter comicListAdapter2 = comicAdapter;
                        if (comicListAdapter2 != null) {
                            comicListAdapter2.addItems(list2);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("comicList3Adapter");
                            throw null;
                        }
                    }
                }
            }
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        int id = view.getId();
        if (id != R.id.ll_filter) {
            if (id == R.id.tv_check) {
                getBinding().appBar.setExpanded(true);
            }
        } else if (this.filterPanelVisible) {
            LinearLayout linearLayout = getBinding().leftPanel;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.ll");
            // filterPanelVisible tracks which one is set.
            linearLayout.setVisibility(View.GONE);
            getBinding().backgroundImage.setImageResource(R.mipmap.ic_filter_expand);
            this.filterPanelVisible = false;
        } else {
            LinearLayout linearLayout2 = getBinding().leftPanel;
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.ll");
            linearLayout2.setVisibility(View.VISIBLE);
            getBinding().backgroundImage.setImageResource(R.mipmap.ic_filter_collapse);
            this.filterPanelVisible = true;
        }
    }
}
