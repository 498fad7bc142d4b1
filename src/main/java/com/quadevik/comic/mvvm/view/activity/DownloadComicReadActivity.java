/*
 * Shows a downloaded comic for offline reading. initView parses the "DATA" intent extra into a
 * DownloadComicBean, gives its chapter list to a vertical RecyclerView adapter, and restores the
 * saved mask, brightness and night settings from SharedPreferences. updateProgress and the static
 * hide helpers take the activity as a parameter and work on its public fields, so helper listener
 * classes can drive them. Toolbar clicks hide the top and bottom bars and slide in the progress or
 * brightness panel. Dragging the progress seek bar scrolls the list to the chapter's start
 * position plus the chosen page.
 */
package com.quadevik.comic.mvvm.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quadevik.comic.mvvm.model.bean.ChapterDetails;
import com.quadevik.comic.mvvm.model.bean.dto.convert.DownloadComicBean;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.ui.binding.ComicReadBinding;
import app.comic.download.adapter.ComicImageAdapter;
import app.comic.details.callbacks.BrightnessSeekBarListener;
import app.comic.details.callbacks.ReadGestureListener;
import app.comic.details.callbacks.ReadScrollListener;
import app.util.ContextHelper;
import app.util.StringUtils;
import app.ui.base.BaseActivity;
import app.util2.ActivityNavigator;
import app.util2.AnalyticsHelper;
import app.track.core.click.ClickTracker;
import com.quadevik.comic.R;

import unnamed.ReadSettingsClickListener;

/**
 * 本地漫画
 */
