package com.quadevik.comic.mvvm.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The readers' page list: reports flings, drags and single taps to its GestureListener and, when
 * scaling is enabled, zooms the pages with two fingers (1x to 3x, around the fingers).
 */
public class ComicReadRecyclerView extends RecyclerView {
    private static final float MAX_SCALE = 3f;

    /** The reader's reaction to the gestures on its pages. */
    public interface GestureListener {
        void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

        void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onSingleTap(MotionEvent event);
    }

    private GestureListener eventListener;
    private boolean enableScale;
    private float scale = 1f;
    private float focusX;
    private float focusY;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    public ComicReadRecyclerView(Context context) {
        this(context, null);
    }

    public ComicReadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (eventListener != null) {
                    eventListener.onSingleTap(e);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (eventListener != null && e1 != null) {
                    eventListener.onFling(e1, e2, velocityX, velocityY);
                }
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (eventListener != null && e1 != null) {
                    eventListener.onScroll(e1, e2, distanceX, distanceY);
                }
                return false;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                focusX = detector.getFocusX();
                focusY = detector.getFocusY();
                invalidate();
                return true;
            }
        });
    }

    public void setEnableScale(boolean enableScale) {
        this.enableScale = enableScale;
        if (!enableScale) {
            scale = 1f;
            invalidate();
        }
    }

    public void setOnEventListener(GestureListener listener) {
        this.eventListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (enableScale) {
            scaleDetector.onTouchEvent(ev);
        }
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (scale > 1f) {
            canvas.save();
            canvas.scale(scale, scale, focusX, focusY);
            super.dispatchDraw(canvas);
            canvas.restore();
        } else {
            super.dispatchDraw(canvas);
        }
    }
}
