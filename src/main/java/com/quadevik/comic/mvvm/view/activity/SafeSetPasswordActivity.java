/*
 * Sets a login password with two matching entries. The layout is inflated by hand into a
 * LoginBinding whose title bar comes from the included layout. The submit click validates the
 * entries and calls setPassword, and onObjectResult toasts the server's message. On code 200 it
 * posts event 116 and closes.
 */
package com.quadevik.comic.mvvm.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitix.tools.bean.Bean;
import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.UserInfo;

import org.greenrobot.eventbus.EventBus;

import app.base.NoteViewModel;
import app.model.ErrorEvent;
import app.ui.base.BaseActivity;
import app.ui.binding.ImageTextBinding2;
import app.ui.binding.LoginBinding;
import app.util.ContextHelper;
import app.viewmodel.AccountViewModel;

/**
 * Sets the login password (my/set_password): the password twice; done, ErrorEvent 116 reloads the
 * account security page.
 */
public final class SafeSetPasswordActivity extends BaseActivity<LoginBinding> implements AccountViewModel.View {
    public AccountViewModel viewModel;

    @Override
    public LoginBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_safe_set_password, null, false);
        ImageTextBinding2 titleBar = ImageTextBinding2.bind(root.findViewById(R.id.include_title_bar));
        // The views go into LoginBinding's constructor in its parameter order. This is why the
        // title bar's label is firstText, its image is icon, and tv_submit is secondText.
        return new LoginBinding((LinearLayout) root, (EditText) root.findViewById(R.id.et_password),
                (EditText) root.findViewById(R.id.et_password_again), (FrameLayout) root.findViewById(R.id.fl),
                titleBar.imageView, titleBar.labelText, (TextView) root.findViewById(R.id.tv_submit));
    }

    @Override
    public void initView() {
        setLightStatusBar(true);
        getBinding().firstText.setText(R.string.set_password);
        viewModel = NoteViewModel.get(this, AccountViewModel.class);
    }

    @Override
    public void bindListeners() {
        getBinding().icon.setOnClickListener(v -> finish());
        getBinding().secondText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // phoneInput holds the first entry and passwordInput holds the second.
        String password = getBinding().phoneInput.getText().toString();
        // Only the first entry is checked for emptiness. When it is non-empty, an equal second
        // entry is non-empty too.
        if (password.isEmpty()) {
            ContextHelper.showToast(getString(R.string.new_password_hint));
        } else if (!password.equals(getBinding().passwordInput.getText().toString())) {
            ContextHelper.showToast(getString(R.string.password_mismatch));
        } else {
            viewModel.setPassword(password);
        }
    }

    @Override
    public void onObjectResult(Bean<Object> bean) {
        ContextHelper.showToast(bean.getMsg());
        // On a failure the screen stays open with its entries, and the message toasted above is
        // the only feedback.
        if (bean.getCode() == 200) {
            EventBus.getDefault().post(new ErrorEvent<>(116, null));
            finish();
        }
    }

    @Override
    public void onUserInfoLoaded(Bean<UserInfo> bean) {
    }

    @Override
    public void onError(Throwable e) {
    }
}
