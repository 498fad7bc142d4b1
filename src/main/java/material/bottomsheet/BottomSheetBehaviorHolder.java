/*
 * Keeps a bottom sheet behavior as a BehaviorCallback, declaring no callback methods itself.
 */
package material.bottomsheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.components.material.internal.BehaviorCallback;

public class BottomSheetBehaviorHolder implements BehaviorCallback {
   public final BottomSheetBehavior behavior;

   public BottomSheetBehaviorHolder(BottomSheetBehavior behavior) {
      this.behavior = behavior;
   }
}
