/*
 * Reads a comic chapter by chapter as one continuous page list. initView parses the comic and
 * chapter list handed over by the details page, restores the brightness and night settings, wires
 * the list and its pull layout, and asks pairCallback for the chosen chapter. Answers arrive in
 * onChapterLoaded, onNextChapter and onPrevChapter. These replace, append or prepend pages in the
 * adapter and then rebuild chapterLenthsMap, the first row of each chapter. chapterList is the
 * shared current chapter: scrolling, the bar buttons, the catalog and the unlock flow all read and
 * move it. Unreadable answers go to showLocked, which leads to login, the unlock panel, a coin
 * purchase or a reward-video unlock, and each of these ends with the chapter being loaded again.
 */
package com.quadevik.comic.mvvm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.ChapterDetails;
import com.quadevik.comic.mvvm.model.bean.ChapterList;
import com.quadevik.comic.mvvm.model.bean.Comic;
import com.quadevik.comic.mvvm.model.bean.PayItem;
import com.quadevik.comic.mvvm.model.bean.dto.DtoComicHistory;
import com.quadevik.comic.mvvm.model.bean.dto.DtoComicHistoryDao;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ComicApi;
import app.api.PayService;
import app.base.NoteViewModel;
import app.base.core.mvvm.ResultCallback;
import app.base.core.mvvm.Requests;
import app.base.core.mvvm.ResultObserver;
import app.comic.api.ChapterCallback;
import app.comic.api.ResetCallback;
import app.comic.api.SelectCallback;
import app.comic.api.StringPairCallback2;
import app.comic.api.TextCallback;
import app.comic.api.TextCallback2;
import app.comic.api.TextResultCallback;
import app.comic.api.UserUpdateCallback;
import app.comic.core.config.AppConfig;
import app.comic.core.mvvm.view.util.AccountNavigator;
import app.comic.core.mvvm.view.widget.dialog.ChapterManager;
import app.comic.details.callbacks.AdRefreshCoroutineKt;
import app.comic.details.callbacks.ComicReadAdListener;
import app.comic.details.callbacks.BrightnessSeekListener;
import app.comic.details.callbacks.ComicReadAdShowRunnable;
import app.comic.details.callbacks.ComicReadGestureListener;
import app.comic.details.callbacks.ComicReadScrollListener;
import app.comic.details.callbacks.ReaderRewardAdListener;
import app.dialog.ChapterUnlockPanel;
import app.helper.AdLoader;
import app.imagepicker.DialogHelper;
import app.init.BaseApplication;
import app.model.ErrorEvent;
import app.track.core.click.ClickTracker;
import app.ui.adapter.ComicImageAdapter;
import app.ui.base.BaseActivity;
import app.ui.binding.ComicReadV2Binding;
import app.util.ContextHelper;
import app.util2.ActivityNavigator;
import app.util2.AnalyticsHelper;
import app.viewmodel.ChapterViewModel;
import app.viewmodel.FollowViewModel;
import app.viewmodel.TaskViewModel;
import com.app.core.ui.viewmodel.UserRefreshViewModel;
import com.quadevik.comic.mvvm.model.bean.UserInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import core.app.main.data.db.DbHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import unnamed.ChapterLoadRunnable;
import java.util.LinkedHashMap;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.pay.Analytics;
import com.google.gson.reflect.TypeToken;
import com.quadevik.comic.mvvm.model.bean.AD;
import app.util.StringUtils;
import app.util.BannerClickHandler;
import android.widget.FrameLayout;

/**
 * The online reader, opened from the comic details with the extras "comicId", "comic" (the comic's
 * JSON), "chapters" (the chapter list's JSON as the server sent it) and "position" (the chapter to
 * open). A chapter's pages (v/comic/chapter_detail) fill the page list; pulling past its top or
 * bottom adds the chapter before or after. Taps page by screen thirds or toggle the bars (top: back
 * and title; bottom: previous / next chapter, catalog, page panel, brightness menu with night mode).
 * Each chapter shown becomes the user's reading-history row of the comic. A locked chapter opens the
 * unlock panel (coins, VIP); closing it offers the reward-video unlock. Leaving a comic not on the
 * shelf asks to add it.
 */
