/*
 * Animator listener that feeds each animated float value into the bottom sheet behavior's
 * background drawable as its progress. One instance is tied to a single behavior.
 */
package material.bottomsheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.components.material.drawable.MaterialBackgroundDrawable;

public class BottomSheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
   public final BottomSheetBehavior behavior;

   public BottomSheetAnimationListener(BottomSheetBehavior behavior) {
      this.behavior = behavior;
   }

   @Override
   public void onAnimationUpdate(ValueAnimator animation) {
      // The cast requires a float animator such as one from ValueAnimator.ofFloat; an int animator
      // would throw ClassCastException here.
      float value = (Float)animation.getAnimatedValue();
      MaterialBackgroundDrawable materialBackgroundDrawable = this.behavior.ᡢ;
      // When the behavior holds no drawable, the frame is skipped.
      if (materialBackgroundDrawable != null) {
         materialBackgroundDrawable.setProgress(value);
      }

   }
}
