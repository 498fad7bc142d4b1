/*
 * Sits between its content and its own nested-scrolling parent, acting as parent to the first
 * through parentHelper and as child to the second through childHelper. In pre-scroll it first
 * returns pulled-out content toward 0, then offers what is left to the outer parent. In scroll,
 * the outer parent gets the unconsumed part first, and what remains moves the content at half rate
 * while a touch drag lasts. The end of a touch calls release, which picks refresh, load more or
 * spring-back. isDragging, pendingRefresh and refreshing carry the state between these callbacks,
 * the spring animations and the delayed runnables.
 */
package com.melvitix.tools.widget.nestedscrolling;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.NestedScrollingParent3;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;

import app.refresh.header.HeaderFactory;
import app.refresh.header.RefreshHeader;
import app.refresh.header.SpringAnimEndListener;
import app.refresh.header.SpringUpdateListener;
import kotlin.jvm.functions.Function1;
import unnamed.SpringLayoutRunnable;

/**
 * Pull-to-refresh and load-more container. Its content (the last child: a RecyclerView, a NestedScrollView, ...)
 * hands it, through nested scrolling, the scroll it cannot use itself: pulled down at its top the content follows the
 * finger at half speed with the refresh header ({@link HeaderFactory#factory}) above it; pushed up at its bottom it
 * lifts. Let go past the header's height, the content settles at that height and {@code onRefresh} runs; let go past
 * {@link #LOAD_MORE_DP} at the bottom, {@code onLoadMore} runs. No screen reports the end of its load, so both end by
 * themselves: the header stays {@link #REFRESH_HOLD_MS}, the lifted content {@link #LOAD_MORE_HOLD_MS}, then the content
 * springs back. Scroll it does not use goes on to its own nested-scrolling parent (an app bar, say).
 */
public class SpringLayout extends FrameLayout implements NestedScrollingParent3 {
    /**
     * Content moves half a pixel per pixel of finger travel past an end.
     */
    private static final float DRAG_RATE = 0.5f;
    /**
     * Lift at the bottom needed to call onLoadMore.
     */
    private static final int LOAD_MORE_DP = 48;
    /**
     * Refresh threshold used only while there is no header or it has not been laid out yet.
     */
    private static final int REFRESH_DP = 64;
    /**
     * Length of every spring animation, whether settling at the header or returning to 0.
     */
    private static final long SPRING_MS = 300;
    private static final long REFRESH_HOLD_MS = 1000;
    private static final long LOAD_MORE_HOLD_MS = 300;

    /** Pull-to-refresh and load-more callbacks. */
    public interface OnRefreshLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    /** Told the content's offset (px, positive when pulled down) on every move. */
    public interface OnOutOfBoundsListener {
        void onOffsetChanged(float offset);
    }

    /** The child that moves (the last one added besides the header). */
    public View contentView;
    public OnOutOfBoundsListener offsetListener;
    /** Set when the content is let go past the header's height, until the settle animation starts the refresh. */
    public boolean pendingRefresh;
    /** True while a finger drives the content's nested scroll. */
    public boolean isDragging;

    /**
     * Built once in the constructor from HeaderFactory.factory; it stays null when no factory is
     * set, and every use checks for that.
     */
    private final RefreshHeader refreshView;
    private final SpringUpdateListener springUpdateListener = new SpringUpdateListener(this);
    private final NestedScrollingParentHelper parentHelper = new NestedScrollingParentHelper(this);
    private final NestedScrollingChildHelper childHelper = new NestedScrollingChildHelper(this);
    /**
     * Scratch array for calls to the outer parent, zeroed before each dispatch so an earlier
     * call's values cannot leak in.
     */
    private final int[] parentConsumed = new int[2];
    private boolean refreshEnabled;
    private boolean loadMoreEnabled;
    /**
     * True from triggerRefresh until resetSpring, and it keeps release from starting a second
     * refresh.
     */
    private boolean refreshing;
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener;

    public SpringLayout(@NonNull Context context) {
        this(context, null);
    }

