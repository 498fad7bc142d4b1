package com.quadevik.comic.mvvm.view.activity;

import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitix.tools.bean.Bean;
import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.UserInfo;

import app.base.NoteViewModel;
import app.comic.details.callbacks.LoginLinkSpan;
import app.ui.base.BaseActivity;
import app.ui.binding.LoginBinding;
import app.util.ContextHelper;
import app.viewmodel.AccountViewModel;

/**
 * SMS login: mobile (phoneInput), the texted code (passwordInput), get-code with a 60 s resend
 * countdown (firstText), login (secondText) and the privacy-policy span.
 */
public final class LoginSmsActivity extends BaseActivity<LoginBinding> implements AccountViewModel.View {
    public AccountViewModel viewModel;
    public CountDownTimer resendTimer;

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
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        getBinding().container.setPadding(0, identifier > 0 ? getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
        setLightStatusBar(true);
        viewModel = NoteViewModel.get(this, AccountViewModel.class);
        SpannableStringBuilder text = new SpannableStringBuilder(getString(R.string.login_agree_prefix));
        text.append(getString(R.string.ppvlaPoli), new LoginLinkSpan(this), 33);
        TextView agreement = findViewById(R.id.tv_agreement);
        agreement.setText(text);
        agreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void bindListeners() {
        getBinding().icon.setOnClickListener(this);
        getBinding().firstText.setOnClickListener(this);
        getBinding().secondText.setOnClickListener(this);
    }

    private boolean mobileValid() {
        String mobile = getBinding().phoneInput.getText().toString();
        return mobile.length() == 11 && mobile.charAt(0) == '1';
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_resend) {
            if (!mobileValid()) {
                ContextHelper.showToast(getString(R.string.dudong));
                return;
            }
            getBinding().firstText.setEnabled(false);
            resendTimer = new CountDownTimer(60_000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    getBinding().firstText.setText((millisUntilFinished / 1000 + 1) + "s");
                }

                @Override
                public void onFinish() {
                    getBinding().firstText.setText(R.string.login_resend);
                    getBinding().firstText.setEnabled(true);
                }
            }.start();
            viewModel.sendSmsCode(getBinding().phoneInput.getText().toString());
        } else if (id == R.id.tv_login) {
            String code = getBinding().passwordInput.getText().toString();
            if (!mobileValid()) {
                ContextHelper.showToast(getString(R.string.dudong));
            } else if (code.isEmpty()) {
                ContextHelper.showToast(getString(R.string.login_code_hint));
            } else {
                viewModel.loginBySms(getBinding().phoneInput.getText().toString(), code);
            }
        }
    }

    @Override
    public void onUserInfoLoaded(Bean<UserInfo> bean) {
        if (bean.getCode() == 200 && bean.getData() != null) {
            finish();
        } else {
            ContextHelper.showToast(bean.getMsg());
        }
    }

    @Override
    public void onObjectResult(Bean<Object> bean) {
        ContextHelper.showToast(bean.getMsg());
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    protected void onDestroy() {
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        super.onDestroy();
    }
}
