/*
 * Holds part of a footer view whose root is a FrameLayout kept in rootLayout. It also keeps a
 * plain View, a constraint Group and three texts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class FooterBinding implements ViewBinding
{
   @NonNull
   public final FrameLayout rootLayout;

   @NonNull
   public final View vV;

   @NonNull
   public final Group groupGroup;

   @NonNull
   public final TextView textView43;

   @NonNull
   public final TextView textView44;

   @NonNull
   public final TextView textView45;

   /**
    * rootView is stored under the name rootLayout, and getRoot returns it. textView35, imageView4,
    * imageView10, textView46 and view are accepted but not kept.
    */
   public FooterBinding(@NonNull FrameLayout rootView, @NonNull TextView textView35, @NonNull View vV,
                         @NonNull ImageView imageView4, @NonNull ImageView imageView10, @NonNull Group groupGroup,
                         @NonNull TextView textView43, @NonNull TextView textView44, @NonNull TextView textView45,
                         @NonNull TextView textView46, @NonNull View view)
   {
      this.rootLayout = rootView;
      this.vV = vV;
      this.groupGroup = groupGroup;
      this.textView43 = textView43;
      this.textView44 = textView44;
      this.textView45 = textView45;
   }

   @Override
   @NonNull
   public View getRoot()
   {
      return rootLayout;
   }


}
