/*
 * Moves a frame layout down out of place while fading it out, as a Runnable that can be run later.
 */
package app.bookshelf.ui;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

public final class HideFrameLayoutRunnable implements Runnable {

    public final FrameLayout layout;

    public HideFrameLayoutRunnable(FrameLayout frameLayout) {
        this.layout = frameLayout;
    }

    @Override
    public final void run() {
        // slide down by the layout's height plus 20dp while fading out
        float height = layout.getHeight() + TypedValue.applyDimension(1, 20.0f, Resources.getSystem().getDisplayMetrics());
        layout.animate().translationY(height).alpha(0.0f).setDuration(1500L).setInterpolator(new DecelerateInterpolator()).start();
    }
}
