/*
 * Holds the views of an article list item under a ConstraintLayout root: a cover frame and cover
 * image, plus detail, price, sub-tag and title texts. The fields are final and only the
 * constructor fills them. No lookup method is shown here, so whoever creates the binding must find
 * the views first and pass them in. getRoot hands back the root so it can be placed in a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ArticleItemBinding implements ViewBinding
{
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final FrameLayout coverDraweeView;

   @NonNull
   public final ImageView coverImageView;

   @NonNull
   public final TextView detailDraweeView;

   @NonNull
   public final TextView priceTextView;

   @NonNull
   public final TextView subTaglistView;

   @NonNull
   public final TextView titleTextView;

   /**
    * Four arguments are accepted but not stored: root, imageView, textView and textView2. The
    * other seven go into the fields of the same name. Several parameters share a type, so only
    * their position keeps them apart.
    */
   public ArticleItemBinding(@NonNull ConstraintLayout rootView,
                              @NonNull ConstraintLayout root, @NonNull FrameLayout coverDraweeView,
                              @NonNull ImageView coverImageView, @NonNull ImageView imageView,
                              @NonNull TextView textView, @NonNull TextView detailDraweeView,
                              @NonNull TextView textView2, @NonNull TextView priceTextView,
                              @NonNull TextView subTaglistView, @NonNull TextView titleTextView)
   {
      this.rootView = rootView;
      this.coverDraweeView = coverDraweeView;
      this.coverImageView = coverImageView;
      this.detailDraweeView = detailDraweeView;
      this.priceTextView = priceTextView;
      this.subTaglistView = subTaglistView;
      this.titleTextView = titleTextView;
   }

   @NonNull
   @Override
   public View getRoot()
   {
      return rootView;
   }
}
