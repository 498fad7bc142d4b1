/*
 * On every animator frame, reports the layout's contentView translationX to the layout's listener,
 * and does nothing when no listener is set.
 */
package app.refresh.header;

import android.animation.ValueAnimator;

import com.melvitix.tools.widget.nestedscrolling.HorizontalSpringLayout;

public final class HorizontalSpringUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final HorizontalSpringLayout layout;

    public HorizontalSpringUpdateListener(HorizontalSpringLayout layout) {
        this.layout = layout;
    }

    @Override public final void onAnimationUpdate(ValueAnimator animation) {
        if (layout.listener != null) {
            // The value is read from the view, not from the animator, so the listener receives the
            // view's actual position.
            layout.listener.onOffsetChanged(layout.contentView.getTranslationX());
        }
    }
}
