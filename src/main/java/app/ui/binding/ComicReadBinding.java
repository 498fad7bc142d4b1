/*
 * Gathers the offline reader's views into typed fields by inflating activity_download_comic_read
 * and looking each child up by id. inflate is the only builder here: it passes the lookups
 * straight into the positional constructor, which renames them into the fields. getRoot returns
 * the FrameLayout at the top of the layout. Unlike the bind methods in the other bindings, nothing
 * here checks for missing views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.view.widget.ComicReadRecyclerView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

/**
 * Holds the views of the offline reader (activity_download_comic_read): the page list in its
 * spring layout, the night-mode gutter, the top bar (back, title, details, favourite, comments),
 * the bottom bar (catalogue, progress, brightness, night mode), the progress and brightness panels
 * and the first-use mask.
 */
public final class ComicReadBinding implements ViewBinding {
    public final FrameLayout root;
    /**
     * Filled from the view with id top_fl, which the constructor receives as loading.
     */
    public final FrameLayout topFl;
    public final LinearLayout bottomLl;
    public final LinearLayout llProgress;
    public final LinearLayout btnProgress;
    public final LinearLayout btnBrightness;
    public final ConstraintLayout clBrightness;
    public final ComicReadRecyclerView crrv;
    public final ImageView ivMask;
    public final ImageView ivNightMode;
    /**
     * Holds the view with id iv_collect, received as prevButton.
     */
    public final ImageView leftPrev;
    /**
     * Holds the view with id iv_comment, received as nextButton.
     */
    public final ImageView rightNext;
    /**
     * Holds the view with id btn_catalog, received as menuButton.
     */
    public final ImageView ivMenu;
    public final ImageView ivBack;
    public final ImageView ivBrightnessMode;
    /**
     * Holds the view with id iv_detail, received as coverImage.
     */
    public final ImageView ivCover;
    public final SeekBar sbProgress;
    public final SeekBar sbBrightness;
    public final SpringLayout spring;
    public final TextView topTvName;
    public final TextView tvProgress;
    public final View ivGutter;

    /**
     * rightPanel, overlay and divider are accepted but not stored, so no field exposes them; the
     * argument count still has to match.
     */
    public ComicReadBinding(FrameLayout root,
                                  LinearLayout toolbar,
                                  LinearLayout bottomBar,
                                  LinearLayout topBar,
                                  LinearLayout leftPanel,
                                  LinearLayout rightPanel,
                                  ConstraintLayout container,

                                  ComicReadRecyclerView pageList,
                                  ImageView firstIcon,
                                  ImageView secondIcon,
                                  ImageView prevButton,
                                  ImageView nextButton,
                                  ImageView menuButton,
                                  ImageView backButton,
                                  ImageView settingsButton,
                                  FrameLayout overlay,
                                  SeekBar progressBar,
                                  SeekBar brightnessBar,
                                  SpringLayout spring,
                                  FrameLayout loading,
                                  ImageView coverImage,
                                  TextView chapterTitle,
                                  TextView pageIndex,
                                  View divider,
                                  View gutter) {
        this.root = root;
        // Arguments are renamed on the way in: toolbar becomes bottomLl, bottomBar becomes
        // llProgress, topBar becomes btnProgress and leftPanel becomes btnBrightness. This matches
        // the ids bottom_ll, ll_progress, btn_progress and btn_brightness that inflate passes in
        // that order.
        this.bottomLl = toolbar;
        this.llProgress = bottomBar;
        this.btnProgress = topBar;
        this.btnBrightness = leftPanel;
        this.clBrightness = container;
        this.crrv = pageList;
        this.ivMask = firstIcon;
        this.ivNightMode = secondIcon;
        this.leftPrev = prevButton;
        this.rightNext = nextButton;
        this.ivMenu = menuButton;
        this.ivBack = backButton;
        this.ivBrightnessMode = settingsButton;
        this.sbProgress = progressBar;
        this.sbBrightness = brightnessBar;
        this.spring = spring;
        this.topFl = loading;
        this.ivCover = coverImage;
        this.topTvName = chapterTitle;
        this.tvProgress = pageIndex;
        this.ivGutter = gutter;
    }

    public static ComicReadBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is detached and carries no container layout parameters.
        View root = inflater.inflate(R.layout.activity_download_comic_read, null, false);
        // Each findViewById result fills the parameter at the same position. findViewById returns
        // null for an absent id, so a missing view becomes a null field instead of an exception,
        // while a view of the wrong class throws ClassCastException. The three null arguments fill
        // rightPanel, overlay and divider.
        return new ComicReadBinding((FrameLayout) root, root.findViewById(R.id.bottom_ll), root.findViewById(R.id.ll_progress),
                root.findViewById(R.id.btn_progress), root.findViewById(R.id.btn_brightness), null,
                root.findViewById(R.id.cl_brightness), root.findViewById(R.id.crrv), root.findViewById(R.id.iv_mask),
                root.findViewById(R.id.iv_night_mode), root.findViewById(R.id.iv_collect), root.findViewById(R.id.iv_comment),
                root.findViewById(R.id.btn_catalog), root.findViewById(R.id.top_back), root.findViewById(R.id.iv_brightness_mode),
                null, root.findViewById(R.id.sb_progress), root.findViewById(R.id.sb_brightness),
                root.findViewById(R.id.spring_layout), root.findViewById(R.id.top_fl), root.findViewById(R.id.iv_detail),
                root.findViewById(R.id.top_tv_name), root.findViewById(R.id.tv_progress), null,
                root.findViewById(R.id.iv_gutter));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