public final class ComicReadActivityV2 extends BaseActivity<ComicReadV2Binding>
        implements ChapterCallback, TextResultCallback, SpringLayout.OnRefreshLoadMoreListener, UserUpdateCallback {
    /** Ad position of the reward video that unlocks a chapter (the ad bar's is 13). */
    private static final int UNLOCK_AD_TYPE = 21;
    /** Reward-video unlocks a day when the server has not told the count yet. */
    private static final int DEFAULT_UNLOCK_TIMES = 50;

    /**
     * May be null when the extra is missing; history writes and the shelf prompt are then skipped.
     */
    public String comicId;
    /**
     * Null without the "comic" extra. Its isLike() decides whether leaving asks to add the comic
     * to the shelf.
     */
    public Comic comic;
    /**
     * Filled once in initView in server order; adjacent() relies on this order for the previous
     * and next chapters.
     */
    public final List<ChapterList> chapters = new ArrayList<>();
    /** The chapter on screen, or the locked one being offered. */
    public ChapterList chapterList;
    /** First list position of each chapter in the page list. */
    public final Map<String, Integer> chapterLenthsMap = new HashMap<>();
    /**
     * Its items are ChapterDetails.Content pages from one or more chapters, joined together.
     */
    public ComicImageAdapter adapter;
    public LinearLayoutManager layoutManager;
    /** The locked chapter's reward-video offer. */
    public DialogHelper dialogHelper;
    /**
     * Built on the first back press that needs it, then reused.
     */
    public DialogHelper collectPopup;
    /**
     * Non-null only while the panel is open; onUnlockDismissed clears it.
     */
    public ChapterUnlockPanel unlockPanel;
    public ChapterManager chapterDialog;
    /**
     * ChapterViewModel: onPairSaved opens a chapter by its ids, and onPairRemoved requests the
     * chapter before.
     */
    public StringPairCallback2 pairCallback;
    public TextCallback followViewModel;
    /** Reward of the reading task (task 22) after a watched video (ReaderRewardAdListener). */
    public ResetCallback taskViewModel;
    /** Finishes the reading task (task 22, FinishTaskClickAction). */
    public TextCallback2 finishTaskViewModel;
    /** Brings the signed-in user up to date (ComicReadRefreshTask). */
    public SelectCallback userRefreshViewModel;
    /** Pages may turn by themselves (ComicReadPageTurnAction) until the reading task is finished. */
    public boolean pageTurnEnabled = true;
    public String pageName = "readPage";
    public boolean menuVisible;
    public boolean panelVisible;
    public boolean settingsVisible;
    public boolean userScrolled;
    public int scrollCount;
    /** The ad bar: loaded while both hold (AdRefreshCoroutine). */
    public boolean adEnabled = true;
    /**
     * True only when the app config exists and its ad status is 1.
     */
    public boolean adShown;
    public ADSuyiNativeAdInfo adInfo;
    /** 0: the system's brightness; 1: the reader's own (brightness, 0..255). */
    public int brightnessModeState;
    public int brightness;
    public boolean isNightMode;
    /** Set when night mode changed in the unlock panel; applied once the panel closes. */
    public boolean needsRefresh;
    public boolean payPanelShown;
    /**
     * While false, setUnlockTimes never shows the reward-video offer.
     */
    public boolean unlockEnabled = true;
    public int adCloseCount;
    /** The chapter being bought with coins. */
    private ChapterList buying;
    /** Reload the chapter on return (a payment or login was started from the unlock panel). */
    private boolean pendingReload;

    /** What the unlock panel's "pay now" starts: the VIP page for this comic. */
    public final class PayTracker {
        public String lastRequest;

        /**
         * Stores the given time, then opens the VIP page with form "readPage" and this comic id.
         */
        public void recordRequest(String time) {
            lastRequest = time;
            Bundle bundle = new Bundle();
            bundle.putString("form", "readPage");
            bundle.putString("comicId", comicId);
            ActivityNavigator.startActivityWithBundle(Vip2Activity.class, bundle);
        }
    }

    private final PayTracker payTracker = new PayTracker();

    /**
     * Gives callbacks that hold only the activity, such as FloatCouponAction, access to the
     * binding.
     */
    public static ComicReadV2Binding getBinding(ComicReadActivityV2 activity) {
        return activity.getBinding();
    }

    public static StringPairCallback2 getChapterCallback(ComicReadActivityV2 activity) {
        return activity.pairCallback;
    }

    /** Scrolls the pages forward by thirds of the screen (2: two thirds, as a tap on the lower third does). */
    public void turnPage(int thirds) {
        // Integer arithmetic multiplies first. For example, screenHeight 1800 with thirds 2
        // scrolls 1200 px, and thirds 1 on a 1000 px screen scrolls 333.
        getBinding().recyclerView.smoothScrollBy(0, AppConfig.screenHeight * thirds / 3);
    }

    /** Closes the brightness menu. */
    public static void hideMenu(ComicReadActivityV2 activity) {
        activity.menuVisible = false;
        activity.getBinding().brightnessPanel.setVisibility(View.GONE);
    }

    /** Closes the page panel. */
    public static void hidePanel(ComicReadActivityV2 activity) {
        activity.panelVisible = false;
        activity.getBinding().progressPanel.setVisibility(View.GONE);
    }

    @Override
    public ComicReadV2Binding createBinding() {
        return ComicReadV2Binding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        ComicReadV2Binding binding = getBinding();
        Intent intent = getIntent();
        comicId = intent.getStringExtra("comicId");
        String comicJson = intent.getStringExtra("comic");
        // A missing extra leaves comic null, which turns off the shelf prompt on leaving.
        comic = comicJson == null ? null : AnalyticsHelper.fromJson(comicJson, new ComicType());
        String chaptersJson = intent.getStringExtra("chapters");
        // The wildcard type matches what ChapterListType declares.
        List<? extends ChapterList> list = chaptersJson == null ? null
                : AnalyticsHelper.fromJson(chaptersJson, new ChapterListType());
        if (list != null) {
            chapters.addAll(list);
        }

        // Each value has its own preferences file. The defaults are 127, about the middle of
        // 0..255, plus system brightness and day mode.
        brightness = getSharedPreferences("brightness", 0).getInt("brightness", 127);
        brightnessModeState = getSharedPreferences("brightnessMode", 0).getInt("brightnessMode", 0);
        isNightMode = getSharedPreferences("night", 0).getBoolean("night", false);
        binding.brightnessBar.setProgress(brightness);
        // Applied before the list is set up, so the first pages already show the stored brightness
        // and night mask.
        applyBrightness();
        applyNightMode();

        layoutManager = new LinearLayoutManager(this);
        adapter = new ComicImageAdapter(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setEnableScale(true);
        binding.recyclerView.setOnEventListener(new ComicReadGestureListener(this));
        binding.recyclerView.addOnScrollListener(new ComicReadScrollListener(this));
        // Both pull directions start on; showLocked turns them off while a locked chapter is on
        // offer.
        binding.springLayout.setRefreshEnabled(true);
        binding.springLayout.setLoadMoreEnabled(true);
        binding.springLayout.setOnRefreshLoadMoreListener(this);

        pairCallback = NoteViewModel.get(this, ChapterViewModel.class);
        followViewModel = NoteViewModel.get(this, FollowViewModel.class);
        // TaskViewModel is fetched for both task fields, each typed by a different callback
        // interface.
        taskViewModel = NoteViewModel.get(this, TaskViewModel.class);
        finishTaskViewModel = NoteViewModel.get(this, TaskViewModel.class);
        userRefreshViewModel = NoteViewModel.get(this, UserRefreshViewModel.class);

        // A missing config counts as ads off.
        adShown = AppConfig.config != null && AppConfig.config.getAdStatus() == 1;
        // Runs AdRefreshCoroutine in the activity's lifecycle scope, so it is cancelled when the
        // activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> AdRefreshCoroutineKt.AdRefreshCoroutine(this, continuation));

        // Fetched in the background; it returns at once if AppConfig already holds the items.
        loadPayItems();
        if (!chapters.isEmpty()) {
            // The position is clamped into range. For example, 12 with 10 chapters opens index 9,
            // and a negative value opens index 0.
            int position = Math.max(0, Math.min(intent.getIntExtra("position", 0), chapters.size() - 1));
            chapterList = chapters.get(position);
            binding.chapterTitle.setText(chapterList.getTitle());
            // The title is set before the answer so the bar names the chapter while it loads.
            pairCallback.onPairSaved(chapterList.getWork_id(), chapterList.getChapter_id());
        }
        loadInterstitialAd();
    }

    private void loadInterstitialAd() {
        AdLoader.loadInterstitial(this, "YOUR_INTERSTITIAL_POS_ID", new ComicReadAdListener(this));
    }

    @Override
    public void bindListeners() {
        ComicReadV2Binding binding = getBinding();
        binding.backButton.setOnClickListener(this);
        binding.prevButton.setOnClickListener(this);
        binding.nextButton.setOnClickListener(this);
        binding.catalogButton.setOnClickListener(this);
        binding.progressButton.setOnClickListener(this);
        binding.brightnessButton.setOnClickListener(this);
        binding.brightnessMode.setOnClickListener(this);
        binding.nightMode.setOnClickListener(this);
        // Close (0) and icon (1) use the same lambda class, told apart by id.
        binding.floatCoupon.setClickClose(new FloatCouponAction(0, this));
        binding.floatCoupon.setClickIcon(new FloatCouponAction(1, this));
        binding.brightnessBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
        binding.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ClickTracker.track(seekBar);
                // Without a current chapter or an index entry for it, the drag is ignored.
                Integer first = chapterList == null ? null : chapterLenthsMap.get(chapterList.getChapter_id());
                if (first != null) {
                    // Progress is a page index within the current chapter, and adding the
                    // chapter's first row gives the list row. For example, a chapter starting at
                    // row 40 with progress 5 jumps to row 45.
                    layoutManager.scrollToPositionWithOffset(first + seekBar.getProgress(), 0);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only after login or payment was started from the unlock path, and only if a user is
        // now signed in. The flag is cleared first, so later resumes do not reload.
        if (pendingReload && chapterList != null && AppConfig.userInfo != null) {
            pendingReload = false;
            pairCallback.onPairSaved(chapterList.getWork_id(), chapterList.getChapter_id());
        }
    }

    @Override
    public void onClick(View view) {
        ClickTracker.track(view);
        ComicReadV2Binding binding = getBinding();
        if (view == binding.backButton) {
            // Routed through onBackPressed so the shelf prompt also applies to the bar's back
            // button.
            onBackPressed();
        } else if (view == binding.prevButton) {
            openAdjacent(-1);
        } else if (view == binding.nextButton) {
            openAdjacent(1);
        } else if (view == binding.catalogButton) {
            showCatalog();
        } else if (view == binding.progressButton) {
            hideMenu(this);
            // Opening one panel closes the other, so at most one is visible.
            panelVisible = !panelVisible;
            binding.progressPanel.setVisibility(panelVisible ? View.VISIBLE : View.GONE);
        } else if (view == binding.brightnessButton) {
            hidePanel(this);
            menuVisible = !menuVisible;
            binding.brightnessPanel.setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        } else if (view == binding.brightnessMode) {
            // Switches between 0 and 1 and saves the choice at once.
            brightnessModeState = brightnessModeState == 0 ? 1 : 0;
            getSharedPreferences("brightnessMode", 0).edit().putInt("brightnessMode", brightnessModeState).apply();
            applyBrightness();
            persistBrightness();
        } else if (view == binding.nightMode) {
            isNightMode = !isNightMode;
            // applyNightMode also saves the new value.
            applyNightMode();
        }
    }

    @Override
    public void onBackPressed() {
        // A signed-in reader of a comic not on the shelf is asked to add it first.
        if (comic != null && comic.isLike() != 1 && AppConfig.userInfo != null && comicId != null) {
            // The back press is consumed; only the popup's buttons finish the activity.
            showCollectPopup();
        } else {
            super.onBackPressed();
        }
    }

    // ---- bars and panels ----

    public void showSettings() {
        settingsVisible = true;
        getBinding().topBar.setVisibility(View.VISIBLE);
        getBinding().bottomBar.setVisibility(View.VISIBLE);
    }

    public void hideSettings() {
        settingsVisible = false;
        getBinding().topBar.setVisibility(View.GONE);
        getBinding().bottomBar.setVisibility(View.GONE);
        // Hiding the bars also closes both panels, so none stays open without its bar.
        hideMenu(this);
        hidePanel(this);
    }

    /** Shows the mode the brightness follows on its switch (after the slider set the reader's own). */
    public void persistBrightness() {
        getBinding().brightnessMode.setImageResource(brightnessModeState == 0
                ? R.mipmap.ic_brightness_system_on : R.mipmap.ic_brightness_system_off);
    }

    private void applyBrightness() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Mode 1 maps 0..255 onto the window's 0..1 scale, so 127 gives about 0.5. Mode 0 uses
        // BRIGHTNESS_OVERRIDE_NONE, which hands control back to the system setting.
        attributes.screenBrightness = brightnessModeState == 1 ? brightness / 255.0F
                : WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        getWindow().setAttributes(attributes);
        persistBrightness();
    }

    private void applyNightMode() {
        // Saved on every call, including the one in initView that only restores the stored value.
        getSharedPreferences("night", 0).edit().putBoolean("night", isNightMode).apply();
        getBinding().nightMask.setVisibility(isNightMode ? View.VISIBLE : View.GONE);
        getBinding().nightMode.setImageResource(isNightMode ? R.mipmap.ic_night_on : R.mipmap.ic_night_off);
    }

    /** Shows the loaded bar ad and slides the bar in. */
    public void adView() {
        ComicReadV2Binding binding = getBinding();
        // Cleared first, so the container holds at most one ad view; with no ad loaded it stays
        // empty.
        binding.lyAd.removeAllViews();
        if (adInfo != null) {
            binding.lyAd.addView(adInfo.getNativeExpressAdView(binding.lyAd));
            // Posted to llAd's queue, so the slide-in runs after the view added above is attached.
            binding.llAd.post(new ComicReadAdShowRunnable(this));
        }
    }

    // ---- pages and chapters ----

    /** Page position (in the whole list) at the top of the screen: page number, page panel, chapter on screen. */
    public void updateCurrentPage(int position, boolean fromScroll) {
        // Positions outside the loaded pages are ignored.
        if (position < 0 || position >= adapter.items.size()) {
            return;
        }
        ChapterDetails.Content page = (ChapterDetails.Content) adapter.items.get(position);
        // Each page carries its index in its chapter and the chapter's page count. Index 0 of 20
        // shows "1/20", and the seek bar then runs from 0 to 19.
        getBinding().pageText.setText((page.getPosition() + 1) + "/" + page.getCount());
        getBinding().progressText.setText((page.getPosition() + 1) + "/" + page.getCount());
        getBinding().progressBar.setMax(Math.max(0, page.getCount() - 1));
        getBinding().progressBar.setProgress(page.getPosition());
        // Only scroll updates may change the current chapter. When the top page belongs to another
        // chapter, that chapter becomes current and is written to history.
        if (fromScroll && chapterList != null && !TextUtils.equals(page.getId(), chapterList.getChapter_id())) {
            ChapterList chapter = chapterById(page.getId());
            if (chapter != null) {
                chapterShown(chapter);
            }
        }
    }

    /**
     * Linear search by id; returns null when the id is not in the list.
     */
    private ChapterList chapterById(String chapterId) {
        for (ChapterList chapter : chapters) {
            if (TextUtils.equals(chapter.getChapter_id(), chapterId)) {
                return chapter;
            }
        }
        return null;
    }

    /** The chapter step places after (1) or before (-1) this one, or null. */
    private ChapterList adjacent(ChapterList chapter, int step) {
        // The chapter is found by id, so any ChapterList with a listed id resolves to its index.
        // For example, index 4 with step -1 gives 3, index 0 with step -1 gives null, and an
        // unknown chapter gives null.
        int index = chapter == null ? -1 : chapters.indexOf(chapterById(chapter.getChapter_id()));
        int target = index + step;
        return index < 0 || target < 0 || target >= chapters.size() ? null : chapters.get(target);
    }

    /** Previous / next chapter from the bars: read from its start. */
    private void openAdjacent(int step) {
        ChapterList target = adjacent(chapterList, step);
        if (target == null) {
            // The toast names the end that was reached.
            ContextHelper.showToast(getString(step < 0 ? R.string.reader_first_chapter : R.string.reader_last_chapter));
            return;
        }
        openChapter(target);
    }

    private void openChapter(ChapterList chapter) {
        // Set before loading, so chapterOf can fall back to it if the answer carries no data.
        chapterList = chapter;
        getBinding().chapterTitle.setText(chapter.getTitle());
        // The same runnable with mode 1 and the chapter after is used by onLoadMore.
        getBinding().recyclerView.post(new ChapterLoadRunnable(0, new ChapterToLoad(this, chapter)));
    }

    /** Pulled past the top: the chapter before the first one in the list. */
    @Override
    public void onRefresh() {
        // Uses the chapter of the first loaded page, or the current chapter when no pages are
        // loaded yet.
        ChapterList first = adapter.items.isEmpty() ? chapterList
                : chapterById(((ChapterDetails.Content) adapter.items.get(0)).getId());
        ChapterList previous = adjacent(first, -1);
        if (previous == null) {
            ContextHelper.showToast(getString(R.string.reader_first_chapter));
            return;
        }
        pairCallback.onPairRemoved(previous.getWork_id(), previous.getChapter_id());
    }

    /** Pulled past the bottom: the chapter after the last one in the list. */
    @Override
    public void onLoadMore() {
        // Uses the chapter of the last loaded page, or the current chapter when nothing is loaded.
        ChapterList last = adapter.items.isEmpty() ? chapterList
                : chapterById(((ChapterDetails.Content) adapter.items.get(adapter.items.size() - 1)).getId());
        ChapterList next = adjacent(last, 1);
        if (next == null) {
            ContextHelper.showToast(getString(R.string.reader_last_chapter));
            return;
        }
        getBinding().recyclerView.post(new ChapterLoadRunnable(1, new ChapterToLoad(this, next)));
    }

    private void showCatalog() {
        // A new dialog on each open. Picking a row dismisses it and opens that chapter from its
        // start.
        chapterDialog = new ChapterManager(this, chapters, (view, binding, item, position) -> {
            chapterDialog.dialogHelper.dismiss();
            openChapter((ChapterList) item);
        });
        // -1 when there is no current chapter or it is not in the list.
        int index = chapterList == null ? -1 : chapters.indexOf(chapterById(chapterList.getChapter_id()));
        chapterDialog.adapter.selectItem(index);
        chapterDialog.dialogHelper.show();
    }

    private static boolean readable(Bean<ChapterDetails> bean) {
        // A 200 answer with readable other than 1, or with no pages, counts as locked.
        return bean.getCode() == 200 && bean.getData() != null && bean.getData().getReadable() == 1
                && bean.getData().getContent() != null && !bean.getData().getContent().isEmpty();
    }

    /** The chapter an answer is about. */
    private ChapterList chapterOf(Bean<ChapterDetails> bean) {
        // Falls back to the current chapter when the answer has no data or names a chapter that is
        // not listed.
        ChapterList chapter = bean.getData() == null ? null : chapterById(bean.getData().getChapter_id());
        return chapter != null ? chapter : chapterList;
    }

    private void reindex() {
        // Rebuilt from scratch, and only the first row of each chapter is kept. For example, pages
        // A,A,A,B,B give A→0 and B→3, and after prepending two pages of Z, A moves to 2.
        chapterLenthsMap.clear();
        for (int i = 0; i < adapter.items.size(); i++) {
            String id = ((ChapterDetails.Content) adapter.items.get(i)).getId();
            if (!chapterLenthsMap.containsKey(id)) {
                chapterLenthsMap.put(id, i);
            }
        }
    }

    /** A chapter came on screen: title, catalog mark, reading history. */
    private void chapterShown(ChapterList chapter) {
        chapterList = chapter;
        // Marks the chapter read in the shared list, which the catalog dialog is built from.
        chapter.set_read(1);
        getBinding().chapterTitle.setText(chapter.getTitle());
        writeHistory(chapter);
    }

    /** The user's reading-history row of this comic now points at this chapter. */
    private void writeHistory(ChapterList chapter) {
        // Without a database session or a comic id, no history is written.
        if (DbHolder.daoSession == null || comicId == null) {
            return;
        }
        DtoComicHistoryDao dao = DbHolder.daoSession.getDtoComicHistoryDao();
        // Same query as on the details page, so both screens share one row per user and comic.
        DtoComicHistory row = dao.queryBuilder().where(DtoComicHistoryDao.Properties.ComicId.eq(comicId),
                DtoComicHistoryDao.Properties.Uid.eq(AppConfig.uid)).limit(1).unique();
        String name = comic != null ? comic.getTitle() : null;
        String cover = comic != null ? comic.getvThumb() : null;
        // The first visit inserts a row; later visits overwrite the same row's chapter, titles,
        // cover and time.
        if (row == null) {
            dao.insert(new DtoComicHistory(null, AppConfig.uid, comicId, name, chapter.getChapter_id(), chapter.getTitle(),
                    cover, System.currentTimeMillis()));
        } else {
            row.setName(name);
            row.setCover(cover);
            row.setChapterId(chapter.getChapter_id());
            row.setChapterName(chapter.getTitle());
            row.setUpdateTime(System.currentTimeMillis());
            dao.update(row);
        }
    }

    @Override
    public void onChapterLoaded(Bean<ChapterDetails> bean) {
        // Worked out before the check, so the locked path knows which chapter to offer.
        ChapterList chapter = chapterOf(bean);
        if (!readable(bean)) {
            showLocked(bean, chapter);
            return;
        }
        // Replaces all pages, which drops any chapters joined on before.
        adapter.setItems(bean.getData().getContent());
        reindex();
        // The list returns to the top before the counters and history are set for page 0.
        layoutManager.scrollToPositionWithOffset(0, 0);
        chapterShown(chapter);
        updateCurrentPage(0, false);
    }

    @Override
    public void onNextChapter(Bean<ChapterDetails> bean) {
        if (!readable(bean)) {
            showLocked(bean, chapterOf(bean));
            return;
        }
        // Appending keeps the scroll position; the current chapter changes later, through
        // scrolling.
        adapter.addItems(bean.getData().getContent());
        reindex();
    }

    @Override
    public void onPrevChapter(Bean<ChapterDetails> bean) {
        if (!readable(bean)) {
            showLocked(bean, chapterOf(bean));
            return;
        }
        List<ChapterDetails.Content> pages = bean.getData().getContent();
        // Inserted at the front with a range notification; reindex then shifts every chapter's
        // first row by the number of new pages.
        adapter.items.addAll(0, pages);
        adapter.notifyItemRangeInserted(0, pages.size());
        reindex();
        // Jumps to the first prepended page, so the earlier chapter is read from its top.
        layoutManager.scrollToPositionWithOffset(0, 0);
        chapterShown(chapterOf(bean));
    }

    /** The unlock panel lists AppConfig.payItems: the VIP items on sale (order type 2), fetched once. */
    private void loadPayItems() {
        // Fetched at most once per process while it succeeds; a failed fetch leaves it null, so
        // the next reader tries again.
        if (AppConfig.payItems != null) {
            return;
        }
        // The network call runs on an IO thread and the answer is handled on the main thread; a
        // non-200 answer leaves the cache empty.
        new PayService().getPayItems(2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<>(new ResultCallback<Bean<List<PayItem>>>() {
                    @Override
                    public void onSuccess(Bean<List<PayItem>> bean) {
                        if (bean.getCode() == 200) {
                            AppConfig.payItems = bean.getData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    /** A locked chapter: a signed-out reader goes to login; a user gets the unlock panel. */
    private void showLocked(Bean<ChapterDetails> bean, ChapterList chapter) {
        // A non-200 code is an error, not a lock: only the message is shown and nothing else
        // changes.
        if (bean.getCode() != 200) {
            ContextHelper.showToast(bean.getMsg());
            return;
        }
        // The current chapter moves to the locked one, so the unlock actions act on it.
        chapterList = chapter;
        getBinding().chapterTitle.setText(chapter.getTitle());
        if (AppConfig.userInfo == null) {
            ContextHelper.showToast(bean.getMsg());
            // pendingReload makes onResume load this chapter again once login has produced a user.
            pendingReload = true;
            AccountNavigator.INSTANCE.openLogin(this);
            return;
        }
        // Pulls are turned off so no other chapter loads behind the panel.
        getBinding().springLayout.setRefreshEnabled(false);
        getBinding().springLayout.setLoadMoreEnabled(false);
        // Each lock gets a fresh panel with the chapter's current price and balance.
        unlockPanel = new ChapterUnlockPanel(this);
        unlockPanel.setChapter(chapter);
        unlockPanel.refreshPriceAndBalance();
        unlockPanel.getPopupDialog().show();
    }

    // ---- unlocking ----

    /** The unlock panel closed. */
    public void onUnlockDismissed() {
        unlockPanel = null;
        // Night mode chosen inside the panel takes effect only now; clearing the flag makes it
        // apply once.
        if (needsRefresh) {
            needsRefresh = false;
            applyNightMode();
        }
    }

    /** The unlock panel was closed without buying: offer the reward-video unlock while some are left today. */
    public void setUnlockTimes(int times) {
        // For example, a disabled offer, 0 remaining or no current chapter shows nothing, while 3
        // shows the offer with 3 in its label.
        if (!unlockEnabled || times <= 0 || chapterList == null) {
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_unlock_offer, null, false);
        ((TextView) view.findViewById(R.id.tv_unlock_times)).setText(getString(R.string.unlock_times, times));
        // The five buttons share one listener class, told apart by their index 0 to 4 in this
        // array.
        int[] buttons = {R.id.tv_unlock_special, R.id.iv_unlock_close, R.id.tv_unlock_watch_ad, R.id.tv_unlock_later,
                R.id.tv_unlock_cannot_wait};
        for (int i = 0; i < buttons.length; i++) {
            view.findViewById(buttons[i]).setOnClickListener(new ComicReadActivityV2$3(i, this));
        }
        dialogHelper = new DialogHelper(this, view, Gravity.CENTER).apply();
        dialogHelper.show();
    }

    /** 1: watch a reward video to unlock the chapter on offer. */
    public void setMode(int mode) {
        if (mode == 1) {
            // Only mode 1 does anything; the unlock is done by the ad listener once the video has
            // played.
            AdLoader.loadRewardAd(this, UNLOCK_AD_TYPE, new ReaderRewardAdListener(this, 1));
        }
    }

    /** A payment or login starts from the unlock panel: the chapter is loaded again on return. */
    public void prepareUnlock() {
        pendingReload = true;
    }

    public PayTracker getPayTracker() {
        return payTracker;
    }

    /** Buys the chapter with coins (comic/chapter_buy); payIndex, the VIP item chosen in the panel, and auto do not take part. */
    public void buyChapter(ChapterList chapter, int payIndex, boolean auto) {
        // Remembered so the answer knows which chapter was bought; a second purchase before the
        // first answer replaces it.
        buying = chapter;
        ResultCallback<Bean<Object>> callback = new ResultCallback<Bean<Object>>() {
            @Override
            public void onSuccess(Bean<Object> bean) {
                onChapterAction(bean);
            }

            @Override
            public void onError(Throwable e) {
                ComicReadActivityV2.this.onError(e);
            }
        };
        // The coin purchase goes straight to ComicApi, not through a view model; both outcomes
        // come back through the callback above.
        Requests.send(this, BaseApplication.getRetrofit().create(ComicApi.class).buyChapter(chapter.getWork_id(),
                chapter.getChapter_id()), callback);
    }

    /** Answer of a coin purchase: the bought chapter opens. */
    @Override
    public void onChapterAction(Bean<Object> bean) {
        ContextHelper.showToast(bean.getMsg());
        // On success the chapter is marked bought and loaded again; buying is cleared in every
        // case.
        if (bean.getCode() == 200 && buying != null) {
            buying.set_buy(1);
            openChapter(buying);
        }
        buying = null;
    }

    /** Answer of an unlock by reward video (onPairIndexed): the unlocked chapter opens. */
    @Override
    public void onPurchaseCount(Bean<Integer> bean) {
        // Acts on chapterList, which showLocked set to the locked chapter.
        if (bean.getCode() == 200 && chapterList != null) {
            chapterList.set_buy(1);
            openChapter(chapterList);
        } else {
            ContextHelper.showToast(bean.getMsg());
        }
    }

    @Override
    public void onError(Throwable t) {
    }

    /** The user brought up to date (userRefreshViewModel): AppConfig holds it; nothing on the reader shows it. */
    @Override
    public void onUserInfo(Bean<UserInfo> bean) {
    }

    @Override
    public void onStringResult(Bean<String> result) {
    }

    // ---- leaving: add to shelf ----

    private void showCollectPopup() {
        // Built once, so the three buttons keep their listeners for later back presses.
        if (collectPopup == null) {
            View view = getLayoutInflater().inflate(R.layout.dialog_collect, null, false);
            // Add (0), VIP (1) and exit (2) each run the matching case of CollectPopupAction.
            view.findViewById(R.id.tv_collect_add).setOnClickListener(v -> new CollectPopupAction(0, this).invoke());
            view.findViewById(R.id.tv_collect_vip).setOnClickListener(v -> new CollectPopupAction(1, this).invoke());
            view.findViewById(R.id.tv_collect_exit).setOnClickListener(v -> new CollectPopupAction(2, this).invoke());
            collectPopup = new DialogHelper(this, view, Gravity.CENTER).apply();
        }
        collectPopup.show();
    }

    /** Added to the shelf. */
    @Override
    public void onTextLoaded(Bean<String> bean) {
        if (bean.getCode() == 200) {
            // comic may be null when the reader was opened without the "comic" extra.
            if (comic != null) {
                comic.setLike(1);
            }
            ContextHelper.showToast(getString(R.string.favorite_add));
            // The same 108 broadcast as on the details page, so both screens report the change the
            // same way.
            EventBus.getDefault().post(new ErrorEvent<>(108, comicId));
        } else {
            ContextHelper.showToast(bean.getMsg());
        }
    }

    /** Taken off the shelf. */
    @Override
    public void onTextSaved(Bean<String> bean) {
        if (bean.getCode() == 200) {
            if (comic != null) {
                comic.setLike(0);
            }
            // Unlike adding, neither success nor failure shows a toast here.
            EventBus.getDefault().post(new ErrorEvent<>(109, comicId));
        }
    }

    /**
     * Shared lambda: 0 reports the title and closes, 1 logs the collect popup click and opens the VIP
     * page, 2 only closes; other ids throw.
     */
    public static final class CollectPopupAction extends Lambda implements Function0 {
        // Selects which of the shared actions this instance runs
        public final int id;
        /**
         * Typed as Object and cast in every case, so anything other than a ComicReadActivityV2
         * fails when invoked.
         */
        public final Object activity;

        public CollectPopupAction(int i, Object comicReadActivityV2) {
            super(0);
            id = i;
            activity = comicReadActivityV2;
        }
        @Override
        public final Object invoke() {
            switch (id) {
                case 0:

                        // Case 0 calls followViewModel.onTitle, the call the details page makes
                        // when adding to the shelf, and finishes without waiting for the answer.
                        String comicId = ((ComicReadActivityV2) activity).comicId;
                        // onTitle is skipped when comicId is null, but the activity still finishes.
                        if (comicId != null) {
                            ((ComicReadActivityV2) activity).followViewModel.onTitle(comicId);
                        }
                        ((ComicReadActivityV2) activity).finish();
                        return Unit.INSTANCE;
                case 1:

                        String comicId2 = ((ComicReadActivityV2) activity).comicId;
                        Map linkedHashMap = new LinkedHashMap<Object, Object>();

                        // comicId is used as the event value here and may be null; JSONObject leaves
                        // null-valued entries out.
                        linkedHashMap.put("collectPopClick", comicId2);
                        JSONObject jsonObject = new JSONObject(linkedHashMap);
                        AnalyticsHelper.addCommonParams(jsonObject);
                        // Common parameters are added to the event before it is sent.
                        Analytics.track("pageClick", jsonObject);

                        // comicId is read again after tracking, so the VIP page gets its value at
                        // navigation time.
                        String comicId3 = ((ComicReadActivityV2) activity).comicId;
                        Bundle bundle = new Bundle();
                        bundle.putString("form", "collectPop");
                        bundle.putString("comicId", comicId3);
                        // The VIP page learns it was opened from the shelf prompt through form
                        // "collectPop".
                        ActivityNavigator.startActivityWithBundle(Vip2Activity.class, bundle);
                        return Unit.INSTANCE;
                case 2:

                        ((ComicReadActivityV2) activity).finish();
                        return Unit.INSTANCE;
                default:
                    throw null;
            }
        }
    }

    /**
     * Gson cannot see generic types at runtime; this subclass keeps List<ChapterList> so the list
     * elements parse as ChapterList.
     */
    public static final class ChapterListType extends TypeToken<List<? extends ChapterList>> {
    }

    /**
     * Runs when the floating ad is clicked: sends a ReadPageClick event, then lets the banner handler
     * act on the ad.
     */
    public static final class FloatAdClick extends Lambda implements Function0 {
        public final AD ad;
        public final ComicReadActivityV2 activity;

        public FloatAdClick(AD ad, ComicReadActivityV2 comicReadActivityV2) {
            super(0);
            this.ad = ad;
            activity = comicReadActivityV2;
        }
        @Override
        public Object invoke() {
            UserInfo userInfo;
            JSONObject jsonObject;

            // The map starts with the click name under "floatClick", the attribute and the current
            // comic id.
            Map newLinkedMap = StringUtils.newLinkedMap("floatClick", "attr", "floatClick", activity.comicId);

            userInfo = AppConfig.userInfo;

            // With no user info the value is the string "null" rather than an absent key, so
            // logged-out clicks can still be counted.
            newLinkedMap.put("userVip", String.valueOf(userInfo != null ? Integer.valueOf(userInfo.getIsvip()) : null));
            // JSONObject copies the map, so the common parameters are added to the copy, not to
            // the map.
            jsonObject = new JSONObject(newLinkedMap);
            AnalyticsHelper.addCommonParams(jsonObject);
            Analytics.track("ReadPageClick", jsonObject);

            // Tracking runs first so the event is sent even if handling the click leaves the page.
            BannerClickHandler.handleClick(ad, "floating", activity.comicId);
            return Unit.INSTANCE;
        }
    }

    /**
     * Shared lambda whose behaviour depends on id; 0 swaps the floating coupon for the drag view, 1
     * logs the coupon click and opens the VIP page.
     */
    public static final class FloatCouponAction extends Lambda implements Function0 {
        // Selects which of the shared actions this instance runs
        public final int id;
        public final Object activity;

        public FloatCouponAction(int i, Object comicReadActivityV2) {
            super(0);
            id = i;
            activity = comicReadActivityV2;
        }
        @Override
        public final Object invoke() {
            // Any id other than 0 or 1 throws a NullPointerException, so callers must pass only those
            // values.
            switch (id) {
                case 0:
                    FrameLayout frameLayout = ComicReadActivityV2.getBinding((ComicReadActivityV2) activity).floatCoupon;
                    // The coupon and drag view are never both shown by this step.
                    frameLayout.setVisibility(View.GONE);
                    FrameLayout frameLayout2 = ComicReadActivityV2.getBinding((ComicReadActivityV2) activity).dragView;
                    frameLayout2.setVisibility(View.VISIBLE);
                    // The coupon is hidden before its countdown is cancelled, so it disappears even
                    // while its animation is still winding down.
                    ComicReadActivityV2.getBinding((ComicReadActivityV2) activity).floatCoupon.cancelCountDown();
                    break;
                case 1:
                        Map linkedHashMap = new LinkedHashMap<Object, Object>();

                        // The event value names the entry point, which is also passed below as the
                        // VIP page's "form".
                        linkedHashMap.put("couponClick", "readPageFloatCoupon");
                        JSONObject jsonObject = new JSONObject(linkedHashMap);
                        AnalyticsHelper.addCommonParams(jsonObject);
                        Analytics.track("pageClick", jsonObject);

                        String comicId = ((ComicReadActivityV2) activity).comicId;
                        Bundle bundle = new Bundle();
                        // The key is "form", not "from"; the VIP page must read this same spelling.
                        bundle.putString("form", "readPageFloatCoupon");
                        bundle.putString("comicId", comicId);
                        ActivityNavigator.startActivityWithBundle(Vip2Activity.class, bundle);
                        break;
                default:
                    throw null;
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * A chapter the reader is about to load, with the reader; unnamed.ChapterLoadRunnable hands both
     * ids to the reader's chapter view model.
     */
    public static final class ChapterToLoad {
        public final ComicReadActivityV2 activity;
        public final ChapterList chapter;

        public ChapterToLoad(ComicReadActivityV2 activity, ChapterList chapter) {
            this.activity = activity;
            this.chapter = chapter;
        }
    }

    /**
     * Anonymous subclass that captures Comic as a runtime type for Gson parsing.
     */
    public static final class ComicType extends TypeToken<Comic> {
    }
}
