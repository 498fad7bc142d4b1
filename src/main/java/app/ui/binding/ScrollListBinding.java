/*
 * Binds a relative-layout panel built around a spring scroll view inside a spring layout, with a
 * space recycler view, a second recycler list, four linear sub-layouts, close and more image
 * controls, and two labels. The constructor assigns final fields from its positional arguments and
 * getRoot returns the relative layout, so the references stay fixed for the binding's life.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.mvvm.view.widget.SpaceRecyclerView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;

public final class ScrollListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * An ImageView; any closing it does comes from a listener the caller attaches.
     */
    @NonNull
    public final ImageView bookDetailMenuClose;

    @NonNull
    public final LinearLayout detailMenuLayoutCenter;

    @NonNull
    public final LinearLayout detailMenuLayoutLeft;

    @NonNull
    public final LinearLayout detailMenuLayoutRight;

    @NonNull
    public final LinearLayout detailMenuLayoutWrap;

    @NonNull
    public final SpringScrollView detailView;

    /**
     * Typed as the app's SpaceRecyclerView rather than RecyclerView, so its extra API is usable
     * without a cast; moreRecyclerList below is a plain RecyclerView.
     */
    @NonNull
    public final SpaceRecyclerView echoRecyclerView;

    @NonNull
    public final RecyclerView moreRecyclerList;

    /**
     * SpringLayout and SpringScrollView come from the tools library's nested-scrolling package;
     * both are only referenced here, not configured.
     */
    @NonNull
    public final SpringLayout springLayout;

    @NonNull
    public final TextView tvDetailMenuDownloadCount;

    @NonNull
    public final TextView tvDetailMenuTopTips;

    @NonNull
    public final ImageView viewMore;

    /**
     * Arguments are positional: bookDetailMenuIcon and bookDetailMenuClose are adjacent
     * ImageViews, and the four detail menu layouts are adjacent LinearLayouts, so order at the
     * call site decides which field each view fills.
     */
    public ScrollListBinding(@NonNull RelativeLayout rootView,
                              @NonNull ImageView bookDetailMenuIcon,
                              @NonNull ImageView bookDetailMenuClose,
                              @NonNull LinearLayout detailMenuLayoutCenter,
                              @NonNull LinearLayout detailMenuLayoutLeft,
                              @NonNull LinearLayout detailMenuLayoutRight,
                              @NonNull LinearLayout detailMenuLayoutWrap,
                              @NonNull SpringScrollView detailView,
                              @NonNull SpaceRecyclerView echoRecyclerView,
                              @NonNull RecyclerView moreRecyclerList,
                              @NonNull SpringLayout springLayout,
                              @NonNull TextView tvDetailMenuTitle,
                              @NonNull TextView tvDetailMenuDownloadCount,
                              @NonNull TextView tvDetailMenuTopTips,
                              @NonNull ImageView viewMore) {
        this.rootView = rootView;
        this.bookDetailMenuClose = bookDetailMenuClose;
        this.detailMenuLayoutCenter = detailMenuLayoutCenter;
        this.detailMenuLayoutLeft = detailMenuLayoutLeft;
        this.detailMenuLayoutRight = detailMenuLayoutRight;
        this.detailMenuLayoutWrap = detailMenuLayoutWrap;
        this.detailView = detailView;
        this.echoRecyclerView = echoRecyclerView;
        this.moreRecyclerList = moreRecyclerList;
        this.springLayout = springLayout;
        this.tvDetailMenuDownloadCount = tvDetailMenuDownloadCount;
        this.tvDetailMenuTopTips = tvDetailMenuTopTips;
        this.viewMore = viewMore;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
