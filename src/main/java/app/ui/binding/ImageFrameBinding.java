/*
 * Keeps the LinearLayout root, a cover FrameLayout and one image view of an image frame item.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImageFrameBinding implements ViewBinding
{
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final FrameLayout coverDraweeView;

   @NonNull
   public final ImageView imageView15;

   /**
    * FrameLayout1 is accepted but not stored. The other three arguments go into the fields with
    * their names.
    */
   public ImageFrameBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout coverDraweeView,
                             @NonNull FrameLayout FrameLayout1, @NonNull ImageView imageView15)
   {
      this.rootView = rootView;
      this.coverDraweeView = coverDraweeView;
      this.imageView15 = imageView15;
   }

   @Override
   @NonNull
   public View getRoot()
   {
      return rootView;
   }

}
