/*
 * Runnable that reveals the reader's ad container by fading it to full opacity and lifting it by a
 * third of its own height over 600 ms.
 */
package app.comic.details.callbacks;

import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import com.quadevik.comic.mvvm.view.activity.ComicReadActivityV2;

import kotlin.jvm.internal.Intrinsics;

public final class ComicReadAdShowRunnable implements Runnable {
    public final ComicReadActivityV2 activity;

    public ComicReadAdShowRunnable(ComicReadActivityV2 comicReadActivityV2) {
        this.activity = comicReadActivityV2;
    }

    @Override
    public final void run() {
        ViewPropertyAnimator animator = ComicReadActivityV2.getBinding(this.activity).llAd.animate().alpha(1.0f);
        FrameLayout adLayout = ComicReadActivityV2.getBinding(this.activity).llAd;
        Intrinsics.checkNotNullExpressionValue(adLayout, "binding.llAd");
        // The height is read when run executes, so a laid-out view is needed. For example, a
        // height of 300 lifts the view by 100 px, while a height of 0 gives no lift.
        animator.translationY((float) (-(adLayout.getHeight() / 3))).setDuration(600).start();
    }
}
