/*
 * Looks up the reader's views once, by id, from the inflated activity_comic_read root and exposes
 * them as final fields. The page list, overlays, ad areas, top and bottom bars and the two pop-up
 * panels are all reached through this one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.view.widget.ComicReadRecyclerView;
import com.quadevik.comic.mvvm.view.widget.CouponFloatView;
import com.quadevik.comic.mvvm.view.widget.DragFloatActionView;

/**
 * Views of the online reader (activity_comic_read), under the names the reader's callbacks use.
 */
public final class ComicReadV2Binding implements ViewBinding {
    /**
     * The layout root itself, cast to FrameLayout, so activity_comic_read's root must be one.
     */
    public final FrameLayout rootView;
    public final SpringLayout springLayout;
    /**
     * Typed as the app's own ComicReadRecyclerView, so callers reach its methods without a cast.
     */
    public final ComicReadRecyclerView recyclerView;
    /** Night mode's dimming layer. */
    public final View nightMask;
    public final TextView pageText;
    /** The bottom ad bar and the ad's container in it. */
    public final FrameLayout llAd;
    public final FrameLayout lyAd;
    /** The floating ad. */
    public final DragFloatActionView dragView;
    /** The floating coupon (ComicReadActivityV2.FloatCouponAction: close, click). */
    public final CouponFloatView floatCoupon;
    /** Settings: the top bar (back, chapter title) and the bottom bar with its buttons. */
    public final LinearLayout topBar;
    public final ImageView backButton;
    public final TextView chapterTitle;
    public final LinearLayout bottomBar;
    /** The page panel: a seek bar over the pages of the chapter on screen. */
    public final LinearLayout progressPanel;
    public final SeekBar progressBar;
    public final TextView progressText;
    /** The brightness menu: follow the system or not, own brightness, night mode. */
    public final LinearLayout brightnessPanel;
    public final ImageView brightnessMode;
    public final SeekBar brightnessBar;
    public final ImageView nightMode;
    public final TextView prevButton;
    public final TextView catalogButton;
    public final TextView progressButton;
    public final TextView brightnessButton;
    public final TextView nextButton;

    /**
     * Field names differ from the ids and some are easy to mix up: progressText is tv_progress but
     * progressButton is tv_progress_button, topBar is ll_top, and nightMask is v_night. An id
     * missing from the layout leaves its field null, because nothing checks.
     */
    private ComicReadV2Binding(View root) {
        rootView = (FrameLayout) root;
        springLayout = root.findViewById(R.id.spring_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        nightMask = root.findViewById(R.id.v_night);
        pageText = root.findViewById(R.id.tv_page);
        // llAd and lyAd are separate ids, ll_ad and ly_ad. Hiding the outer llAd also hides lyAd,
        // since lyAd sits inside it.
        llAd = root.findViewById(R.id.ll_ad);
        lyAd = root.findViewById(R.id.ly_ad);
        dragView = root.findViewById(R.id.drag_view);
        floatCoupon = root.findViewById(R.id.float_coupon);
        topBar = root.findViewById(R.id.ll_top);
        backButton = root.findViewById(R.id.iv_back);
        chapterTitle = root.findViewById(R.id.tv_chapter_title);
        bottomBar = root.findViewById(R.id.ll_bottom);
        progressPanel = root.findViewById(R.id.ll_progress);
        // progressBar and brightnessBar are two separate SeekBars with their own ids. Their ranges
        // and listeners are not set here.
        progressBar = root.findViewById(R.id.sb_progress);
        progressText = root.findViewById(R.id.tv_progress);
        brightnessPanel = root.findViewById(R.id.ll_brightness);
        brightnessMode = root.findViewById(R.id.iv_brightness_mode);
        brightnessBar = root.findViewById(R.id.sb_brightness);
        nightMode = root.findViewById(R.id.iv_night_mode);
        prevButton = root.findViewById(R.id.tv_prev);
        catalogButton = root.findViewById(R.id.tv_catalog);
        progressButton = root.findViewById(R.id.tv_progress_button);
        brightnessButton = root.findViewById(R.id.tv_brightness);
        nextButton = root.findViewById(R.id.tv_next);
    }

    public static ComicReadV2Binding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_ attributes do not become LayoutParams and
        // nothing is attached until a caller adds getRoot.
        return new ComicReadV2Binding(inflater.inflate(R.layout.activity_comic_read, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
