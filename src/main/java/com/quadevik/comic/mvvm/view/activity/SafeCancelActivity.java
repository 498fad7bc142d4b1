/*
 * Cancels the account after a confirmation dialog and signs the user out locally when the server
 * accepts. The submit click reads the reason and sets the dialog's confirm callback, which calls
 * AccountViewModel.cancelAccount. onObjectResult always toasts the server's message, and on code
 * 200 it clears the stored user and closes.
 */
package com.quadevik.comic.mvvm.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.bean.Bean;
import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.UserInfo;

import org.greenrobot.eventbus.EventBus;

import app.base.NoteViewModel;
import app.comic.core.config.AppConfig;
import app.dialog.ClearCacheDialog;
import app.model.ErrorEvent;
import app.ui.base.BaseActivity;
import app.ui.binding.ImageTextBinding2;
import app.util.ContextHelper;
import app.viewmodel.AccountViewModel;

/**
 * Cancels the account (my/logout with a reason) after a confirm dialog; done, the user is signed
 * out here as on logout (AppConfig emptied, event 107).
 */
public final class SafeCancelActivity extends BaseActivity<ViewBinding> implements AccountViewModel.View {
    public AccountViewModel viewModel;

    @Override
    public ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_safe_cancel, null, false);
        return () -> root;
    }

    @Override
    public void initView() {
        setLightStatusBar(true);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.cancel_account);
        viewModel = NoteViewModel.get(this, AccountViewModel.class);
    }

    @Override
    public void bindListeners() {
        ImageTextBinding2.bind(findViewById(R.id.include_title_bar)).imageView.setOnClickListener(v -> finish());
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The reason is read at click time and captured by the callback. Text changed after the
        // dialog opens is not sent, and an empty reason is not rejected.
        String reason = ((EditText) findViewById(R.id.et_reason)).getText().toString();
        // The only click registered through this listener is tv_submit, so every call here starts
        // a cancellation.
        new ClearCacheDialog(this, getString(R.string.cancel_account_confirm)).confirmCallback = () -> {
            viewModel.cancelAccount(reason);
            return kotlin.Unit.INSTANCE;
        };
    }

    @Override
    public void onObjectResult(Bean<Object> bean) {
        ContextHelper.showToast(bean.getMsg());
        if (bean.getCode() == 200) {
            // The saved "userInfo" preferences, the token, the uid and the cached user are all
            // emptied. After this, nothing of the old session is read back locally.
            getSharedPreferences("userInfo", 0).edit().clear().apply();
            AppConfig.INSTANCE.setToken("");
            AppConfig.INSTANCE.setUid("");
            AppConfig.userInfo = null;
            // Observers of userLiveData receive an empty Bean in place of the old user.
            AppConfig.userLiveData.setValue(new Bean<>());
            // The event is posted only after everything above is emptied, so anything reacting to
            // it already sees the signed-out state.
            EventBus.getDefault().post(new ErrorEvent<>(107, null));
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
