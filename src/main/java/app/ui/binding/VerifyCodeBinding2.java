/*
 * Holds the views of a verify-code panel under a LinearLayout root: the code entry view, a cover
 * frame, a captcha image and a resend text. The caller must pass them all in; getRoot returns the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.VerifyCodeView;

public final class VerifyCodeBinding2 implements ViewBinding
{
   @NonNull
   public final LinearLayout rootView;

   /**
    * A VerifyCodeView from the widget library, so the view passed in must be of that type.
    */
   @NonNull
   public final VerifyCodeView codeView;

   @NonNull
   public final FrameLayout coverDraweeView;

   @NonNull
   public final ImageView captchaImageView;

   @NonNull
   public final TextView resendTextView;

   /**
    * All five arguments are stored in the fields with their names, and no lookup happens here.
    */
   public VerifyCodeBinding2(@NonNull LinearLayout rootView,
                              @NonNull VerifyCodeView codeView,
                              @NonNull FrameLayout coverDraweeView,
                              @NonNull ImageView captchaImageView,
                              @NonNull TextView resendTextView)
   {
      this.rootView = rootView;
      this.codeView = codeView;
      this.coverDraweeView = coverDraweeView;
      this.captchaImageView = captchaImageView;
      this.resendTextView = resendTextView;
   }

   @NonNull
   @Override
   public View getRoot()
   {
      return rootView;
   }
}
