package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Binds a screen with a title, left and right panels, and tabs driving a ViewPager, under a
 * FrameLayout root.
 */
public final class TabsBinding implements ViewBinding {
    public final FrameLayout rootLayout;

    public final FrameLayout frameTwo;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final TabLayout tabs;
    public final TextView titleText;
    public final ViewPager pager;

    public TabsBinding(
            FrameLayout rootLayout,
            FrameLayout frameTwo,
            LinearLayout leftPanel,
            LinearLayout rightPanel,
            TabLayout tabs,
            TextView titleText,
            ViewPager pager
    ) {
        // rootLayout and frameTwo are both FrameLayouts. Passing them in swapped order compiles
        // but changes what getRoot returns.
        this.rootLayout = rootLayout;
        this.frameTwo = frameTwo;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.tabs = tabs;
        this.titleText = titleText;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        // The root is the FrameLayout given first to the constructor.
        return rootLayout;
    }

}
