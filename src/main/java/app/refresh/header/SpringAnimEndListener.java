/*
 * Chooses what a SpringLayout does when a spring animation ends, based on the direction fixed at
 * construction.
 */
package app.refresh.header;

import android.animation.Animator;

import androidx.annotation.NonNull;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

public final class SpringAnimEndListener implements Animator.AnimatorListener {
    public final int direction;
    public final SpringLayout layout;

    public SpringAnimEndListener(SpringLayout layout, int direction) {
        this.layout = layout;
        this.direction = direction;
    }

    @Override public void onAnimationEnd(@NonNull Animator animation) {
        // A positive direction always resets the spring. A direction of zero or below starts a
        // refresh when pendingRefresh is set and resets otherwise, so only those directions can
        // start a refresh.
        if (direction > 0) {
            SpringLayout.resetSpring(layout);
        } else {
            if (layout.pendingRefresh) {
                layout.triggerRefresh();
            } else {
                SpringLayout.resetSpring(layout);
            }
        }
    }

    /**
     * A cancelled Animator still reports onAnimationEnd after onAnimationCancel, so the choice
     * above still runs on cancel.
     */
    @Override public void onAnimationCancel(@NonNull Animator animation) {
    }

    @Override public void onAnimationRepeat(@NonNull Animator animation) {
    }

    @Override public void onAnimationStart(@NonNull Animator animation) {
    }
}
