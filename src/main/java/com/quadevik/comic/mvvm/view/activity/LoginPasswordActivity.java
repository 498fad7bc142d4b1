/*
 * Keeps mobileValid in step with the mobile field through a TextWatcher, and login requires that
 * flag plus a non-empty password before calling AccountViewModel.login. initView builds one
 * clickable line holding the forgot-password and user-agreement spans. The other entries either
 * replace this screen with SMS login, open the QQ entry screen, or send a WeChat authorization
 * request through the app's WeChat API. The static getBinding lets code that only holds the
 * activity reach its fields.
 */
package com.quadevik.comic.mvvm.view.activity;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.comic.R;
import com.quadevik.comic.app.App;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.base.NoteViewModel;
import app.comic.details.callbacks.ForgetPasswordSpan;
import app.comic.details.callbacks.UserAgreementSpan;
import app.ui.binding.LoginBinding2;
import app.util.ContextHelper;
import app.util2.ActivityNavigator;
import app.viewmodel.AccountViewModel;

/**
 * Password login: mobile (inputA) and password (inputB); the forgot-password and user-agreement
 * spans, SMS login, and QQ / WeChat sign-in.
 */
public final class LoginPasswordActivity extends AccountFormActivity<LoginBinding2> {
    /** An 11-digit mobile starting with 1 is in the mobile field. */
    public boolean mobileValid;

    public static LoginBinding2 getBinding(LoginPasswordActivity activity) {
        return activity.getBinding();
    }

    @Override
    public LoginBinding2 createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_login_password, null, false);
        return new LoginBinding2((ConstraintLayout) root, root.findViewById(R.id.cl_content),
                (EditText) root.findViewById(R.id.et_mobile), (EditText) root.findViewById(R.id.et_password),
                (FrameLayout) root.findViewById(R.id.fl), (ImageView) root.findViewById(R.id.iv_back),
                (ImageView) root.findViewById(R.id.iv_qq), (TextView) root.findViewById(R.id.tv_login),
                (TextView) root.findViewById(R.id.tv_agreement));
    }

    @Override
    public void initView() {
        padStatusBar(getBinding().frameLayout);
        viewModel = NoteViewModel.get(this, AccountViewModel.class);
        SpannableStringBuilder text = new SpannableStringBuilder();
        // Each span is attached only to its own text, so tapping the spaces or the plain prefix
        // does nothing.
        text.append(getString(R.string.login_forget_password), new ForgetPasswordSpan(this), 33);
        text.append("    ").append(getString(R.string.login_agree_prefix));
        text.append(getString(R.string.update_agree), new UserAgreementSpan(this), 33);
        getBinding().textB.setText(text);
        // Without LinkMovementMethod the spans would be drawn but would not receive taps.
        getBinding().textB.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void bindListeners() {
        getBinding().inputA.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed after every edit, so pasting or deleting updates it. Before any edit
                // it stays false and login is refused.
                mobileValid = isMobile(s);
            }
        });
        getBinding().imageA.setOnClickListener(this);
        getBinding().imageB.setOnClickListener(this);
        getBinding().textA.setOnClickListener(this);
        // These two views are wired by id, not through the binding.
        findViewById(R.id.tv_sms_login).setOnClickListener(this);
        findViewById(R.id.iv_wechat).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_login) {
            String password = getBinding().inputB.getText().toString();
            // The cached flag is used here, not a fresh check of the field.
            if (!mobileValid) {
                ContextHelper.showToast(getString(R.string.dudong));
            } else if (password.isEmpty()) {
                ContextHelper.showToast(getString(R.string.login_password_hint));
            } else {
                // The mobile goes as typed. The password is not trimmed, so spaces count toward
                // it.
                viewModel.login(getBinding().inputA.getText().toString(), password);
            }
        } else if (id == R.id.tv_sms_login) {
            ActivityNavigator.startActivity(LoginSmsActivity.class);
            // Finishing here means back from SMS login does not return to this screen.
            finish();
        } else if (id == R.id.iv_qq) {
            // Unlike SMS login, this screen stays open under the QQ screen.
            ActivityNavigator.startActivity(QQEntryActivity.class);
        } else if (id == R.id.iv_wechat) {
            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo requests the user-info scope. The WeChat SDK echoes the state
            // "login" back in its response, so the reply can be matched to this request.
            req.scope = "snsapi_userinfo";
            req.state = "login";
            App.getWxApi(this).sendReq(req);
        }
    }
}
