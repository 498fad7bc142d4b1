/*
 * Builds the reset form through the static form method, fills the mobile from the caller's extras,
 * and drives everything from one onClick: back, requesting a code, or submitting. Requesting a
 * code starts the inherited resend countdown and calls sendSmsCode. Submitting validates the
 * fields in a fixed order and calls resetPassword, leaving the outcome to the view model and the
 * inherited AccountFormActivity handling.
 */
package com.quadevik.comic.mvvm.view.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.comic.R;

import app.base.NoteViewModel;
import app.ui.binding.ImageTextBinding2;
import app.ui.binding.LoginFormBinding2;
import app.util.ContextHelper;
import app.viewmodel.AccountViewModel;

/**
 * Forgotten password {"mobile"}: mobile, texted code (with the resend countdown), new password
 * twice; reset with forget_password, then back to the password login.
 */
public final class LoginForgetPasswordActivity extends AccountFormActivity<LoginFormBinding2> {
    @Override
    public LoginFormBinding2 createBinding() {
        return form(getLayoutInflater());
    }

    /** The form of a mobile, a texted code and a new password twice (also the password change's). */
    static LoginFormBinding2 form(LayoutInflater inflater) {
        // Inflates without a parent. The caller supplies the inflater, so any activity reusing the
        // form gets the same field wiring.
        View root = inflater.inflate(R.layout.activity_login_forget_password, null, false);
        return new LoginFormBinding2((ConstraintLayout) root, (FrameLayout) root.findViewById(R.id.fl),
                ImageTextBinding2.bind(root.findViewById(R.id.include_title_bar)),
                (EditText) root.findViewById(R.id.et_mobile), (EditText) root.findViewById(R.id.et_password),
                (EditText) root.findViewById(R.id.et_code), (TextView) root.findViewById(R.id.tv_resend),
                (EditText) root.findViewById(R.id.et_password_again), root.findViewById(R.id.tv_submit));
    }

    @Override
    public void initView() {
        padStatusBar(getBinding().coverDraweeView);
        getBinding().imagetextlayout.labelText.setText(R.string.login_forget_password);
        viewModel = NoteViewModel.get(this, AccountViewModel.class);
        // Only runs when the caller passed extras. A missing "mobile" key yields null, which
        // leaves the field empty.
        if (getIntent().getExtras() != null) {
            getBinding().etInputUserName.setText(getIntent().getExtras().getString("mobile"));
        }
    }

    @Override
    public void bindListeners() {
        // Back, resend and submit all route to onClick, which tells them apart by view id.
        getBinding().imagetextlayout.imageView.setOnClickListener(this);
        getBinding().tvGetVerifyCode.setOnClickListener(this);
        // Submit is looked up by id rather than through a binding field.
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Read and validated on every click, even back, so the resend and submit branches share
        // one check.
        String mobile = getBinding().etInputUserName.getText().toString();
        boolean mobileValid = isMobile(mobile);
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_resend) {
            if (!mobileValid) {
                ContextHelper.showToast(getString(R.string.dudong));
                return;
            }
            // The countdown starts before the request, for any valid mobile, whatever the send's
            // later outcome.
            startResendCountdown(getBinding().tvGetVerifyCode);
            viewModel.sendSmsCode(mobile);
        } else if (id == R.id.tv_submit) {
            String code = getBinding().etInputVerifyCode.getText().toString();
            String password = getBinding().etInputPassword.getText().toString();
            // Checks run in the order mobile, code, new password, repeat; only the first one that
            // fails is toasted.
            if (!mobileValid) {
                ContextHelper.showToast(getString(R.string.dudong));
            } else if (code.isEmpty()) {
                ContextHelper.showToast(getString(R.string.login_code_hint));
            } else if (password.isEmpty()) {
                ContextHelper.showToast(getString(R.string.new_password_hint));
            } else if (!password.equals(getBinding().etInputVerifyCodeTv.getText().toString())) {
                ContextHelper.showToast(getString(R.string.password_mismatch));
            } else {
                // Marks in the inherited sent flag that a reset request was made, just before
                // making it.
                sent = true;
                viewModel.resetPassword(mobile, password, code);
            }
        }
    }
}
