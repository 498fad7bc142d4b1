package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quadevik.comic.R;

/**
 * Binds the bookshelf (fragment_shelf): the top bar with its tabs and edit button, the ViewPager
 * of the tabs' pages, and the teenager-mode notice shown instead of the content.
 */
public final class TabsBinding implements ViewBinding {
    public final FrameLayout rootLayout;

    public final FrameLayout flTop;
    public final LinearLayout llContent;
    public final LinearLayout llTeenager;
    public final TabLayout tabs;
    public final TextView tvEdit;
    public final ViewPager vp;

    public TabsBinding(
            FrameLayout rootLayout,
            FrameLayout flTop,
            LinearLayout llContent,
            LinearLayout llTeenager,
            TabLayout tabs,
            TextView tvEdit,
            ViewPager vp
    ) {
        // rootLayout and flTop are both FrameLayouts. Passing them in swapped order compiles
        // but changes what getRoot returns.
        this.rootLayout = rootLayout;
        this.flTop = flTop;
        this.llContent = llContent;
        this.llTeenager = llTeenager;
        this.tabs = tabs;
        this.tvEdit = tvEdit;
        this.vp = vp;
    }

    public static TabsBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_shelf, null, false));
    }

    public static TabsBinding bind(View root) {
        return new TabsBinding((FrameLayout) root, root.findViewById(R.id.fl_top), root.findViewById(R.id.ll_content),
                root.findViewById(R.id.ll_teenager), root.findViewById(R.id.tabs), root.findViewById(R.id.tv_edit),
                root.findViewById(R.id.vp));
    }

    @Override
    public View getRoot() {
        // The root is the FrameLayout given first to the constructor.
        return rootLayout;
    }

}
