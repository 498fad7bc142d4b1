/*
 * Keeps a ConstraintLayout root and one cover FrameLayout as a minimal binding; getRoot returns
 * the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PlaceholderBinding implements ViewBinding
{
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final FrameLayout coverDraweeView;

   /**
    * Both arguments are stored as given.
    */
   public PlaceholderBinding(@NonNull ConstraintLayout rootView,
                              @NonNull FrameLayout coverDraweeView)
   {
      this.rootView = rootView;
      this.coverDraweeView = coverDraweeView;
   }

   @Override
   @NonNull
   public View getRoot()
   {
      return rootView;
   }

}
