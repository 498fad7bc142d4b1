/*
 * Binds a book card whose root is a ConstraintLayout. bind looks up seven child views by id, in a
 * fixed order, and passes them with the root to the constructor. If any lookup finds nothing, bind
 * throws, naming the resource id it was looking for. The fields then give callers typed access to
 * the views, and getRoot returns the root for placing in a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.quadevik.comic.R;

public final class BookCardBinding implements ViewBinding
{
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final ConstraintLayout coverDraweeView;

   @NonNull
   public final ImageView coverImageView;

   @NonNull
   public final ImageView coverImageView10;

   @NonNull
   public final LinearLayout linearLayout3;

   @NonNull
   public final TextView textView27;

   @NonNull
   public final TextView textView28;

   /**
    * Arguments are not stored by name. imageView15 goes into coverImageView, and the
    * coverImageView argument goes into coverImageView10. CardView and textView29 are accepted but
    * not kept.
    */
   public BookCardBinding(@NonNull ConstraintLayout rootView,
                           @NonNull ConstraintLayout coverDraweeView,
                           @NonNull CardView CardView,
                           @NonNull ImageView imageView15,
                           @NonNull ImageView coverImageView,
                           @NonNull LinearLayout linearLayout3,
                           @NonNull TextView textView27,
                           @NonNull TextView textView28,
                           @NonNull TextView textView29)
   {
      this.rootView = rootView;
      this.coverDraweeView = coverDraweeView;
      this.coverImageView = imageView15;
      this.coverImageView10 = coverImageView;
      this.linearLayout3 = linearLayout3;
      this.textView27 = textView27;
      this.textView28 = textView28;
   }

   @NonNull
   public static BookCardBinding bind(@NonNull View rootView)
   {
      // The root itself serves as coverDraweeView, so a root that is not a ConstraintLayout fails
      // here with a ClassCastException before any lookup runs.
      ConstraintLayout coverDraweeView = (ConstraintLayout)rootView;

      // id always holds the id last tried, so the error can name it. For example, if cv_cover and
      // iv are found but iv_check is not, id is still R.id.iv_check when control reaches the
      // throw.
      int id;
      id = R.id.cv_cover;
      CardView CardView = rootView.findViewById(id);
      if(CardView != null)
      {
         id = R.id.iv;
         ImageView imageView15 = rootView.findViewById(id);
         if(imageView15 != null)
         {
            id = R.id.iv_check;
            ImageView coverImageView = rootView.findViewById(id);
            if(coverImageView != null)
            {
               id = R.id.ll_read_continue;
               LinearLayout linearLayout3 = rootView.findViewById(id);
               if(linearLayout3 != null)
               {
                  id = R.id.tv_download_count;
                  TextView textView27 = rootView.findViewById(id);
                  if(textView27 != null)
                  {
                     id = R.id.tv_name;
                     TextView textView28 = rootView.findViewById(id);
                     if(textView28 != null)
                     {
                        id = R.id.tv_size;
                        TextView textView29 = rootView.findViewById(id);
                        if(textView29 != null)
                        {
                           // The root is passed twice: once cast as rootView and once as
                           // coverDraweeView.
                           return new BookCardBinding((ConstraintLayout)rootView, coverDraweeView, CardView, imageView15,
                                   coverImageView, linearLayout3, textView27, textView28, textView29);
                        }
                     }
                  }
               }
            }
         }
      }
      // getResourceName turns the failed id into its full resource name for the exception message.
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
