/*
 * Binds the home banner screen. inflate loads fragment_home_hot with no parent and hands the
 * result to bind, which resolves each child by id through RequiredViews.find and builds the
 * binding. The view with id extra is also bound through ComicCardBinding.bind, so its subtree must
 * meet that binding's own requirements. The root is cast to FrameLayout, and the textView slot is
 * given null.
 */
package app.ui.binding;

import com.quadevik.comic.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.mvvm.view.widget.HomeButtonView;
import com.melvitix.tools.widget.banner.BannerBackdropView;
import com.melvitix.tools.widget.banner.BannerSubscript;
import com.melvitix.tools.widget.banner.IndicatorView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;

public final class HomeBannerBinding implements ViewBinding {
    public final BannerBackdropView backdrop;
    public final ComicCardBinding extra;
    public final HomeButtonView homeButton;
    public final IndicatorView indicator;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout bottomLayout;
    public final RecyclerView recyclerView;
    public final BannerSubscript subscript;
    public final SpringLayout springLayout;
    public final SpringScrollView scrollView;
    public final View divider;
    public final FrameLayout rootView;

    /**
     * textView is accepted but not stored. topLayout receives the view with id cl_change.
     */
    public HomeBannerBinding(FrameLayout rootView, BannerSubscript subscript, BannerBackdropView backdrop, HomeButtonView homeButton, ConstraintLayout topLayout, ConstraintLayout bottomLayout, ComicCardBinding extra, IndicatorView indicator, RecyclerView recyclerView, SpringLayout springLayout, SpringScrollView scrollView, TextView textView, View divider) {
        this.rootView = rootView;
        this.subscript = subscript;
        this.backdrop = backdrop;
        this.homeButton = homeButton;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.extra = extra;
        this.indicator = indicator;
        this.recyclerView = recyclerView;
        this.springLayout = springLayout;
        this.scrollView = scrollView;
        this.divider = divider;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }


    /**
     * Inflating with a null parent and attachToRoot false returns a detached tree, and the caller
     * attaches getRoot itself. Because there is no parent, the layout_ attributes on the root XML
     * element are not resolved against one.
     */
    public static HomeBannerBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_home_hot, null, false));
    }

    /**
     * The root cast runs first. The lookups then run in argument order, left to right, so a
     * failure on an earlier id surfaces before any later id is searched.
     */
    public static HomeBannerBinding bind(View root) {
        return new HomeBannerBinding((FrameLayout) root, RequiredViews.find(root, R.id.subscript),
                RequiredViews.find(root, R.id.backdrop), RequiredViews.find(root, R.id.home_button),
                RequiredViews.find(root, R.id.cl_change), RequiredViews.find(root, R.id.bottom_layout),
                ComicCardBinding.bind(RequiredViews.find(root, R.id.extra)), RequiredViews.find(root, R.id.indicator),
                RequiredViews.find(root, R.id.recycler_view), RequiredViews.find(root, R.id.spring_layout),
                RequiredViews.find(root, R.id.scroll_view), null, RequiredViews.find(root, R.id.divider));
    }
}
