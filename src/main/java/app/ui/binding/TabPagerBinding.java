/*
 * Holds a RelativeLayout screen with a frame, an image, a content LinearLayout, a TabLayout and a
 * ViewPager, so code can reach the tabs and the pages through fields. The constructor only stores
 * the views, and getRoot returns the RelativeLayout. This class does not itself connect the tabs
 * to the pager.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding implements ViewBinding {
    public final RelativeLayout rootLayout;

    public final FrameLayout frame;
    public final ImageView image;
    public final LinearLayout contentLayout;
    public final TabLayout tabs;
    public final ViewPager pager;

    public TabPagerBinding(
            RelativeLayout rootLayout,
            FrameLayout frame,
            ImageView image,
            LinearLayout contentLayout,
            TabLayout tabs,
            ViewPager pager
    ) {
        this.rootLayout = rootLayout;
        this.frame = frame;
        this.image = image;
        this.contentLayout = contentLayout;
        this.tabs = tabs;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
