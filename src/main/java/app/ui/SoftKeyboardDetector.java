/*
 * Detects the soft keyboard opening and closing from layout changes of an activity's root view.
 * The constructor registers the detector as a global layout listener, so every layout pass runs
 * onGlobalLayout. That method compares the root view's height with the visible display frame. It
 * then tells each registered listener only when the keyboardOpen state flips. The threshold is
 * recomputed from the activity's real and usable screen heights on each pass.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SoftKeyboardDetector implements ViewTreeObserver.OnGlobalLayoutListener {
   public final View activityRootView;
   public boolean keyboardOpen;
   /**
    * Listeners are notified in the order they were added. Adding the same listener twice makes it
    * receive each event twice.
    */
   public final List<KeyboardStateListener> listeners;
   public Activity activity;

   @Override
   public void onGlobalLayout() {
      Rect r = new Rect();
      this.activityRootView.getWindowVisibleDisplayFrame(r);
      View rootView = this.activityRootView.getRootView();
      Intrinsics.checkNotNullExpressionValue(rootView, "activityRootView.rootView");
      // For example, a 2000 px root view with a visible frame from top 0 to bottom 1200 gives a
      // heightDiff of 800.
      int heightDiff = rootView.getHeight() - (r.bottom - r.top);
      Activity activity = this.activity;
      Float keyboardHeightThreshold;
      if (activity != null) {
         Intrinsics.checkNotNullParameter(activity, "activity");
         Intrinsics.checkNotNullParameter(activity, "activity");
         int[] screenSize = new int[2];
         WindowManager windowManager = activity.getWindowManager();
         Intrinsics.checkNotNullExpressionValue(windowManager, "activity.windowManager");
         Display defaultDisplay = windowManager.getDefaultDisplay();
         DisplayMetrics realMetrics = new DisplayMetrics();
         try {
            // Reflection reads the full display size. If the call throws, screenSize keeps its
            // zeros, realHeight becomes 0, the gap goes negative and the threshold falls back to
            // 256.
            Class.forName("android.view.Display").getMethod("getRealMetrics", DisplayMetrics.class)
                  .invoke(defaultDisplay, realMetrics);
            screenSize[0] = realMetrics.widthPixels;
            screenSize[1] = realMetrics.heightPixels;
         } catch (Exception e) {
            e.printStackTrace();
         }
         int realHeight = screenSize[1];
         DisplayMetrics metrics = new DisplayMetrics();
         WindowManager usableWindowManager = activity.getWindowManager();
         Intrinsics.checkNotNullExpressionValue(usableWindowManager, "activity.windowManager");
         // For example, a real height of 2340 and a usable height of 2200 give (140 * 2) = 280,
         // which beats the 256 minimum.
         usableWindowManager.getDefaultDisplay().getMetrics(metrics);
         // Twice the gap between the real and the usable screen height, at least 256 px
         keyboardHeightThreshold = (float) Math.max((realHeight - metrics.heightPixels) * 2, 256);
      } else {
         keyboardHeightThreshold = null;
      }

      if (!this.keyboardOpen) {
         // The detector needs a non-null activity. With a null activity the threshold is null, and
         // this check throws on the first layout pass.
         Intrinsics.checkNotNull(keyboardHeightThreshold);
         // The comparison is strict, so a gap exactly equal to the threshold does not count as
         // open. The measured height is passed to each listener.
         if (heightDiff > keyboardHeightThreshold) {
            this.keyboardOpen = true;
            Iterator<KeyboardStateListener> iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
               KeyboardStateListener listener = iterator.next();
               listener.onKeyboardShown(heightDiff);
            }
            return;
         }
      }

      if (this.keyboardOpen) {
         Intrinsics.checkNotNull(keyboardHeightThreshold);
         // The close test is also strict, so a gap equal to the threshold keeps the keyboard
         // marked open.
         if (heightDiff < keyboardHeightThreshold) {
            this.keyboardOpen = false;
            Iterator<KeyboardStateListener> iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
               KeyboardStateListener listener = iterator.next();
               listener.onKeyboardHidden();
            }
         }
      }
   }

   /**
    * Listeners added later receive only transitions that happen after they are added.
    */
   public final void addListener(KeyboardStateListener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.listeners.add(listener);
   }

   public SoftKeyboardDetector(Activity activity, View activityRootView) {
      Intrinsics.checkNotNullParameter(activityRootView, "activityRootView");
      Intrinsics.checkNotNullParameter(activityRootView, "activityRootView");
      this.activityRootView = activityRootView;
      this.keyboardOpen = false;
      // From this point, every layout pass of the root view's tree calls onGlobalLayout.
      activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
      this.listeners = new LinkedList<>();
      this.activity = activity;
   }

   public interface KeyboardStateListener {
      void onKeyboardShown(int height);
      void onKeyboardHidden();
   }
}
