/*
 * Runs a vertically paging video feed that only members can watch. A user LiveData observer sets
 * loggedIn from MemberUtil.isMember(); members get pages of 30 requested through VideoViewModel,
 * and everyone else sees the prompt group. Results come back through onStringLoaded as a JSON list
 * of strings, which is merged into dataList and handed to the adapter. A PagerSnapHelper shows one
 * item per screen. When scrolling stops, the fragment repoints player, coverView and progressBar
 * at the snapped item's views, and updatePlayer gives that player the string at currentPosition as
 * its URL. initViews must run before initListeners, because the adapter bind hook is only
 * installed if the adapter already exists.
 */
package app.bookshelf.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.mvvm.model.bean.UserInfo;
import com.quadevik.comic.mvvm.view.activity.Vip2Activity;
import com.quadevik.comic.mvvm.view.widget.player.MPVV;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.binding.PlayerBinding;
import app.ui.binding.SpringListBinding2;
import app.comic.core.config.AppConfig;
import app.comic.api.TokenCallback;
import app.ui.adapter.VideoAdapter;
import app.comic.core.mvvm.view.util.DataDecoder;
import app.bookshelf.util.MemberUtil;
import app.viewmodel.VideoViewModel;
import app.ui.base.BaseBindingAdapter;
import app.base.BaseFragment;
import app.base.NoteViewModel;
import app.util2.ActivityNavigator;
import app.util2.AnalyticsHelper;
import app.util.StringUtils;
import com.quadevik.comic.R;
import kotlin.jvm.internal.Intrinsics;

public final class YouliaoFragment extends BaseFragment implements TokenCallback {
    public VideoAdapter adapter;
    /**
     * Index into the adapter items of the item whose views player, coverView and progressBar refer
     * to; updatePlayer reads it to pick the URL.
     */
    public int currentPosition;
    public View coverView;
    /**
     * Mirrors the last onHiddenChanged value, so that onResume and updateLoadingState do not start
     * playback while the fragment is hidden.
     */
    public boolean isHidden;
    /**
     * Set by the membership observer in initViews; it gates loading, the refresh and load-more
     * handlers, playback on resume, and whether the prompt group is shown.
     */
    public boolean loggedIn;
    public LinearLayoutManager layoutManager;
    /**
     * The player of the currently snapped item, or null until the first item is bound; it is
     * reassigned on every settled scroll.
     */
    public MPVV player;
    public ProgressBar progressBar;
    /**
     * Page number, starting at 1, for the next loadPage call; refresh resets it and load-more
     * increments it before requesting.
     */
    public int page = 1;
    public PagerSnapHelper snapHelper;
    public VideoViewModel videoViewModel;
    /**
     * Every string received so far, in arrival order, with entries already present skipped; the
     * adapter is given this list on each load.
     */
    public List<String> dataList = new ArrayList<>();

    /**
     * Installs a fresh PlayerStateListener, then passes items[currentPosition] as the URL; with no
     * adapter or no items the URL passed is null. For example, after snapping to position 3 the
     * player receives the fourth string.
     */
    public static final void updatePlayer(YouliaoFragment fragment) {
        MPVV videoView = fragment.player;
        if (videoView != null) {
            videoView.setOnPlayListener(new PlayerStateListener(fragment));
        }
        MPVV videoView2 = fragment.player;
        if (videoView2 != null) {
            String str = null;
            BaseBindingAdapter baseBindingAdapter = fragment.adapter;
            List list = baseBindingAdapter != null ? baseBindingAdapter.items : null;
            if (list != null) {
                str = (String) list.get(fragment.currentPosition);
            }
            videoView2.setUrl(str);
        }
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Opens Vip2Activity with a bundle that marks the source as "youLiao" with an empty
        // comicId.
        if (v.getId() == R.id.rvProduct) {
            Bundle bundle = StringUtils.bundleOf("form", "youLiao","comicId","");
            ActivityNavigator navigator = ActivityNavigator.instance;
            ActivityNavigator.startActivityWithBundle(Vip2Activity.class, bundle);
            getActivity();
            Map map = new HashMap();
            String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
            Intrinsics.checkNotNullExpressionValue(format, "formatter.format(curDate)");
            map.put("time", format);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding always pauses playback. Showing resumes only for members, and then calls
        // updateLoadingState, which also toggles the prompt group.
        super.onHiddenChanged(hidden);
        this.isHidden = hidden;
        MPVV videoView;
        if (hidden) {
            videoView = this.player;
            if (videoView != null && videoView != null) {
                videoView.pause();
            }
        } else {
            videoView = this.player;
            if (videoView != null && this.loggedIn) {
                if (videoView != null) {
                    videoView.play();
                }
            }
            updateLoadingState();
        }
    }

    @Override
    public void onPause() {
        // Pauses even for non-members; the player may still be null here if no item has been
        // bound.
        super.onPause();
        MPVV videoView = this.player;
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Plays only when the fragment is both visible and a member; updateLoadingState then
        // refreshes the prompt visibility either way.
        if (!this.isHidden && this.loggedIn) {
            MPVV videoView = this.player;
            if (videoView != null) {
                videoView.play();
            }
        }
        updateLoadingState();
    }

    @Override
    public ViewBinding createBinding() {
        SpringListBinding2 inflate = SpringListBinding2.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "FragmentYouliaoBinding.inflate(layoutInflater)");
        return inflate;
    }

