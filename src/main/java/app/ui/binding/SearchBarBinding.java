/*
 * Holds the views of a search bar under a ConstraintLayout root: an edit text, a content frame,
 * two search images, three linear layouts and two texts. Nothing is looked up here, so the caller
 * must find each view and pass them in constructor order. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SearchBarBinding implements ViewBinding
{
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final EditText editText;

   @NonNull
   public final FrameLayout contentLayout;

   @NonNull
   public final ImageView searchImageView;

   @NonNull
   public final ImageView searchImageView2;

   @NonNull
   public final LinearLayout textLayout;

   @NonNull
   public final LinearLayout layoutLvGroup;

   /**
    * A LinearLayout, while titleTextView2 below is the TextView.
    */
   @NonNull
   public final LinearLayout titleTextView;

   @NonNull
   public final TextView subtitleTextView;

   @NonNull
   public final TextView titleTextView2;

   /**
    * root and uiTabTextView are accepted but not stored; the other ten arguments go into the
    * fields with their names. Three LinearLayouts, two ImageViews and three TextViews share types,
    * so a swap within a type would not be caught by the compiler.
    */
   public SearchBarBinding(@NonNull ConstraintLayout rootView,
                            @NonNull ConstraintLayout root,
                            @NonNull EditText editText,
                            @NonNull FrameLayout contentLayout,
                            @NonNull ImageView searchImageView,
                            @NonNull ImageView searchImageView2,
                            @NonNull LinearLayout textLayout,
                            @NonNull LinearLayout layoutLvGroup,
                            @NonNull LinearLayout titleTextView,
                            @NonNull TextView uiTabTextView,
                            @NonNull TextView subtitleTextView,
                            @NonNull TextView titleTextView2)
   {
      this.rootView = rootView;
      this.editText = editText;
      this.contentLayout = contentLayout;
      this.searchImageView = searchImageView;
      this.searchImageView2 = searchImageView2;
      this.textLayout = textLayout;
      this.layoutLvGroup = layoutLvGroup;
      this.titleTextView = titleTextView;
      this.subtitleTextView = subtitleTextView;
      this.titleTextView2 = titleTextView2;
   }

   @NonNull
   @Override
   public View getRoot()
   {
      return rootView;
   }
}
