package com.quadevik.comic.mvvm.view.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvitix.tools.bean.Bean;
import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.UserInfo;

import org.greenrobot.eventbus.EventBus;

import app.base.NoteViewModel;
import app.model.ErrorEvent;
import app.ui.base.BaseActivity;
import app.ui.binding.ImageTextBinding2;
import app.ui.binding.LoginFormBinding2;
import app.util.ContextHelper;
import app.viewmodel.AccountViewModel;

/**
 * Changes the login password {"mobile"}: a code texted to the bound (masked) mobile, the new
 * password twice (my/edit_password); done, ErrorEvent 116 reloads the account security page.
 */
public final class SafeChangePasswordActivity extends BaseActivity<LoginFormBinding2> implements AccountViewModel.View {
    public AccountViewModel viewModel;
    public CountDownTimer resendTimer;
    public boolean changeSent;

    @Override
    public LoginFormBinding2 createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_login_forget_password, null, false);
        return new LoginFormBinding2((ConstraintLayout) root, (FrameLayout) root.findViewById(R.id.fl),
                ImageTextBinding2.bind(root.findViewById(R.id.include_title_bar)),
                (EditText) root.findViewById(R.id.et_mobile), (EditText) root.findViewById(R.id.et_password),
                (EditText) root.findViewById(R.id.et_code), (TextView) root.findViewById(R.id.tv_resend),
                (EditText) root.findViewById(R.id.et_password_again), root.findViewById(R.id.tv_submit));
    }

    @Override
    public void initView() {
        setLightStatusBar(true);
        getBinding().imagetextlayout.labelText.setText(R.string.change_password);
        viewModel = NoteViewModel.get(this, AccountViewModel.class);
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
        if (view.getId() == R.id.tv_resend) {
            getBinding().tvGetVerifyCode.setEnabled(false);
            resendTimer = new CountDownTimer(60_000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    getBinding().tvGetVerifyCode.setText((millisUntilFinished / 1000 + 1) + "s");
                }

                @Override
                public void onFinish() {
                    getBinding().tvGetVerifyCode.setText(R.string.login_resend);
                    getBinding().tvGetVerifyCode.setEnabled(true);
                }
            }.start();
            viewModel.sendBoundMobileCode();
            return;
        }
        String code = getBinding().etInputVerifyCode.getText().toString();
        String password = getBinding().etInputPassword.getText().toString();
        if (code.isEmpty()) {
            ContextHelper.showToast(getString(R.string.login_code_hint));
        } else if (password.isEmpty()) {
            ContextHelper.showToast(getString(R.string.new_password_hint));
        } else if (!password.equals(getBinding().etInputVerifyCodeTv.getText().toString())) {
            ContextHelper.showToast(getString(R.string.password_mismatch));
        } else {
            changeSent = true;
            viewModel.changePassword(password, code);
        }
    }

    @Override
    public void onObjectResult(Bean<Object> bean) {
        ContextHelper.showToast(bean.getMsg());
        if (bean.getCode() == 200 && changeSent) {
            EventBus.getDefault().post(new ErrorEvent<>(116, null));
            finish();
        }
        changeSent = false;
    }

    @Override
    public void onUserInfoLoaded(Bean<UserInfo> bean) {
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
