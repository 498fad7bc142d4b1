package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.mvvm.view.widget.ComicReadRecyclerView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

/**
 * Holds the views of the reader screen; it has no bind method, so the caller passes every view in
 * the argument order.
 */
public final class ComicReadBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout overlay;
    public final LinearLayout toolbar;
    public final LinearLayout bottomBar;
    public final LinearLayout topBar;
    public final SeekBar progressBar;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final ConstraintLayout container;
    public final ComicReadRecyclerView pageList;
    public final ImageView prevButton;
    public final ImageView nextButton;
    public final ImageView menuButton;
    public final ImageView backButton;
    public final ImageView settingsButton;
    public final ImageView coverImage;
    public final SeekBar brightnessBar;
    public final TextView chapterTitle;
    public final TextView pageIndex;
    public final FrameLayout loading;
    public final SpringLayout spring;
    public final View gutter;

    /**
     * firstIcon, secondIcon and divider are accepted but not stored, so no field exposes them; the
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
        this.toolbar = toolbar;
        this.bottomBar = bottomBar;
        this.topBar = topBar;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.container = container;
        this.pageList = pageList;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.menuButton = menuButton;
        this.backButton = backButton;
        this.settingsButton = settingsButton;
        this.overlay = overlay;
        this.progressBar = progressBar;
        this.brightnessBar = brightnessBar;
        // spring and loading come after brightnessBar in the arguments but are declared in another
        // order among the fields; assignment is by name, so the order of declaration does not
        // matter.
        this.spring = spring;
        this.loading = loading;
        this.coverImage = coverImage;
        this.chapterTitle = chapterTitle;
        this.pageIndex = pageIndex;
        this.gutter = gutter;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
