/*
 * Writes each animator frame into the view's public angle and scale fields and asks it to redraw.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.quadevik.comic.mvvm.view.widget.OpenBookView;

/**
 * One frame of an OpenBookView animation (mode 0 opening, 1 closing; the animator runs 0 to 1 or 1 to 0): the cover
 * turns to angle -180 * value and the book grows to scale 1 + bookScale * value.
 */
public final class BookFrameUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final OpenBookView view;

    public BookFrameUpdater(int mode, OpenBookView view) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an animator built with float values. At value 0.5 the angle is -90, and
        // with bookScale 0.4 the scale is 1.2.
        float value = (float) animation.getAnimatedValue();
        view.angle = -180f * value;
        view.scale = 1f + view.bookScale * value;
        // invalidate schedules a redraw so the next draw reads the new angle and scale.
        view.invalidate();
    }
}
