/*
 * Keeps only the ConstraintLayout root and a cover FrameLayout of an empty-state view. The
 * constructor still takes the button group, images and text views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class EmptyStateBinding implements ViewBinding
{
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final FrameLayout coverDraweeView;

   /**
    * Only rootView and coverDraweeView are stored. The other six arguments (group, two images,
    * layout and two texts) are dropped once the constructor returns.
    */
   public EmptyStateBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout coverDraweeView,
                             @NonNull Group buttonGroup, @NonNull ImageView buttonImageView,
                             @NonNull ImageView errorImageView,
                             @NonNull LinearLayout buttonTextView, @NonNull TextView tipTextView,
                             @NonNull TextView textView)
   {
      this.rootView = rootView;
      this.coverDraweeView = coverDraweeView;
   }

   @NonNull
   @Override
   public View getRoot()
   {
      return rootView;
   }

}
