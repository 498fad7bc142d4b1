/*
 * Holds the main screen's views: the root ConstraintLayout, the bottom navigation bar, a coupon
 * float view, an icon, an open-book view and a bottom container. They are set once through the
 * constructor, since no inflate or bind factory is declared.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.mvvm.view.widget.CouponFloatView;
import com.quadevik.comic.mvvm.view.widget.OpenBookView;
import com.melvitix.tools.widget.BottomNavigationBar;

/**
 * ❖ 主页面视图
 */
public final class MainBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final BottomNavigationBar navBar;

    public final CouponFloatView coupon;

    public final ImageView icon;
    public final OpenBookView book;
    public final ConstraintLayout bottom;

    /**
     * Fields take arguments by position under other names. The first argument (bar) becomes root,
     * accs becomes icon and content becomes bottom.
     */
    public MainBinding(
            ConstraintLayout bar,
            BottomNavigationBar navigationBar,
            FrameLayout frame,
            CouponFloatView coupon,
            ImageView accs,
            OpenBookView book,
            ConstraintLayout content
    ) {
        this.root = bar;
        this.navBar = navigationBar;
        this.coupon = coupon;
        this.icon = accs;
        this.book = book;
        this.bottom = content;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
