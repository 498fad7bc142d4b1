/*
 * Moves its last-added child sideways through translationX, fed by the child's nested scroll.
 * Touch scroll that the child cannot use arrives as unconsumed dx in onNestedScroll and shifts the
 * content at half rate. When the finger reverses, onNestedPreScroll returns the content toward 0
 * before the child scrolls again, and onStopNestedScroll animates any remaining offset back. A
 * fling that runs out of room arrives as non-touch unconsumed scroll and starts a short bounce.
 * Manual moves and every animation report through the same updateListener, and dragging keeps the
 * touch-only paths apart from fling callbacks.
 */
package com.melvitix.tools.widget.nestedscrolling;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;

import app.refresh.header.HorizontalResetListener;
import app.refresh.header.HorizontalSpringUpdateListener;

/**
 * Sideways overscroll for a horizontally scrolling child (a horizontal RecyclerView, say): dragged past either end,
 * the content follows the finger at half speed and springs back when let go; a fling that hits an end bounces out
 * a little and comes back. {@link #listener} is told the content's horizontal offset on every move.
 */
public class HorizontalSpringLayout extends FrameLayout implements NestedScrollingParent2 {
    /**
     * Content moves half a pixel per pixel of finger travel past an end.
     */
    private static final float DRAG_RATE = 0.5f;
    /**
     * Bounce distance in dp, converted with the display density when a bounce starts.
     */
    private static final int BOUNCE_DP = 24;

    /** The child that moves (the last one added). */
    public View contentView;
    public SpringLayout.OnOutOfBoundsListener listener;
    /**
     * Shared by moveTo and every animation, so each offset change is reported the same way.
     */
    public final HorizontalSpringUpdateListener updateListener = new HorizontalSpringUpdateListener(this);

    private final NestedScrollingParentHelper parentHelper = new NestedScrollingParentHelper(this);
    /**
     * True from a touch scroll's accept until its stop; a fling's non-touch calls never set it.
     */
    private boolean dragging;

    public HorizontalSpringLayout(@NonNull Context context) {
        this(context, null);
    }

    public HorizontalSpringLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private void moveTo(float x) {
        contentView.setTranslationX(x);
        // No animator drives a finger move, so the listener is called with null.
        updateListener.onAnimationUpdate(null);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // The newest child always becomes the one that moves.
        contentView = child;
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == contentView) {
            contentView = null;
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // Declining other children and vertical-only scrolls leaves those to be handled elsewhere.
        return isEnabled() && child == contentView && (axes & ViewCompat.SCROLL_AXIS_HORIZONTAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        parentHelper.onNestedScrollAccepted(child, target, axes, type);
        if (type == ViewCompat.TYPE_TOUCH) {
            dragging = true;
            // A finger can catch the content mid spring-back or bounce and carry on from its
            // current offset.
            contentView.animate().cancel();
        }
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        float offset = contentView.getTranslationX();
        // Only when the content is out and the finger pushes back toward 0: offset > 0 with dx >
        // 0, or offset < 0 with dx < 0.
        if (type == ViewCompat.TYPE_TOUCH && (offset > 0 && dx > 0 || offset < 0 && dx < 0)) {
            // room is the finger travel that brings the offset to 0 at half rate. At offset 30
            // room is 60, so dx 80 uses 60, lands at 0 and leaves 20 for the child, while dx 20
            // leaves the offset at 20.
            int room = (int) Math.ceil(Math.abs(offset) / DRAG_RATE);
            int used = dx > 0 ? Math.min(dx, room) : Math.max(dx, -room);
            float x = offset - used * DRAG_RATE;
            // Clamping stops ceil rounding from overshooting past 0: at offset 3.3, room is 7 and
            // x is -0.2, which is clamped to 0.
            moveTo(offset > 0 ? Math.max(0, x) : Math.min(0, x));
            consumed[0] = used;
        }
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed, int type) {
        // No unconsumed scroll means the child could still scroll within its range.
        if (dxUnconsumed == 0) {
            return;
        }
        if (type == ViewCompat.TYPE_TOUCH && dragging) {
            // Positive unconsumed dx, past the end, moves the content left: 40 px of finger gives
            // -20 px.
            moveTo(contentView.getTranslationX() - dxUnconsumed * DRAG_RATE);
        } else if (type == ViewCompat.TYPE_NON_TOUCH && contentView.getTranslationX() == 0) {
            // A fling reached an end: bounce out, then HorizontalResetListener brings the content back.
            float bounce = BOUNCE_DP * getResources().getDisplayMetrics().density;
            contentView.animate()
                    .translationX(dxUnconsumed > 0 ? -bounce : bounce)
                    .setDuration(150)
                    .setInterpolator(new DecelerateInterpolator())
                    .setUpdateListener(updateListener)
                    .setListener(new HorizontalResetListener(this, contentView))
                    .start();
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        parentHelper.onStopNestedScroll(target, type);
        // Only the end of a touch springs back. A non-touch stop leaves a running bounce alone,
        // and setListener(null) drops the reset listener a bounce installed.
        if (type == ViewCompat.TYPE_TOUCH && dragging) {
            dragging = false;
            if (contentView.getTranslationX() != 0) {
                contentView.animate()
                        .translationX(0)
                        .setDuration(300)
                        .setInterpolator(new DecelerateInterpolator())
                        .setUpdateListener(updateListener)
                        .setListener(null)
                        .start();
            }
        }
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        // Taking the fling while the content is out keeps the child from flinging then; the
        // spring-back in onStopNestedScroll returns it instead.
        return contentView != null && contentView.getTranslationX() != 0;
    }

    @Override
    public int getNestedScrollAxes() {
        return parentHelper.getNestedScrollAxes();
    }
}
