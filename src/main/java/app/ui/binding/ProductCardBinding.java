/*
 * Binds a product card whose root is a ConstraintLayout. bind looks up nine children by id in a
 * fixed order and passes them to the constructor, which keeps six of them. If a lookup finds
 * nothing, bind throws, naming the id. The root itself also fills the content field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.RatioImageView;
import com.melvitix.tools.widget.tag.TagView;
import com.quadevik.comic.R;

public final class ProductCardBinding implements ViewBinding
{
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final ConstraintLayout content;

   @NonNull
   public final RatioImageView coverImageView;

   @NonNull
   public final ImageView imageView15;

   @NonNull
   public final TagView tagView;

   @NonNull
   public final TextView textView27;

   @NonNull
   public final TextView textView28;

   @NonNull
   public final TextView textView29;

   /**
    * CardView, coverDraweeView and linearLayout3 are looked up and passed in but not stored. The
    * rest go into the fields with their names, and the three TextViews are kept apart only by
    * position.
    */
   public ProductCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
                              @NonNull CardView CardView, @NonNull FrameLayout coverDraweeView,
                              @NonNull RatioImageView coverImageView, @NonNull ImageView imageView15,
                              @NonNull LinearLayout linearLayout3, @NonNull TagView tagView,
                              @NonNull TextView textView27, @NonNull TextView textView28,
                              @NonNull TextView textView29)
   {
      this.rootView = rootView;
      this.content = content;
      this.coverImageView = coverImageView;
      this.imageView15 = imageView15;
      this.tagView = tagView;
      this.textView27 = textView27;
      this.textView28 = textView28;
      this.textView29 = textView29;
   }

   @Override
   @NonNull
   public View getRoot()
   {
      return rootView;
   }

   /**
    * The nine lookups are nested, each running only if the ones before succeeded. A cover that is
    * not a RatioImageView, or a tag list that is not a TagView, would fail with a
    * ClassCastException rather than the missing-view error.
    */
   @NonNull
   public static ProductCardBinding bind(@NonNull View rootView)
   {
      // The root is cast once here for content and again when passed as rootView, so both fields
      // hold the same view.
      ConstraintLayout content = (ConstraintLayout)rootView;

      // id always holds the id being tried. For example, if cv_cover, fl_cover and iv are found
      // but iv_ranking is not, id equals R.id.iv_ranking when control falls through to the throw.
      int id;
      id = R.id.cv_cover;

      CardView CardView = rootView.findViewById(id);
      if(CardView != null)
      {
         id = R.id.fl_cover;

         FrameLayout coverDraweeView = rootView.findViewById(id);
         if(coverDraweeView != null)
         {
            id = R.id.iv;
            RatioImageView coverImageView = rootView.findViewById(id);
            if(coverImageView != null)
            {
               id = R.id.iv_ranking;
               ImageView imageView15 = rootView.findViewById(id);
               if(imageView15 != null)
               {
                  id = R.id.ll_price;
                  LinearLayout linearLayout3 = rootView.findViewById(id);
                  if(linearLayout3 != null)
                  {
                     id = R.id.tag_list;
                     TagView tagView = rootView.findViewById(id);
                     if(tagView != null)
                     {
                        id = R.id.tv_desc;
                        TextView textView27 = rootView.findViewById(id);
                        if(textView27 != null)
                        {
                           id = R.id.tv_ranking;
                           TextView textView28 = rootView.findViewById(id);
                           if(textView28 != null)
                           {
                              id = R.id.tv_title;
                              TextView textView29 = rootView.findViewById(id);
                              if(textView29 != null)
                              {
                                 return new ProductCardBinding((ConstraintLayout)rootView, content, CardView,
                                         coverDraweeView, coverImageView, imageView15, linearLayout3, tagView,
                                         textView27, textView28, textView29);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // getResourceName turns the id that failed into a full resource name for the exception
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

}
