/*
 * When an animation on the content target ends, starts a second one that slides the target back to
 * translationX 0 over 300 ms with a decelerating curve.
 */
package app.refresh.header;

import android.animation.Animator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;

import com.melvitix.tools.widget.nestedscrolling.HorizontalSpringLayout;

public final class HorizontalResetListener implements Animator.AnimatorListener {
    public final HorizontalSpringLayout layout;
    public final View target;

    public HorizontalResetListener(HorizontalSpringLayout layout, View target) {
        this.layout = layout;
        this.target = target;
    }

    @Override public void onAnimationEnd(@NonNull Animator animation) {
        // Attaching the layout's updateListener lets it see every frame of the slide back as well.
        target.animate().setUpdateListener(layout.updateListener);
        // animate() returns the same ViewPropertyAnimator for a view, so setListener(null) below
        // also drops this listener; without it the end of the slide back would start the slide
        // again without end.
        target.animate()
              .translationX(0)
              .setDuration(300)
              .setInterpolator(new DecelerateInterpolator())
              .setListener(null)
              .start();
    }

    /**
     * Cancel, repeat and start need nothing; only the end of the animation triggers the return.
     */
    @Override public void onAnimationCancel(@NonNull Animator animation) {
    }

    @Override public void onAnimationRepeat(@NonNull Animator animation) {
    }

    @Override public void onAnimationStart(@NonNull Animator animation) {
    }
}
