/*
 * Gives the login and account forms shared handling of AccountViewModel's callbacks. A subclass
 * sets sent to true when it submits. onObjectResult then shows the server's message and calls done
 * only when a submitted form is answered with code 200. sent is cleared after every answer and on
 * error, so answers while it is false, such as the one for requesting a code, only show their
 * message. startResendCountdown creates the resend timer, and onDestroy cancels it so it stops
 * ticking on a finished screen.
 */
package com.quadevik.comic.mvvm.view.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.bean.Bean;
import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.UserInfo;

import app.ui.base.BaseActivity;
import app.util.ContextHelper;
import app.viewmodel.AccountViewModel;

/**
 * What the login and account forms share: the account view model, the mobile check, the texted code's 60 s resend
 * countdown, the login's answer (a signed-in user closes the form) and the other answers' message; a form that was
 * {@link #sent} closes when the server accepts it ({@link #done}).
 */
public abstract class AccountFormActivity<B extends ViewBinding> extends BaseActivity<B> implements AccountViewModel.View {
    /**
     * Set by the subclass; this class only receives the view model's answers through the View
     * callbacks.
     */
    public AccountViewModel viewModel;
    public CountDownTimer resendTimer;
    /** The form was submitted (the other answers are for the code being texted). */
    public boolean sent;

    /** An 11-digit mobile starting with 1. */
    static boolean isMobile(CharSequence mobile) {
        // Checks only the length and the leading 1. For example, 13800000000 passes, while a
        // 10-digit number fails on length.
        return mobile.length() == 11 && mobile.charAt(0) == '1';
    }

    /** Pads {@code top} below the status bar, which shows dark icons. */
    void padStatusBar(View top) {
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        top.setPadding(0, identifier > 0 ? getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
        setLightStatusBar(true);
    }

    /** {@code resend} counts the seconds down and can ask for a code again after 60 s. */
    void startResendCountdown(TextView resend) {
        resend.setEnabled(false);
        resendTimer = new CountDownTimer(60_000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks arrive a little under each whole second, so adding 1 after integer
                // division shows 60s first rather than 59s. For example, 59980 ms gives 59 + 1 =
                // 60.
                resend.setText((millisUntilFinished / 1000 + 1) + "s");
            }

            @Override
            public void onFinish() {
                resend.setText(R.string.login_resend);
                // The button is re-enabled only here, so a new code cannot be requested during the
                // 60 s countdown.
                resend.setEnabled(true);
            }
        }.start();
    }

    /** The server accepted the submitted form. */
    void done() {
        finish();
    }

    @Override
    public void onUserInfoLoaded(Bean<UserInfo> bean) {
        // Closes only when the server answers 200 with a user. Any other answer keeps the form
        // open and shows the message.
        if (bean.getCode() == 200 && bean.getData() != null) {
            finish();
        } else {
            ContextHelper.showToast(bean.getMsg());
        }
    }

    @Override
    public void onObjectResult(Bean<Object> bean) {
        ContextHelper.showToast(bean.getMsg());
        if (bean.getCode() == 200 && sent) {
            done();
        }
        // Cleared after every answer, so a later answer to a code request cannot close the form.
        sent = false;
    }

    @Override
    public void onError(Throwable e) {
        sent = false;
        ContextHelper.showToast("网络不稳定，请稍后再试");
    }

    @Override
    protected void onDestroy() {
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        super.onDestroy();
    }
}
