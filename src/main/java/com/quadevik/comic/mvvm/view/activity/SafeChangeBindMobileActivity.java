/*
 * Binds a new mobile number to the account using a texted code. The layout is inflated by hand
 * into a LoginFormBinding, and both buttons share onClick. The resend button starts a 60-second
 * countdown and requests the code; submit checks for a code and calls bindMobile. Both paths first
 * require the mobile field to pass isMobile. done posts event 116 and closes.
 */
package com.quadevik.comic.mvvm.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.comic.R;

import org.greenrobot.eventbus.EventBus;

import app.base.NoteViewModel;
import app.comic.details.callbacks.ResendCountDownTimer;
import app.model.ErrorEvent;
import app.ui.binding.LoginFormBinding;
import app.util.ContextHelper;
import app.viewmodel.AccountViewModel;

/**
 * Binds a mobile to the account, or replaces the bound one: the new mobile (email field), the code
 * texted to it (code field) with the resend countdown (forgot), then my/replay_mobile; done,
 * ErrorEvent 116 reloads the account security page.
 */
public final class SafeChangeBindMobileActivity extends AccountFormActivity<LoginFormBinding> {
    @Override
    public LoginFormBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_safe_change_bind_mobile, null, false);
        // The views go into LoginFormBinding's constructor in its parameter order. This is why
        // et_mobile is reached as email, et_code as code, iv_back as eye, tv_resend as forgot and
        // tv_submit as submit.
        return new LoginFormBinding((ConstraintLayout) root, root.findViewById(R.id.cl_content),
                (EditText) root.findViewById(R.id.et_mobile), (EditText) root.findViewById(R.id.et_password),
                (EditText) root.findViewById(R.id.et_code), (FrameLayout) root.findViewById(R.id.fl),
                (ImageView) root.findViewById(R.id.iv_back), (ImageView) root.findViewById(R.id.iv_clear),
                (ImageView) root.findViewById(R.id.iv_check), (TextView) root.findViewById(R.id.tv_submit),
                (TextView) root.findViewById(R.id.tv_resend));
    }

    @Override
    public void initView() {
        setLightStatusBar(true);
        viewModel = NoteViewModel.get(this, AccountViewModel.class);
    }

    @Override
    public void bindListeners() {
        getBinding().eye.setOnClickListener(v -> finish());
        getBinding().forgot.setOnClickListener(this);
        getBinding().submit.setOnClickListener(this);
    }

    /** The resend countdown has ended: the code can be asked for again. */
    public void enableResend() {
        getBinding().forgot.setText(R.string.login_resend);
        getBinding().forgot.setEnabled(true);
    }

    @Override
    public void onClick(View view) {
        String mobile = getBinding().email.getText().toString();
        // The mobile check runs before either button's action, so an invalid number blocks both
        // sending a code and submitting.
        if (!isMobile(mobile)) {
            ContextHelper.showToast(getString(R.string.dudong));
        } else if (view.getId() == R.id.tv_resend) {
            getBinding().forgot.setEnabled(false);
            // The countdown runs 60,000 ms with a 1,000 ms tick, which is 60 ticks. The button is
            // disabled first and is only re-enabled when enableResend runs.
            resendTimer = new ResendCountDownTimer(this, 0, 60_000, 1000);
            resendTimer.start();
            viewModel.sendSmsCode(mobile);
        } else if (getBinding().code.getText().length() == 0) {
            ContextHelper.showToast(getString(R.string.login_code_hint));
        } else {
            // sent is set just before the bind request goes out.
            sent = true;
            viewModel.bindMobile(mobile, getBinding().code.getText().toString());
        }
    }

    @Override
    void done() {
        EventBus.getDefault().post(new ErrorEvent<>(116, null));
        finish();
    }
}
