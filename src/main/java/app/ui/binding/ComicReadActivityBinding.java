/*
 * Carries typed references to the comic reading screen. These include a page list, top and bottom
 * bars, side and footer panels, navigation and action image buttons, two seek bars, floating views
 * and status texts. The constructor takes each view as an argument and stores it under the same
 * name in a final field. getRoot returns the FrameLayout passed first as rootView. No lookups
 * happen here, so whoever builds the binding must already hold every view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.comic.mvvm.view.widget.ComicReadRecyclerView;
import com.quadevik.comic.mvvm.view.widget.CouponFloatView;
import com.quadevik.comic.mvvm.view.widget.DragFloatActionView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Field order here differs from the constructor's parameter order; only the constructor defines
 * which argument fills which field.
 */
public final class ComicReadActivityBinding implements ViewBinding {
    public final TextView chapterText;
    public final ImageView menuButton;
    public final CouponFloatView couponFloat;
    public final DragFloatActionView floatButton;
    public final ImageView shareButton;
    /**
     * Root of the reading screen and the same object getRoot returns.
     */
    public final FrameLayout rootView;
    public final LinearLayout rightPanel;
    public final ImageView prevButton;
    public final LinearLayout footerPanel;
    public final FrameLayout frameD;
    public final CardView cardHolder;
    public final SpringLayout springLayout;
    public final LinearLayout leftPanel;
    public final ImageView downloadButton;
    /**
     * Typed as ComicReadRecyclerView rather than a plain RecyclerView, so callers can use that
     * class's own methods without a cast.
     */
    public final ComicReadRecyclerView pageRecycler;
    public final TextView pageText;
    public final ImageView backButton;
    public final FrameLayout contentFrame;
    /**
     * One of two SeekBars; the constructor takes brightnessSeekBar before seekBar, and swapping
     * those arguments would swap which bar each field refers to.
     */
    public final SeekBar brightnessSeekBar;
    public final ConstraintLayout readerLayout;
    public final LinearLayout topBar;
    public final FrameLayout frameC;
    public final ImageView thumbnailImage;
    public final EditText shareTextField;
    public final SeekBar seekBar;
    public final TextView chevronText;
    public final LinearLayout bottomBar;
    public final ImageView nextButton;
    public final ImageView favoriteButton;
    public final RelativeLayout relativeLayout;
    public final FrameLayout frameDivider;
    public final ImageView maskView;
    public final TextView timeText;
    public final View dividerView;
    public final View shadowView;

    /**
     * Arguments must follow this order exactly because many share a type; eleven ImageView
     * parameters appear, for example, and passing two of them in each other's place would compile
     * yet bind the wrong buttons.
     */
    public ComicReadActivityBinding(FrameLayout rootView, LinearLayout topBar, LinearLayout bottomBar, LinearLayout leftPanel,
        LinearLayout rightPanel, LinearLayout footerPanel, ConstraintLayout readerLayout,
        ComicReadRecyclerView pageRecycler, DragFloatActionView floatButton, EditText shareTextField, FrameLayout contentFrame,
        CouponFloatView couponFloat, ImageView imageView, ImageView imageView1, ImageView favoriteButton, ImageView prevButton,
        ImageView nextButton, ImageView shareButton, ImageView downloadButton, ImageView thumbnailImage, ImageView menuButton,
        CardView cardHolder, FrameLayout frameC, FrameLayout frameD,
        ImageView backButton, RelativeLayout relativeLayout, SeekBar brightnessSeekBar, SeekBar seekBar, SpringLayout springLayout,
        LinearLayout linearLayout, FrameLayout frameDivider, ImageView maskView, TextView chevronText, TextView pageText, TextView chapterText,
        TextView timeText, View dividerView, View shadowView) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.footerPanel = footerPanel;
        this.readerLayout = readerLayout;
        this.pageRecycler = pageRecycler;
        this.floatButton = floatButton;
        this.shareTextField = shareTextField;
        this.contentFrame = contentFrame;
        this.couponFloat = couponFloat;
        this.favoriteButton = favoriteButton;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.shareButton = shareButton;
        this.downloadButton = downloadButton;
        this.thumbnailImage = thumbnailImage;
        this.menuButton = menuButton;
        this.cardHolder = cardHolder;
        this.frameC = frameC;
        this.frameD = frameD;
        this.backButton = backButton;
        this.relativeLayout = relativeLayout;
        this.brightnessSeekBar = brightnessSeekBar;
        this.seekBar = seekBar;
        this.springLayout = springLayout;
        this.frameDivider = frameDivider;
        this.maskView = maskView;
        this.chevronText = chevronText;
        this.pageText = pageText;
        this.chapterText = chapterText;
        this.timeText = timeText;
        this.dividerView = dividerView;
        this.shadowView = shadowView;
    }

    /**
     * Returns the FrameLayout root stored from the first constructor argument.
     */
    @Override public View getRoot() {
        return rootView;
    }
}