    public SpringLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpringLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Function1<? super Context, ? extends RefreshHeader> factory = HeaderFactory.factory;
        // A factory set later does not affect layouts already built.
        refreshView = factory != null ? factory.invoke(context) : null;
        if (refreshView != null) {
            // refreshView is assigned before addView, so onViewAdded recognises the header and
            // does not take it as the content; index 0 keeps it first in drawing order.
            addView(refreshView.view, 0);
        }
        // Enables the outer-parent side; the override below passes the flag on to childHelper.
        setNestedScrollingEnabled(true);
    }

    public RefreshHeader getRefreshView() {
        return refreshView;
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public OnRefreshLoadMoreListener getOnRefreshLoadMoreListener() {
        return onRefreshLoadMoreListener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        onRefreshLoadMoreListener = listener;
    }

    public OnOutOfBoundsListener getOnOutOfBoundsListener() {
        return offsetListener;
    }

    public void setOnOutOfBoundsListener(OnOutOfBoundsListener listener) {
        offsetListener = listener;
    }

    /** Back at rest: no refresh pending or running, the header reset. */
    public static void resetSpring(SpringLayout layout) {
        // Clearing both flags lets the next release start a new refresh.
        layout.pendingRefresh = false;
        layout.refreshing = false;
        if (layout.refreshView != null) {
            layout.refreshView.onReset();
        }
    }

    /** The header has settled: runs onRefresh and, after the hold, springs the content back. */
    public void triggerRefresh() {
        pendingRefresh = false;
        // refreshing is set before the callback, so a pull released during the hold only springs
        // back.
        refreshing = true;
        if (onRefreshLoadMoreListener != null) {
            onRefreshLoadMoreListener.onRefresh();
        }
        // After the hold the runnable is given target 0.
        postDelayed(new SpringLayoutRunnable(0, this), REFRESH_HOLD_MS);
    }

    public void springBack() {
        springTo(0, 1);
    }

    /** Animates the content to {@code y}; direction 1 resets at the end, -1 starts a pending refresh. */
    private void springTo(float y, int direction) {
        // Without content there is nothing to animate and no end listener runs.
        if (contentView == null) {
            return;
        }
        contentView.animate()
                .translationY(y)
                .setDuration(SPRING_MS)
                .setInterpolator(new DecelerateInterpolator())
                .setUpdateListener(springUpdateListener)
                .setListener(new SpringAnimEndListener(this, direction))
                .start();
    }

    private float offset() {
        // With no content the offset reads 0, so callers treat the layout as at rest.
        return contentView == null ? 0 : contentView.getTranslationY();
    }

    /** Moves the content under the finger; the header and listeners follow as on an animation frame. */
    private void moveTo(float y) {
        contentView.setTranslationY(y);
        // No animator drives a finger move, so the listener is called with null.
        springUpdateListener.onAnimationUpdate(null);
    }

    private int refreshDistance() {
        // Before its first layout the header's height is 0, so the 64 dp fallback applies: 160 px
        // at density 2.5.
        if (refreshView != null && refreshView.view.getHeight() > 0) {
            return refreshView.view.getHeight();
        }
        return dp(REFRESH_DP);
    }

    private int dp(int value) {
        // Truncates, so 48 dp at density 2.625 becomes 126 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private void release() {
        float offset = offset();
        // With a 150 px header, releasing at 160 px settles the content at 150 px. A pull released
        // while refreshing falls through to the spring-back branch.
        if (offset > 0 && refreshEnabled && !refreshing && offset >= refreshDistance()) {
            pendingRefresh = true;
            springTo(refreshDistance(), -1);
        } else if (offset < 0 && loadMoreEnabled && -offset >= dp(LOAD_MORE_DP)) {
            if (onRefreshLoadMoreListener != null) {
                onRefreshLoadMoreListener.onLoadMore();
            }
            postDelayed(new SpringLayoutRunnable(1, this), LOAD_MORE_HOLD_MS);
        } else if (offset != 0) {
            springBack();
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Any child but the header becomes the content, and the newest wins.
        if (refreshView == null || child != refreshView.view) {
            contentView = child;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == contentView) {
            contentView = null;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (refreshView != null) {
            // The header sits just above the top edge and comes into view with the content's translation.
            View header = refreshView.view;
            // A 150 px header is laid out from -150 to 0, so content pulled 150 px brings it down
            // to 0 to 150.
            header.layout(0, -header.getMeasuredHeight(), header.getMeasuredWidth(), 0);
            // Reapplied after every layout so a relayout in mid-pull keeps the header on the
            // content's top edge.
            header.setTranslationY(offset());
        }
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        super.setNestedScrollingEnabled(enabled);
        // This override can run from a superclass constructor, before childHelper is assigned.
        if (childHelper != null) {
            childHelper.setNestedScrollingEnabled(enabled);
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        return isEnabled() && isNestedScrollingEnabled() && child == contentView
                && (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        parentHelper.onNestedScrollAccepted(child, target, axes, type);
        // Starts the matching scroll with the outer parent so it can take its share, an app bar
        // for example.
        childHelper.startNestedScroll(axes & ViewCompat.SCROLL_AXIS_VERTICAL, type);
        if (type == ViewCompat.TYPE_TOUCH) {
            isDragging = true;
            // A finger can catch a spring animation and carry on from the current offset.
            contentView.animate().cancel();
        }
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        float offset = offset();
        if (type == ViewCompat.TYPE_TOUCH && (offset > 0 && dy > 0 || offset < 0 && dy < 0)) {
            // Pulled out and moving back: the content returns before anything scrolls.
            int room = (int) Math.ceil(Math.abs(offset) / DRAG_RATE);
            // At offset -40 with dy -100, room is 80, so -80 is used, the content returns to 0 and
            // -20 goes on.
            int used = dy > 0 ? Math.min(dy, room) : Math.max(dy, -room);
            float y = offset - used * DRAG_RATE;
            moveTo(offset > 0 ? Math.max(0, y) : Math.min(0, y));
            consumed[1] = used;
        }
        parentConsumed[0] = 0;
        parentConsumed[1] = 0;
        // The outer parent is offered only what the content's return left.
        if (childHelper.dispatchNestedPreScroll(dx - consumed[0], dy - consumed[1], parentConsumed, null, type)) {
            consumed[0] += parentConsumed[0];
            consumed[1] += parentConsumed[1];
        }
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed, int type, @NonNull int[] consumed) {
        parentConsumed[0] = 0;
        parentConsumed[1] = 0;
        // The outer parent takes unconsumed scroll before the content moves, so an app bar can
        // expand first.
        childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null, type, parentConsumed);
        consumed[0] += parentConsumed[0];
        consumed[1] += parentConsumed[1];
        // With -60 unconsumed at the top and -20 taken by the parent, rest is -40 and the content
        // moves down 20 px.
        int rest = dyUnconsumed - parentConsumed[1];
        // Only touch drags pull the content; a fling that reaches an end stops there.
        if (rest != 0 && type == ViewCompat.TYPE_TOUCH && isDragging) {
            moveTo(offset() - rest * DRAG_RATE);
            // Reports the whole rest as used, even though the content moved only half of it.
            consumed[1] += rest;
        }
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed, int type) {
        // The older callback goes through the full one with a scratch array.
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, new int[2]);
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        parentHelper.onStopNestedScroll(target, type);
        // Ends the matching scroll with the outer parent as well.
        childHelper.stopNestedScroll(type);
        if (type == ViewCompat.TYPE_TOUCH && isDragging) {
            // release runs once per touch, at its stop; the non-touch stop after a fling does not
            // trigger it.
            isDragging = false;
            release();
        }
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        // No fling while the content is pulled out: it springs back instead.
        return offset() != 0 || childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed) {
        // Flings go to the outer parent unchanged.
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public int getNestedScrollAxes() {
        return parentHelper.getNestedScrollAxes();
    }
}
