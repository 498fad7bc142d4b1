/*
 * Binds a comic list item whose root is a FrameLayout. bind finds the cover image, title, sub-tag
 * and price views by id in that order and hands them to the constructor. If a lookup comes back
 * empty, bind throws, naming the missing id. The root doubles as coverDraweeView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.quadevik.comic.R;

public final class ComicItemBinding2 implements ViewBinding
{
   @NonNull
   public final FrameLayout rootView;

   @NonNull
   public final FrameLayout coverDraweeView;

   @NonNull
   public final ImageView coverImageView;

   @NonNull
   public final TextView priceTextView;

   @NonNull
   public final TextView titleTextView;

   @NonNull
   public final TextView subTaglistView;

   /**
    * The parameters run title, sub-tag, price, which is not the order the fields are declared in.
    * Callers must follow the parameter order, because the three TextViews cannot be told apart by
    * type.
    */
   public ComicItemBinding2(@NonNull FrameLayout rootView,
                             @NonNull FrameLayout coverDraweeView,
                             @NonNull ImageView coverImageView,
                             @NonNull TextView titleTextView,
                             @NonNull TextView subTaglistView,
                             @NonNull TextView priceTextView)
   {
      this.rootView = rootView;
      this.coverDraweeView = coverDraweeView;
      this.coverImageView = coverImageView;
      this.priceTextView = priceTextView;
      this.titleTextView = titleTextView;
      this.subTaglistView = subTaglistView;
   }

   /**
    * The four lookups nest, so each runs only after the one before has succeeded. Only when all
    * four are found is the binding built.
    */
   @NonNull
   public static ComicItemBinding2 bind(@NonNull View rootView)
   {
      // The root is cast before any lookup runs, so a root of another type throws
      // ClassCastException straight away.
      FrameLayout coverDraweeView = (FrameLayout)rootView;

      // id keeps the last id tried. For example, if iv_cover and tv_comic_title are found but
      // tv_sub_tag is not, the message names tv_sub_tag.
      int id;
      id = R.id.iv_cover;
      ImageView coverImageView = rootView.findViewById(id);
      if(coverImageView != null)
      {
         id = R.id.tv_comic_title;
         TextView titleTextView = rootView.findViewById(id);
         if(titleTextView != null)
         {
            id = R.id.tv_sub_tag;
            TextView subTaglistView = rootView.findViewById(id);
            if(subTaglistView != null)
            {
               id = R.id.tv_price;
               TextView priceTextView = rootView.findViewById(id);
               if(priceTextView != null)
               {
                  return new ComicItemBinding2((FrameLayout)rootView, coverDraweeView, coverImageView,
                          titleTextView, subTaglistView, priceTextView);
               }
            }
         }
      }
      // getResourceName turns the id that failed into a readable resource name for the exception
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   @NonNull
   public View getRoot()
   {
      return rootView;
   }

}
