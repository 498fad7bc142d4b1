/*
 * Binds the tabbed home screen. inflate inflates fragment_home with no parent and delegates to
 * bind. bind looks up the eight children by id through RequiredViews.find and passes them, with
 * the root, to the constructor. The fields expose a drag button, three nested frames, a background
 * image, the tab bar, the TabLayout and the ViewPager.
 */
package app.ui.binding;

import com.quadevik.comic.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.quadevik.comic.mvvm.view.widget.DragFloatActionView;
import com.quadevik.comic.mvvm.view.widget.MyFrameLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * ❖ 标签式页面
 */
public final class HomeTabsBinding implements ViewBinding {

    public final FrameLayout root;

    // 可拖动的悬浮按钮
    public final DragFloatActionView dragButton;

    public final FrameLayout contentFrame;

    public final MyFrameLayout mainFrame;
    public final FrameLayout overlayFrame;

    public final ImageView background;
    public final LinearLayout tabBar;

    public final TabLayout tabs;
    public final ViewPager pager;

    /**
     * Parameter names do not match field names, so go by position. The third argument goes to
     * contentFrame, the fourth to mainFrame and the fifth to overlayFrame. Traced through bind,
     * content_frame reaches contentFrame, main_frame reaches mainFrame and overlay_frame reaches
     * overlayFrame.
     */
    public HomeTabsBinding(FrameLayout container,
                           DragFloatActionView shuttleButton,
                           FrameLayout mainBackground,
                           MyFrameLayout frame,
                           FrameLayout contentFrame,
                           ImageView bgContainer,
                           LinearLayout tabContainer,
                           TabLayout homeTab,
                           ViewPager homePager) {
        this.root = container;
        this.dragButton = shuttleButton;
        this.contentFrame = mainBackground;
        this.mainFrame = frame;
        this.overlayFrame = contentFrame;
        this.background = bgContainer;
        this.tabBar = tabContainer;
        this.tabs = homeTab;
        this.pager = homePager;
    }

    @Override
    public View getRoot() {
        return root;
    }


    public static HomeTabsBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the returned root is not attached and the caller must add it to
        // its container.
        return bind(inflater.inflate(R.layout.fragment_home, null, false));
    }

    public static HomeTabsBinding bind(View root) {
        // The root cast is evaluated first, so a root that is not a FrameLayout fails with
        // ClassCastException before any child lookup.
        return new HomeTabsBinding((FrameLayout) root, RequiredViews.find(root, R.id.drag_button),
                RequiredViews.find(root, R.id.content_frame), RequiredViews.find(root, R.id.main_frame),
                RequiredViews.find(root, R.id.overlay_frame), RequiredViews.find(root, R.id.background),
                RequiredViews.find(root, R.id.tab_bar), RequiredViews.find(root, R.id.tabs),
                RequiredViews.find(root, R.id.pager));
    }
}