    @Override
    public void initListeners() {
        ((SpringListBinding2) getBinding()).springContent.setRefreshEnabled(true);
        ((SpringListBinding2) getBinding()).springContent.setLoadMoreEnabled(true);
        ((SpringListBinding2) getBinding()).titleText.setOnClickListener(this);
        ((SpringListBinding2) getBinding()).springContent.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh and load-more do nothing until the membership check in initViews has set
                // loggedIn.
                if (loggedIn) {
                    // Refresh requests page 1 again without clearing dataList, so onStringLoaded
                    // appends only entries not already held and the existing order is kept.
                    YouliaoFragment.this.page = 1;
                    VideoViewModel videoViewModel2 = getVideoViewModel();
                    int page = YouliaoFragment.this.page;
                    AppConfig appConfig = AppConfig.INSTANCE;
                    videoViewModel2.loadPage(page, 30);
                }
            }

            @Override
            public void onLoadMore() {
                if (loggedIn) {
                    // Because the initial load uses page 1, the first load-more requests page 2,
                    // the next page 3, and so on.
                    page++;
                    VideoViewModel videoViewModel2 = getVideoViewModel();
                    int page = YouliaoFragment.this.page;
                    AppConfig appConfig = AppConfig.INSTANCE;
                    videoViewModel2.loadPage(page, 30);
                }
            }
        });
        ((SpringListBinding2) getBinding()).recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // once scrolling settles, switch playback to the snapped item
                if (newState == 0) {
                    PagerSnapHelper helper = snapHelper;
                    if (helper != null) {
                        // The snap view is the child that the snap helper has centred; when none
                        // is found, the references to the current player are left unchanged.
                        View findSnapView = helper.findSnapView(layoutManager);
                        if (findSnapView != null) {
                            int snappedPosition = YouliaoFragment.bindingOf(YouliaoFragment.this).recyclerView.getChildAdapterPosition(findSnapView);
                            // A child with no adapter position cannot be mapped to a URL, so the
                            // current player is kept.
                            if (snappedPosition == RecyclerView.NO_POSITION) {
                                return;
                            }
                            // The old player is paused before the fields are repointed; otherwise
                            // it would keep playing off-screen, since nothing else refers to it
                            // afterwards.
                            MPVV videoView = player;
                            if (videoView != null) {
                                videoView.pause();
                            }
                            // Each item layout is expected to contain these three ids; the lookups
                            // are scoped to the snapped child, so other pages' views are never
                            // touched.
                            player = (MPVV) findSnapView.findViewById(R.id.video_player);
                            coverView = findSnapView.findViewById(R.id.v_shadow);
                            progressBar = (ProgressBar) findSnapView.findViewById(R.id.pb_video);
                            currentPosition = snappedPosition;
                            YouliaoFragment.updatePlayer(YouliaoFragment.this);
                            return;
                        }
                        return;
                    }
                    // Reached only if a scroll settles before initViews has created the snap
                    // helper.
                    Intrinsics.throwUninitializedPropertyAccessException("snapHelper");
                    throw null;
                }
            }
        });
        // The adapter is created in initViews. If initListeners runs before it, this listener is
        // never registered.
        VideoAdapter videoAdapter = this.adapter;
        if (videoAdapter != null) {
            videoAdapter.listener = new VideoAdapter.OnBindListener() {
                @Override
                public void onBind(PlayerBinding binding) {
                    Intrinsics.checkNotNullParameter(binding, "binding");
                    // Only the first bind, while player is still null, is adopted as position 0.
                    // This prepares the top item without any scroll; later binds are handled by
                    // the scroll listener.
                    if (player == null) {
                        player = binding.videoView;
                        coverView = binding.shadowView;
                        progressBar = binding.progressBar;
                        currentPosition = 0;
                        YouliaoFragment.updatePlayer(YouliaoFragment.this);
                    }
                }
            };
        }
    }

    @Override
    public void onStringLoaded(Bean<String> stringBean) {
        Intrinsics.checkNotNullParameter(stringBean, "stringBean");
        // Responses with any other code are ignored, which leaves dataList and the adapter
        // unchanged.
        if (stringBean.getCode() == 200) {
            String data = stringBean.getData();
            String str = null;
            if (data != null) {
                str = DataDecoder.decode(data);
            }
            AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
            // The payload is decoded first and then parsed as a JSON array of strings; a null
            // parse result skips the merge but still rebinds the adapter.
            List<String> list = (List<String>) AnalyticsHelper.fromJson(str, new TypeToken<List<String>>() {});
            if (list != null) {
                // append only entries not already in the list
                List<String> arrayList = new ArrayList<>();
                for (String t : list) {
                    // Each incoming entry is checked only against dataList, not against the others
                    // in the same batch. For example, dataList [a, b] with incoming [b, c] becomes
                    // [a, b, c].
                    boolean z = true;
                    if (this.dataList.contains(t)) {
                        z = false;
                    }
                    if (z) {
                        arrayList.add(t);
                    }
                }
                this.dataList.addAll(arrayList);
            }
            BaseBindingAdapter baseBindingAdapter = this.adapter;
            if (baseBindingAdapter != null) {
                baseBindingAdapter.setItems(this.dataList);
            }
            RecyclerView.Adapter adapter = this.adapter;
            if (adapter != null) {
                // A full rebind is used rather than range inserts, so every visible item is bound
                // again after each page.
                adapter.notifyDataSetChanged();
            }
            StringUtils.newBuilder("======").append(this.dataList).toString();
        }
    }

    /**
     * Throws instead of returning null when initViews has not assigned the view model.
     */
    public final VideoViewModel getVideoViewModel() {
        VideoViewModel videoViewModel2 = this.videoViewModel;
        if (videoViewModel2 != null) {
            return videoViewModel2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("videoViewModel");
        throw null;
    }

    @Override
    public void initViews() {
        Context context = getContext();
        if (context != null) {
            AppConfig appConfig = AppConfig.INSTANCE;
            // Runs on each user emission while the fragment is active, so becoming a member later
            // triggers a load without a restart.
            AppConfig.userLiveData.observe(this, new Observer() {
               @Override
               public void onChanged(Object it) {
                   Bean bean = (Bean) it;
                   UserInfo userInfo = (UserInfo) bean.getData();
                   // members get the feed loaded, others see the membership prompt
                   if (MemberUtil.isMember()) {
                       // Members load the current page value, which is 1 on first entry, or
                       // whatever page load-more last reached.
                       loggedIn = true;
                       VideoViewModel videoViewModel2 = getVideoViewModel();
                       int page = YouliaoFragment.this.page;
                       AppConfig config = AppConfig.INSTANCE;
                       videoViewModel2.loadPage(page, 30);
                   } else {
                       // For non-members no request is made; updateLoadingState shows the prompt
                       // group instead.
                       loggedIn = false;
                       updateLoadingState();
                   }
               }
            });
            this.videoViewModel = NoteViewModel.get(this, VideoViewModel.class);
            FragmentActivity activity = getActivity();
            // The default vertical LinearLayoutManager, combined with the snap helper, gives a
            // full-screen, one-item-per-swipe feed.
            this.layoutManager = new LinearLayoutManager(activity);
            RecyclerView recyclerView = ((SpringListBinding2) getBinding()).recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rv");
            recyclerView.setLayoutManager(this.layoutManager);
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // The adapter must exist before initListeners runs, otherwise its bind listener is
            // never set and the first item is not prepared.
            this.adapter = new VideoAdapter(context);
            RecyclerView recyclerView2 = ((SpringListBinding2) getBinding()).recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rv");
            recyclerView2.setAdapter(this.adapter);
            this.snapHelper = new PagerSnapHelper();
            PagerSnapHelper helper = this.snapHelper;
            if (helper != null) {
                helper.attachToRecyclerView(((SpringListBinding2) getBinding()).recyclerView);
                SpringLayout springLayout = ((SpringListBinding2) getBinding()).springContent;
                Intrinsics.checkNotNullExpressionValue(springLayout, "binding.sl");
                // Nested scrolling on the spring layout is turned off, so that scrolls inside the
                // list are not passed up to it.
                springLayout.setNestedScrollingEnabled(false);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("snapHelper");
            throw null;
        }
    }

    /**
     * Members get the prompt group hidden and, when the fragment is visible, playback started;
     * non-members only get the group shown, and playback is left as it is.
     */
    public final void updateLoadingState() {
        if (this.loggedIn) {
            Group group = ((SpringListBinding2) getBinding()).group;
            Intrinsics.checkNotNullExpressionValue(group, "binding.view");
            group.setVisibility(View.GONE);
            if (!this.isHidden) {
                MPVV videoView = this.player;
                if (videoView != null) {
                    videoView.play();
                    return;
                }
                return;
            }
            return;
        }
        Group group2 = ((SpringListBinding2) getBinding()).group;
        Intrinsics.checkNotNullExpressionValue(group2, "binding.view");
        group2.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * A static accessor through which the anonymous scroll listener reaches the fragment's
     * binding.
     */
    public static final SpringListBinding2 bindingOf(YouliaoFragment fragment) {
        return (SpringListBinding2) fragment.getBinding();
    }

}
