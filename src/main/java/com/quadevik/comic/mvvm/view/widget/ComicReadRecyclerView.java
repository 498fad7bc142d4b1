/*
 * Extends RecyclerView for the comic reader. It feeds every touch to a GestureDetector that
 * forwards taps, drags and flings to one GestureListener. While scaling is enabled, it also feeds
 * a ScaleGestureDetector that scales the whole view around the fingers' midpoint. The list's own
 * scrolling always runs first, and its return value is the one reported. The detectors only
 * observe.
 */
package com.quadevik.comic.mvvm.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The reader's page list: it still scrolls as a RecyclerView, and also tells its GestureListener of
 * taps, drags and flings on the pages. With scaling enabled, two fingers zoom the pages (1x to 2x).
 */
public class ComicReadRecyclerView extends RecyclerView {
    /**
     * The upper clamp for scale. The lower clamp is 1, so the pages never shrink below their
     * normal size.
     */
    private static final float MAX_SCALE = 2f;

    /** What the reader hears of a touch: a tap (with its place), a drag and a fling. */
    public interface GestureListener {
        void onScreenTap(MotionEvent event);

        void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
    }

    private GestureListener eventListener;
    private boolean enableScale;
    /**
     * The cumulative zoom. Each onScale multiplies the step factor into it.
     */
    private float scale = 1f;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    public ComicReadRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public ComicReadRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Every callback returns false, and dispatchTouchEvent ignores the detector's result
        // anyway, so forwarding a gesture never takes it from the list.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent e) {
                if (eventListener != null) {
                    eventListener.onScreenTap(e);
                }
                return false;
            }

            @Override
            public boolean onScroll(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
                // e1 can be null when the detector missed the down event. Drags and flings without
                // it are not forwarded.
                if (eventListener != null && e1 != null) {
                    eventListener.onScroll(e1, e2, distanceX, distanceY);
                }
                return false;
            }

            @Override
            public boolean onFling(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
                if (eventListener != null && e1 != null) {
                    eventListener.onFling(e1, e2, velocityX, velocityY);
                }
                return false;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(@NonNull ScaleGestureDetector detector) {
                // Returning true makes each factor relative to the last call, so the product
                // accumulates. For example, 1.8 × 1.25 = 2.25 is clamped to 2, and 1.1 × 0.8 =
                // 0.88 is clamped to 1.
                scale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                // Pivoting at the focus point keeps the spot between the fingers fixed while the
                // view grows.
                setPivotX(detector.getFocusX());
                setPivotY(detector.getFocusY());
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    public void setEnableScale(boolean enable) {
        // This only controls whether the scale detector sees events. It does not change the
        // current scale.
        enableScale = enable;
    }

    public void setOnEventListener(GestureListener listener) {
        eventListener = listener;
    }

    /** The list takes the touch first, so that its own lift does not stop the scroll a tap has just started. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean handled = super.dispatchTouchEvent(event);
        // Both detectors see every event, including those the list consumed.
        gestureDetector.onTouchEvent(event);
        if (enableScale) {
            scaleDetector.onTouchEvent(event);
        }
        return handled;
    }
}
