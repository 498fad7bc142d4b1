/*
 * Holds references to a large constraint-layout screen that mixes standard widgets with custom
 * ones from the app and a tools library: a marquee button, a ratio image, a spring scroll view
 * inside a spring layout, a tag view, a stretch text view and three recycler views. The
 * constructor takes every view in one long positional list and assigns its fields from that list,
 * and getRoot returns the outer layout for the host. Nothing is looked up or checked here, so
 * correctness rests on whoever builds the binding passing the right view at each position.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.mvvm.view.widget.MarqueeButton;
import com.quadevik.comic.mvvm.view.widget.StretchTextView;
import com.melvitix.tools.widget.RatioImageView;
import com.melvitix.tools.widget.banner.Banner;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;
import com.melvitix.tools.widget.tag.TagView;

public final class MainBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as MarqueeButton rather than Button, so callers can use that class's own methods
     * without a cast.
     */
    @NonNull
    public final MarqueeButton downloadButton;

    @NonNull
    public final TextView downloadTextView;

    @NonNull
    public final ConstraintLayout downloadTitleLayout;

    @NonNull
    public final ConstraintLayout downloadTitleLayoutBottom;

    /**
     * The card and the edit text are separate fields; text input is reached through editTextView,
     * not through the card container.
     */
    @NonNull
    public final CardView editCardView;

    @NonNull
    public final EditText editTextView;

    /**
     * A FrameLayout, so children placed in it stack on top of each other rather than line up.
     */
    @NonNull
    public final FrameLayout editViewToolBar;

    @NonNull
    public final ConstraintLayout echoBottomCenterLayout;

    @NonNull
    public final FrameLayout framePlaceHeader;

    @NonNull
    public final FrameLayout framePlaceholder;

    @NonNull
    public final ImageView ivBtnEnd;

    @NonNull
    public final ImageView ivBtnStart;

    /**
     * The image fields are plain ImageViews except the cover, a RatioImageView, so callers needing
     * that class's API use ivItemImageCover directly.
     */
    @NonNull
    public final ImageView ivItemImage;

    @NonNull
    public final RatioImageView ivItemImageCover;

    @NonNull
    public final ImageView ivItemImageHeader;

    @NonNull
    public final ImageView ivItemImageIcon;

    @NonNull
    public final ImageView ivItemImageLeft;

    @NonNull
    public final ImageView ivItemImageRight;

    @NonNull
    public final ImageView ivItemImageRightBottom;

    @NonNull
    public final LinearLayout llItemAuthor;

    /**
     * Typed as a CardView, so treat it as a container, not a progress widget, when changing it.
     */
    @NonNull
    public final CardView loadingBookProgress;

    @NonNull
    public final ConstraintLayout loadingBottomLayout;

    /**
     * The loading group holds seven LinearLayout fields plus the bottom ConstraintLayout; each is
     * the live view, so visibility or child changes made through these fields show on screen at
     * once.
     */
    @NonNull
    public final LinearLayout loadingChapterLayout;

    @NonNull
    public final LinearLayout loadingLayout;

    @NonNull
    public final LinearLayout loadingLeftLayout;

    @NonNull
    public final LinearLayout loadingMenuLayout;

    @NonNull
    public final LinearLayout loadingMenuLayoutEnd;

    @NonNull
    public final LinearLayout loadingMenuLayoutStart;

    @NonNull
    public final LinearLayout loadingMenuLayoutTop;

    /**
     * A SpringScrollView from the tools library's nested-scrolling package, the same package that
     * provides springLayout below.
     */
    @NonNull
    public final SpringScrollView loadingView;

    @NonNull
    public final ImageView loadingViewClose;

    @NonNull
    public final TextView mTextViewChapterTitle;

    /**
     * An ImageView, not a TextView, so text methods cannot be called on it.
     */
    @NonNull
    public final ImageView mTextViewDropDown;

    @NonNull
    public final RelativeLayout menuAutoBuyLayout;

    /**
     * Three RecyclerView fields; each shows nothing until the caller gives it an adapter and a
     * layout manager, since none is configured here.
     */
    @NonNull
    public final RecyclerView popMenuSubView;

    @NonNull
    public final RecyclerView recyclerViewCategory;

    @NonNull
    public final RecyclerView recyclerViewList;

    @NonNull
    public final SpringLayout springLayout;

    /**
     * Held as the tools library's TagView type, so its own API is usable without a cast.
     */
    @NonNull
    public final TagView tagView;

    @NonNull
    public final TextView tvItemExp;

    @NonNull
    public final TextView tvItemHint;

    /**
     * A StretchTextView from the app's widget package rather than a plain TextView, so its extra
     * methods are available without a cast.
     */
    @NonNull
    public final StretchTextView tvItemIntroduction;

    @NonNull
    public final TextView tvItemLabel;

    @NonNull
    public final TextView tvItemRead;

    @NonNull
    public final TextView tvItemScore;

    @NonNull
    public final TextView tvItemType;

    @NonNull
    public final TextView tvLoadingChapterAutoBuyLabel;

    /**
     * These three are held as plain View, so only View-level calls such as visibility or layout
     * params apply without a cast.
     */
    @NonNull
    public final View veiwHeaderLine;

    @NonNull
    public final View viewSystemBar;

    @NonNull
    public final View viewTopEndBar;

    /**
     * Every parameter is positional and many neighbours share a type, such as the runs of
     * LinearLayouts and ImageViews, so an out-of-order call compiles and binds the wrong view
     * without any error.
     */
    public MainBinding2(@NonNull ConstraintLayout rootView, @NonNull View bookReadContainer,
                         @NonNull Banner bannerView, @NonNull MarqueeButton downloadButton,
                         @NonNull TextView downloadTextView,
                         @NonNull ConstraintLayout downloadTitleLayout,
                         @NonNull ConstraintLayout downloadTitleLayoutBottom,
                         @NonNull CardView editCardView, @NonNull CardView editCardViewConfirm,
                         @NonNull EditText editTextView, @NonNull FrameLayout editViewToolBar,
                         @NonNull ConstraintLayout echoBottomCenterLayout,
                         @NonNull FrameLayout framePlaceHeader,
                         @NonNull FrameLayout framePlaceholder,
                         @NonNull ImageView ivBtnEnd, @NonNull ImageView ivBtnEndBottom,
                         @NonNull ImageView ivBtnStart,
                         @NonNull ImageView ivItemImage,
                         @NonNull RatioImageView ivItemImageCover,
                         @NonNull ImageView ivItemImageHeader,
                         @NonNull ImageView ivItemImageIcon,
                         @NonNull ImageView ivItemImageCenter,
                         @NonNull ImageView ivItemImageLeft,
                         @NonNull ImageView ivItemImageRight,
                         @NonNull ImageView ivItemImageRightBottom,
                         @NonNull LinearLayout llItemAuthor,
                         @NonNull CardView loadingBookProgress,
                         @NonNull ConstraintLayout loadingBottomLayout,
                         @NonNull LinearLayout loadingChapterLayout,
                         @NonNull LinearLayout loadingLayout,
                         @NonNull LinearLayout loadingLeftLayout,
                         @NonNull LinearLayout loadingMenuLayout,
                         @NonNull LinearLayout loadingMenuLayoutEnd,
                         @NonNull LinearLayout loadingMenuLayoutCenter,
                         @NonNull LinearLayout loadingMenuLayoutStart,
                         @NonNull LinearLayout loadingMenuLayoutTop,
                         @NonNull LinearLayout loadingMenuLayoutBottom,
                         @NonNull SpringScrollView loadingView,
                         @NonNull ImageView loadingViewClose,
                         @NonNull TextView mTextViewChapterTitle,
                         @NonNull ImageView mTextViewDropDown,
                         @NonNull RelativeLayout menuAutoBuyLayout,
                         @NonNull RecyclerView popMenuSubView,
                         @NonNull RecyclerView recyclerViewCategory,
                         @NonNull RecyclerView recyclerViewList,
                         @NonNull SpringLayout springLayout,
                         @NonNull TagView tagView, @NonNull TextView textTitle,
                         @NonNull TextView tvItemExp, @NonNull TextView tvItemHint,
                         @NonNull StretchTextView tvItemIntroduction,
                         @NonNull TextView tvItemLabel,
                         @NonNull TextView tvItemRead, @NonNull TextView tvItemScore,
                         @NonNull TextView tvItemType,
                         @NonNull TextView tvLoadingChapterAutoBuyLabel,
                         @NonNull View veiwHeaderLine, @NonNull View viewSystemBar,
                         @NonNull View viewTopEndBar) {
        // Assignments follow field declaration order; when adding a view, add the parameter, the
        // field and its assignment together, since a final field left unassigned here stops the
        // build.
        this.rootView = rootView;
        this.downloadButton = downloadButton;
        this.downloadTextView = downloadTextView;
        this.downloadTitleLayout = downloadTitleLayout;
        this.downloadTitleLayoutBottom = downloadTitleLayoutBottom;
        this.editCardView = editCardView;
        this.editTextView = editTextView;
        this.editViewToolBar = editViewToolBar;
        this.echoBottomCenterLayout = echoBottomCenterLayout;
        this.framePlaceHeader = framePlaceHeader;
        this.framePlaceholder = framePlaceholder;
        this.ivBtnEnd = ivBtnEnd;
        this.ivBtnStart = ivBtnStart;
        this.ivItemImage = ivItemImage;
        this.ivItemImageCover = ivItemImageCover;
        this.ivItemImageHeader = ivItemImageHeader;
        this.ivItemImageIcon = ivItemImageIcon;
        this.ivItemImageLeft = ivItemImageLeft;
        this.ivItemImageRight = ivItemImageRight;
        this.ivItemImageRightBottom = ivItemImageRightBottom;
        this.llItemAuthor = llItemAuthor;
        this.loadingBookProgress = loadingBookProgress;
        this.loadingBottomLayout = loadingBottomLayout;
        this.loadingChapterLayout = loadingChapterLayout;
        this.loadingLayout = loadingLayout;
        this.loadingLeftLayout = loadingLeftLayout;
        this.loadingMenuLayout = loadingMenuLayout;
        this.loadingMenuLayoutEnd = loadingMenuLayoutEnd;
        this.loadingMenuLayoutStart = loadingMenuLayoutStart;
        this.loadingMenuLayoutTop = loadingMenuLayoutTop;
        this.loadingView = loadingView;
        this.loadingViewClose = loadingViewClose;
        this.mTextViewChapterTitle = mTextViewChapterTitle;
        this.mTextViewDropDown = mTextViewDropDown;
        this.menuAutoBuyLayout = menuAutoBuyLayout;
        this.popMenuSubView = popMenuSubView;
        this.recyclerViewCategory = recyclerViewCategory;
        this.recyclerViewList = recyclerViewList;
        this.springLayout = springLayout;
        this.tagView = tagView;
        this.tvItemExp = tvItemExp;
        this.tvItemHint = tvItemHint;
        this.tvItemIntroduction = tvItemIntroduction;
        this.tvItemLabel = tvItemLabel;
        this.tvItemRead = tvItemRead;
        this.tvItemScore = tvItemScore;
        this.tvItemType = tvItemType;
        this.tvLoadingChapterAutoBuyLabel = tvLoadingChapterAutoBuyLabel;
        this.veiwHeaderLine = veiwHeaderLine;
        this.viewSystemBar = viewSystemBar;
        this.viewTopEndBar = viewTopEndBar;
    }

    /**
     * Returns the ConstraintLayout root as a plain View, the type the ViewBinding interface
     * requires.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
