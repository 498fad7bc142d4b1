/*
 * Holds the ten views of a chapter list row with a LinearLayout root. These are art, cache and
 * round icon images, a content layout, a lock layout, and title, page, date and byte texts. No
 * lookup happens here, so the caller must find each view and pass it in; getRoot returns the root
 * for attaching to a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.RoundImageView;

public final class ChapterItemBinding2 implements ViewBinding
{
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final ImageView artImageView;

   @NonNull
   public final ImageView cacheImageView;

   @NonNull
   public final LinearLayout contentView;

   @NonNull
   public final LinearLayout lockLayout;

   /**
    * A RoundImageView from the widget library, not a plain ImageView, so the view passed in must
    * be of that type.
    */
   @NonNull
   public final RoundImageView iconImageView;

   @NonNull
   public final TextView titleTextView;

   @NonNull
   public final TextView pageTextView;

   @NonNull
   public final TextView dateTextView;

   @NonNull
   public final TextView byteTextView;

   /**
    * Every one of the ten arguments is stored in the field with its name. Six parameters are
    * TextViews or ImageViews, so swapping two of the same type would not be caught by the
    * compiler.
    */
   public ChapterItemBinding2(@NonNull LinearLayout rootView,
                               @NonNull ImageView artImageView, @NonNull ImageView cacheImageView,
                               @NonNull LinearLayout contentView, @NonNull LinearLayout lockLayout,
                               @NonNull RoundImageView iconImageView, @NonNull TextView titleTextView,
                               @NonNull TextView pageTextView, @NonNull TextView dateTextView,
                               @NonNull TextView byteTextView)
   {
      this.rootView = rootView;
      this.artImageView = artImageView;
      this.cacheImageView = cacheImageView;
      this.contentView = contentView;
      this.lockLayout = lockLayout;
      this.iconImageView = iconImageView;
      this.titleTextView = titleTextView;
      this.pageTextView = pageTextView;
      this.dateTextView = dateTextView;
      this.byteTextView = byteTextView;
   }

   @NonNull
   @Override
   public View getRoot()
   {
      return rootView;
   }


}
