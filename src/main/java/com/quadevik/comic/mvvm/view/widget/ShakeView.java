/*
 * Card view that wobbles while dragged. setDrag(true) starts swing, which rotates the view
 * alternately to -30 and +30 degrees, each leg taking a random 200 to 999 ms. The end of each leg
 * starts the next one while drag is still true. setDrag(false) cancels the running rotation and
 * leaves the view at whatever angle it reached.
 */
package com.quadevik.comic.mvvm.view.widget;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import kotlin.jvm.internal.Intrinsics;

public final class ShakeView extends CardView {
    /**
     * The sign flips on each swing, so the first swing goes to -30 degrees.
     */
    public int angle = 30;
    public boolean drag;

    public  ShakeView(Context context, AttributeSet attributeSet)  {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        this.setBackgroundColor(0);
    }

    public final void setDrag(boolean value) {
        this.drag = value;
        if (this.drag) {
            this.swing();
        } else {
            this.animate().cancel();
        }

    }

    // Rotates to the opposite side with a random duration and repeats while dragging
    public final void swing() {
        // Math.random is in [0, 1), so after truncation the duration ranges from 200 to 999 ms.
        int duration = (int)(Math.random() * (double)800 + (double)200);
        this.angle = -this.angle;
        this.animate().rotation((float)this.angle).setDuration((long)duration).setListener((Animator.AnimatorListener)(new Animator.AnimatorListener() {
            public void onAnimationRepeat(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }

            public void onAnimationEnd(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
                // drag is checked again here so the chain stops once setDrag(false) has run.
                if (ShakeView.this.drag) {
                    ShakeView.this.swing();
                }

            }

            public void onAnimationCancel(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }

            public void onAnimationStart(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }
        }));
    }
}
