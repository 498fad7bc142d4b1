/*
 * Changes the login password using a code texted to the bound mobile. The mobile comes from the
 * "mobile" extra and is shown in a read-only field. The send-code button starts a countdown and
 * asks for a code to the bound number. Submit checks the code and both password entries before
 * calling changePassword. done posts event 116 and closes.
 */
package com.quadevik.comic.mvvm.view.activity;

import android.view.View;

import com.quadevik.comic.R;

import org.greenrobot.eventbus.EventBus;

import app.base.NoteViewModel;
import app.model.ErrorEvent;
import app.ui.binding.LoginFormBinding2;
import app.util.ContextHelper;
import app.viewmodel.AccountViewModel;

/**
 * Changes the login password {"mobile"}: a code texted to the bound (masked) mobile, the new
 * password twice (my/edit_password); done, ErrorEvent 116 reloads the account security page.
 */
public final class SafeChangePasswordActivity extends AccountFormActivity<LoginFormBinding2> {
    @Override
    public LoginFormBinding2 createBinding() {
        return LoginForgetPasswordActivity.form(getLayoutInflater());
    }

    @Override
    public void initView() {
        setLightStatusBar(true);
        getBinding().imagetextlayout.labelText.setText(R.string.change_password);
        viewModel = NoteViewModel.get(this, AccountViewModel.class);
        // The field is disabled so the number cannot be edited. The code always goes to the bound
        // mobile, whatever is shown here.
        getBinding().etInputUserName.setText(getIntent().getExtras() != null ? getIntent().getExtras().getString("mobile") : "");
        getBinding().etInputUserName.setEnabled(false);
    }

    @Override
    public void bindListeners() {
        getBinding().imagetextlayout.imageView.setOnClickListener(v -> finish());
        getBinding().tvGetVerifyCode.setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A click on the tv_resend view requests a code and returns. Any other click, such as
        // tv_submit, is treated as submit.
        if (view.getId() == R.id.tv_resend) {
            startResendCountdown(getBinding().tvGetVerifyCode);
            viewModel.sendBoundMobileCode();
            return;
        }
        String code = getBinding().etInputVerifyCode.getText().toString();
        String password = getBinding().etInputPassword.getText().toString();
        // The checks run in order and stop at the first failure: code empty, then new password
        // empty, then the two entries differing.
        if (code.isEmpty()) {
            ContextHelper.showToast(getString(R.string.login_code_hint));
        } else if (password.isEmpty()) {
            ContextHelper.showToast(getString(R.string.new_password_hint));
        } else if (!password.equals(getBinding().etInputVerifyCodeTv.getText().toString())) {
            ContextHelper.showToast(getString(R.string.password_mismatch));
        } else {
            sent = true;
            viewModel.changePassword(password, code);
        }
    }

    @Override
    void done() {
        EventBus.getDefault().post(new ErrorEvent<>(116, null));
        finish();
    }
}
