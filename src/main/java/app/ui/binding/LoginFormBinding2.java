/*
 * Holds the views of a login form under a ConstraintLayout root. These are a cover frame, a nested
 * ImageTextBinding2, user name, password and verify-code inputs, and a get-code text. Nothing is
 * looked up here, so the caller must pass every view in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LoginFormBinding2 implements ViewBinding
{
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final FrameLayout coverDraweeView;

   /**
    * A nested binding, not a view, so its own fields give access to the included layout's
    * children.
    */
   @NonNull
   public final ImageTextBinding2 imagetextlayout;

   @NonNull
   public final EditText etInputUserName;

   @NonNull
   public final EditText etInputPassword;

   @NonNull
   public final EditText etInputVerifyCode;

   @NonNull
   public final TextView tvGetVerifyCode;

   /**
    * An EditText, like the other input fields.
    */
   @NonNull
   public final EditText etInputVerifyCodeTv;

   /**
    * lineView is accepted but not stored. Four parameters are EditTexts, so their order is the
    * only thing that sets which field each one fills.
    */
   public LoginFormBinding2(@NonNull ConstraintLayout rootView,
                             @NonNull FrameLayout coverDraweeView,
                             @NonNull ImageTextBinding2 imagetextlayout,
                             @NonNull EditText etInputUserName,
                             @NonNull EditText etInputPassword,
                             @NonNull EditText etInputVerifyCode,
                             @NonNull TextView tvGetVerifyCode,
                             @NonNull EditText etInputVerifyCodeTv,
                             @NonNull View lineView)
   {
      this.rootView = rootView;
      this.coverDraweeView = coverDraweeView;
      this.imagetextlayout = imagetextlayout;
      this.etInputUserName = etInputUserName;
      this.etInputPassword = etInputPassword;
      this.etInputVerifyCode = etInputVerifyCode;
      this.tvGetVerifyCode = tvGetVerifyCode;
      this.etInputVerifyCodeTv = etInputVerifyCodeTv;
   }

   @Override
   @NonNull
   public View getRoot()
   {
      return rootView;
   }
}
