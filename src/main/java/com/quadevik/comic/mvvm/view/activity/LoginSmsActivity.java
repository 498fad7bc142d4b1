/*
 * Works like the password login but keeps no flag: each click re-checks the mobile field with
 * isMobile. Requesting a code starts the inherited countdown on the resend view and calls
 * sendSmsCode. Logging in needs a valid mobile and a non-empty code, and then calls loginBySms.
 * The agreement line is a prefix followed by a single policy span.
 */
package com.quadevik.comic.mvvm.view.activity;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadevik.comic.R;

import app.base.NoteViewModel;
import app.comic.details.callbacks.LoginLinkSpan;
import app.ui.binding.LoginBinding;
import app.util.ContextHelper;
import app.viewmodel.AccountViewModel;

/**
 * SMS login: mobile (phoneInput), the texted code (passwordInput), get-code with a 60 s resend
 * countdown (firstText), login (secondText) and the privacy-policy span.
 */
public final class LoginSmsActivity extends AccountFormActivity<LoginBinding> {
    @Override
    public LoginBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_login_sms, null, false);
        return new LoginBinding((LinearLayout) root, (EditText) root.findViewById(R.id.et_mobile),
                (EditText) root.findViewById(R.id.et_code), (FrameLayout) root.findViewById(R.id.fl),
                (ImageView) root.findViewById(R.id.iv_back), (TextView) root.findViewById(R.id.tv_resend),
                (TextView) root.findViewById(R.id.tv_login));
    }

    @Override
    public void initView() {
        padStatusBar(getBinding().container);
        viewModel = NoteViewModel.get(this, AccountViewModel.class);
        // The prefix is plain text; only the appended policy title is clickable, and
        // LinkMovementMethod below lets it receive taps.
        SpannableStringBuilder text = new SpannableStringBuilder(getString(R.string.login_agree_prefix));
        text.append(getString(R.string.ppvlaPoli), new LoginLinkSpan(this), 33);
        // tv_agreement is not in the binding, so it is looked up directly.
        TextView agreement = findViewById(R.id.tv_agreement);
        agreement.setText(text);
        agreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void bindListeners() {
        // icon, firstText and secondText share onClick, which tells them apart by id.
        getBinding().icon.setOnClickListener(this);
        getBinding().firstText.setOnClickListener(this);
        getBinding().secondText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_resend) {
            if (!isMobile(getBinding().phoneInput.getText())) {
                ContextHelper.showToast(getString(R.string.dudong));
                return;
            }
            // The countdown starts before the request goes out.
            startResendCountdown(getBinding().firstText);
            viewModel.sendSmsCode(getBinding().phoneInput.getText().toString());
        } else if (id == R.id.tv_login) {
            String code = getBinding().passwordInput.getText().toString();
            // The mobile is checked before the code, so an invalid number with an empty code
            // reports only the number.
            if (!isMobile(getBinding().phoneInput.getText())) {
                ContextHelper.showToast(getString(R.string.dudong));
            } else if (code.isEmpty()) {
                ContextHelper.showToast(getString(R.string.login_code_hint));
            } else {
                // Both values are sent untrimmed.
                viewModel.loginBySms(getBinding().phoneInput.getText().toString(), code);
            }
        }
    }
}
