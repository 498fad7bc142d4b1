/*
 * Binds the loading popup, whose root is a FrameLayout, with its icon, progress bar and text.
 * inflate builds the layout, finds the three children through RequiredViews.find and passes them
 * to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.R;

public final class LoadingBinding implements ViewBinding
{
   @NonNull
   public final FrameLayout rootView;

   @NonNull
   public final ImageView imageView16;

   @NonNull
   public final ProgressBar progressBar;

   @NonNull
   public final TextView textView54;

   /**
    * All four arguments are stored as given.
    */
   public LoadingBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView16,
                          @NonNull ProgressBar progressBar, @NonNull TextView textView54)
   {
      this.rootView = rootView;
      this.imageView16 = imageView16;
      this.progressBar = progressBar;
      this.textView54 = textView54;
   }

   @Override
   @NonNull
   public View getRoot()
   {
      return rootView;
   }

   /** The loading popup (dialog_loading): failure icon, spinner and its text. */
   @NonNull
   public static LoadingBinding inflate(@NonNull LayoutInflater inflater)
   {
      // The layout is inflated with no parent and not attached, and its root must be a FrameLayout
      // or the cast throws.
      FrameLayout root = (FrameLayout) inflater.inflate(R.layout.dialog_loading, null, false);
      // The ids map as follows: iv_ic to imageView16, pro to progressBar, and tv_content to
      // textView54. The lookups run in that order.
      return new LoadingBinding(root, RequiredViews.find(root, R.id.iv_ic), RequiredViews.find(root, R.id.pro),
            RequiredViews.find(root, R.id.tv_content));
   }
}
