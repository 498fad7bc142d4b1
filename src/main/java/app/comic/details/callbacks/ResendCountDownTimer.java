package app.comic.details.callbacks;

import android.os.CountDownTimer;
import android.widget.TextView;

import app.ui.base.BaseActivity;
import app.ui.binding.LoginFormBinding;

import com.quadevik.comic.mvvm.view.activity.SafeChangeBindMobileActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Countdown for the resend button: each tick writes the remaining seconds into the activity's
 * resend view (the binding's forgot text), and the finish re-enables resend on the activity.
 */
public final class ResendCountDownTimer extends CountDownTimer {
    public final SafeChangeBindMobileActivity activity;

    /**
     * The first long argument is never read; only millisInFuture and countDownInterval reach
     * CountDownTimer.
     */
    public ResendCountDownTimer(SafeChangeBindMobileActivity safeChangeBindMobileActivity, long millis, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = safeChangeBindMobileActivity;
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        this.activity.enableResend();
    }

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
        // Adds one so the label rounds up and never shows 0s before onFinish; 4300 ms left gives 4
        // + 1 = "5s".
        String str = String.valueOf(millisUntilFinished / 1000 + 1) + "s";
        BaseActivity baseActivity = this.activity;
        TextView resendView = ((LoginFormBinding) baseActivity.getBinding()).forgot;
        Intrinsics.checkNotNullExpressionValue(resendView, "binding.tvResend");
        resendView.setText(str);
    }
}