public final class DownloadComicReadActivity
        extends BaseActivity<ComicReadBinding> {
    /**
     * Stays null if fromJson returns null in initView; every use below checks for null first.
     */
    public DownloadComicBean downloadBean;
    public int currentIndex;
    /**
     * Set by updateProgress and null until then; the seek bar listener does nothing while it is
     * null.
     */
    public ChapterDetails.Content currentContent;
    public ComicImageAdapter contentAdapter;
    public boolean isNightMode = false;
    /**
     * Starts true because both bars are on screen at launch; hideTopAndBottomBars clears it so the
     * hide animation runs once.
     */
    public boolean topBooBooVisible = true;
    /**
     * Kept in 0..255, the range of the brightness seek bar.
     */
    public int brightnessValue;
    /**
     * True while the progress panel is slid in; btn_progress sets it and hideProgressPanel clears
     * it.
     */
    public boolean bottomBooBooVisible;
    /**
     * With 1, initView applies brightnessValue to the window; with 0, the system-brightness icon
     * shows as on.
     */
    public int brightnessMode;

    /**
     * Zero-based page index last reported by the progress seek bar.
     */
    public int seekProgress;
    public LinearLayoutManager layoutManager;

    public boolean isFade;

    /**
     * Maps a chapter id to the adapter position of its first page. initView stores only the first
     * chapter, at 0, and a chapter missing from the map makes a seek do nothing.
     */
    public Map<String, Integer> chapterLenthsMap = new LinkedHashMap<>();

    public String lastChapterId = "";

    /**
     * Panels rest at translationY 0 when hidden and are shown by moving up by their own height, so
     * returning to 0 with alpha 0 hides this one again.
     */
    public static final void hideProgressPanel(DownloadComicReadActivity activity) {
        if (activity.bottomBooBooVisible) {
            activity.getBinding().llProgress.animate().translationY(0f).alpha(0f).start();
            activity.bottomBooBooVisible = false;
        }
    }

    public static final void hideBrightnessPanel(DownloadComicReadActivity activity) {
        if (activity.brightVisible) {
            activity.getBinding().clBrightness.animate().translationY(0f).alpha(0f).start();
            activity.brightVisible = false;
        }
    }

    /**
     * Static accessor so outside helper classes can reach the binding of a given activity.
     */
    public static final ComicReadBinding getBinding(DownloadComicReadActivity activity) {
        return activity.getBinding();
    }

    @Override
    public void finish() {
        super.finish();
        // Sets the same animation pair used on entry so the exit matches, but only when the "fade"
        // extra was true.
        if (isFade) {
            overridePendingTransition(2130771980, 2130771981);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            isFade = bundle.getBoolean("fade");
        }
        // Called before super.onCreate so the entry transition is in place before the base class
        // builds the view.
        if (isFade) {
            overridePendingTransition(2130771980, 2130771981);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void bindListeners() {
        getBinding().ivMask.setOnClickListener(this);
        getBinding().ivCover.setOnClickListener(this);
        getBinding().btnBrightness.setOnClickListener(this);
        getBinding().rightNext.setOnClickListener(this);
        getBinding().ivMenu.setOnClickListener(this);
        getBinding().ivBack.setOnClickListener(this);
        getBinding().btnProgress.setOnClickListener(this);
        getBinding().sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Saved here because onStopTrackingTouch uses the final value. The label is
                // one-based: progress 4 of a 20-page chapter shows "5/20".
                seekProgress = progress;
                if (currentContent != null) {
                    String page = (progress + 1) + "/" + currentContent.getCount();
                    getBinding().tvProgress.setText(page);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ClickTracker.track(seekBar);
                if (currentContent != null) {
                    Integer num = chapterLenthsMap.get(currentContent.getId());
                    if (num != null && layoutManager != null) {
                        // Target is the chapter's start plus the page. A chapter starting at 0
                        // with seekProgress 4 scrolls to adapter position 4.
                        layoutManager.scrollToPosition(num + seekProgress); // 立即滚动到新的位置
                    }
                }
            }
        });
        getBinding().leftPrev.setOnClickListener(this);
    }

    /**
     * position must be a valid index into the adapter's items. The chapter found there becomes
     * currentContent, and the label and seek bar are reset to it.
     */
    public static final void updateProgress(DownloadComicReadActivity activity, int position, boolean prev) {
        ComicImageAdapter adapter = activity.contentAdapter;
        List<ChapterDetails.Content> items = adapter != null ? adapter.items : null;
        ChapterDetails.Content chapter = items != null ? items.get(position) : null;
        activity.currentContent = chapter;
        if (chapter != null) {
            // 更新进度
            String currentPage = (chapter.getPosition() + 1) + "/" + chapter.getCount();
            activity.getBinding().tvProgress.setText(currentPage);
            activity.getBinding().sbProgress.setMax(chapter.getCount() - 1);
            activity.getBinding().sbProgress.setProgress(chapter.getPosition());
            // The stored id is replaced only when the new id is not a substring of it, so an equal
            // id leaves it unchanged.
            if (!activity.lastChapterId.contains(chapter.getId())) {
                activity.lastChapterId = chapter.getId();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_mask: {
                getBinding().ivMask.setVisibility(View.GONE);
                // The preferences file and the key share one name; initView reads the same pair to
                // keep the mask hidden on later launches.
                String maskKey = DownloadComicReadActivity.class.getName() + "mask";
                SharedPreferences.Editor editor = getSharedPreferences(maskKey, 0).edit();
                editor.putBoolean(maskKey, true);
                editor.apply();
                // The bars are hidden only when the comic has content to read.
                if ((downloadBean != null ? downloadBean.getContent() : null) != null) {
                    hideTopAndBottomBars();
                }
                break;
            }
            case R.id.top_back:
                finish();
                break;
            case R.id.iv_detail: {
                Bundle bundle = new Bundle();
                // Opens the comic's details screen with its work id, or a null id when no bean was
                // parsed.
                bundle.putString("id", downloadBean != null ? downloadBean.getWork_id() : null);
                ActivityNavigator.startActivityWithBundle(ComicDetailsActivity.class, bundle);
                break;
            }
            case R.id.iv_collect: {
                String string = getString(R.string.offline_collect_tip);
                // A null resource string is shown as an empty string; otherwise it is passed
                // through StringUtils.format with "lf" first.
                ContextHelper.showToast(string != null ? StringUtils.format(string, "lf") : "");
                break;
            }
            case R.id.iv_comment: {
                String string = getString(R.string.offline_comment_tip);
                // Same null-or-format rule as the collect tip above.
                ContextHelper.showToast(string != null ? StringUtils.format(string, "lf") : "");
                break;
            }
            case R.id.btn_catalog: {
                String string = getString(R.string.offline_catalog_tip);
                ContextHelper.showToast(string != null ? StringUtils.format(string, "lf") : "");
                break;
            }
            case R.id.btn_progress:
                // Hides the bars first, then slides in the progress panel unless it is already
                // showing.
                if ((downloadBean != null ? downloadBean.getContent() : null) != null) {
                    hideTopAndBottomBars();
                    if (!bottomBooBooVisible) {
                        bottomBooBooVisible = true;
                        getBinding().llProgress.animate().translationY(-getBinding().llProgress.getHeight()).alpha(1f).start();
                    }
                }
                break;
            case R.id.btn_brightness:
                // Same sequence as the progress button, applied to the brightness panel.
                if ((downloadBean != null ? downloadBean.getContent() : null) != null) {
                    hideTopAndBottomBars();
                    if (!brightVisible) {
                        brightVisible = true;
                        getBinding().clBrightness.animate().translationY(-getBinding().clBrightness.getHeight()).alpha(1f).start();
                    }
                }
                break;
            default:
        }
    }

    /**
     * Night mode fades the gutter overlay in to alpha 1 and shows the "on" icon; otherwise it
     * fades the overlay out.
     */
    public final void updateNightModeIcon() {
        if (isNightMode) {
            getBinding().ivNightMode.setImageResource(R.mipmap.ic_night_on);
            getBinding().ivGutter.animate().alpha(1f).start();
        } else {
            getBinding().ivNightMode.setImageResource(R.mipmap.ic_night_off);
            getBinding().ivGutter.animate().alpha(0f).start();
        }
    }

    /**
     * Any mode other than 0 shows the "system off" icon.
     */
    public final void updateBrightnessModeIcon() {
        if (brightnessMode == 0) {
            getBinding().ivBrightnessMode.setImageResource(R.mipmap.ic_brightness_system_on);
        } else {
            getBinding().ivBrightnessMode.setImageResource(R.mipmap.ic_brightness_system_off);
        }
    }

    @Override
    public void initView() {
        // 以状态栏高度作为顶部内边距
        View topView = getBinding().topFl;
        // If the platform status-bar dimension is not found, -1 is passed as the top padding.
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        topView.setPadding(0, identifier > 0 ? getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
        setFullscreen(true);
        // Closes the other activities that ActivityNavigator tracks before this one builds its
        // content.
        ActivityNavigator.finishOthers(this);
        String charSequence = getIntent().getStringExtra("DATA");
        // The anonymous TypeToken subclass carries the DownloadComicBean type for the JSON parse.
        downloadBean = AnalyticsHelper.fromJson(charSequence, new TypeToken<DownloadComicBean>() {
        });
        getBinding().topTvName.setText(downloadBean != null ? downloadBean.getTitle() : null);
        contentAdapter = new ComicImageAdapter(this);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        getBinding().crrv.setLayoutManager(layoutManager);
        getBinding().crrv.setAdapter(contentAdapter);
        getBinding().crrv.setEnableScale(true);
        getBinding().crrv.setOnEventListener(new ReadGestureListener(DownloadComicReadActivity.this));
        getBinding().crrv.addOnScrollListener(new ReadScrollListener(DownloadComicReadActivity.this));
        // Both pull-to-refresh and load-more are switched on for the spring container.
        getBinding().spring.setRefreshEnabled(true);
        getBinding().spring.setLoadMoreEnabled(true);
        if (downloadBean != null) {
            List<ChapterDetails.Content> contentList = downloadBean.getContent();
            if (contentList != null) {
                if (contentAdapter != null) {
                    contentAdapter.setItems(contentList);
                }
                // An empty chapter list leaves the map empty, so seeking has no effect.
                if (!contentList.isEmpty()) {
                    chapterLenthsMap.put(contentList.get(0).getId(), 0);
                }
            }
        }
        String maskKey = DownloadComicReadActivity.class.getName() + "mask";
        if (getSharedPreferences(maskKey, 0).getBoolean(maskKey, false)) {
            getBinding().ivMask.setVisibility(View.GONE);
        }
        // Mode and value come from separate preference files, with 0 as the default for both.
        brightnessMode = getSharedPreferences("brightnessMode", 0).getInt("brightnessMode", 0);
        updateBrightnessModeIcon();
        getBinding().ivBrightnessMode.setOnClickListener(new ReadSettingsClickListener(0, this));
        brightnessValue = getSharedPreferences("brightness", 0).getInt("brightness", 0);
        if (brightnessMode == 1) {
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Window brightness takes a 0..1 fraction, so a stored 128 becomes about 0.502.
            attributes.screenBrightness = brightnessValue / 255.0F;
            window.setAttributes(attributes);
        }
        getBinding().sbBrightness.setMax(255);
        getBinding().sbBrightness.setProgress(brightnessValue);
        getBinding().sbBrightness.setOnSeekBarChangeListener(new BrightnessSeekBarListener(this));
        isNightMode = getSharedPreferences("night", 0).getBoolean("night", false);
        updateNightModeIcon();
        getBinding().ivNightMode.setOnClickListener(new ReadSettingsClickListener(1, this));
    }

    /**
     * Slides the top bar up and the bottom bar down by their own heights, fading both, and makes
     * the window fullscreen.
     */
    public final void hideTopAndBottomBars() {
        if (topBooBooVisible) {
            topBooBooVisible = false;
            getBinding().topFl.animate().translationY(-getBinding().topFl.getHeight()).alpha(0f).start();
            getBinding().bottomLl.animate().translationY(getBinding().bottomLl.getHeight()).alpha(0f).start();
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * True while the brightness panel is showing; btn_brightness sets it and hideBrightnessPanel
     * clears it.
     */
    public boolean brightVisible;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public ComicReadBinding createBinding() {
        // The base class uses this to inflate the reading layout for getBinding().
        return ComicReadBinding.inflate(getLayoutInflater());
    }
}
