/*
 * Holds the views of a web page screen under a LinearLayout root: a state image, a state panel, a
 * state text and a WebView. The fields carry no null annotations, and the caller passes every view
 * in.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class WebPageBinding2 implements ViewBinding
{
   public final LinearLayout rootView;
   public final ImageView stateImageView;
   public final LinearLayout statePanelLayout;
   public final TextView stateTextView;
   public final WebView stateWebView;

   public WebPageBinding2(LinearLayout rootView, @Nullable FrameLayout customLayout,
                           @NonNull ImageView imageView, @NonNull LinearLayout statePanelLayout,
                           @NonNull TextView stateTextView,
                           @NonNull WebView stateWebView)
   {
      this.rootView = rootView;
      this.stateImageView = imageView;
      this.statePanelLayout = statePanelLayout;
      this.stateTextView = stateTextView;
      this.stateWebView = stateWebView;
   }

   @NonNull
   @Override
   public View getRoot()
   {
      return rootView;
   }

}
