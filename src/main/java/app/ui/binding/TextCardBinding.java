/*
 * Inflates and binds a text card whose root is a FrameLayout, with an info frame and one text
 * view. inflate finds both children by id and throws, naming the id, if either is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.kwad.sdk.R;

public final class TextCardBinding implements ViewBinding
{
   @NonNull
   public final FrameLayout rootView;

   @NonNull
   public final FrameLayout coverDraweeView;

   @NonNull
   public final TextView imageView15;

   public TextCardBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout coverDraweeView,
                           @NonNull TextView imageView15)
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

   /**
    * The layout is inflated with no parent and not attached, so the caller must add the root to
    * its container.
    */
   @NonNull
   public static TextCardBinding inflate(@NonNull LayoutInflater inflater)
   {
      // The layout and the layout_info id use the app's fully qualified R, because the imported R
      // belongs to another package.
      View view = inflater.inflate(com.quadevik.comic.R.layout.view_text_card, null, false);

      int id;
      id = com.quadevik.comic.R.id.layout_info;
      FrameLayout coverDraweeView = view.findViewById(id);
      if(coverDraweeView != null)
      {
         // This id comes from the imported R, unlike the layout and layout_info above.
         id = R.id.text;
         TextView imageView15 = view.findViewById(id);
         if(imageView15 != null)
         {
            // The root must be a FrameLayout, or this cast throws.
            return new TextCardBinding((FrameLayout)view, coverDraweeView, imageView15);
         }
      }
      // id still holds the id that was not found, which getResourceName turns into a readable name
      // for the message.
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

}
