/*
 * Takes the first entry of a four-digit privacy password and hands it to the reconfirm screen. The
 * next-step button only becomes usable once exactly four digits are typed. For non-members,
 * initView also prepares a dialog whose callback leads to the VIP page instead. The screen stays
 * open behind the reconfirm step and only closes on the back icon, the VIP route or event 135.
 */
package com.quadevik.comic.mvvm.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quadevik.comic.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.bookshelf.util.MemberUtil;
import app.dialog.DogPrivacyModeDialog;
import app.model.ErrorEvent;
import app.ui.base.BaseActivity;
import app.ui.binding.VerifyCodeBinding;
import app.util2.ActivityNavigator;

/**
 * Privacy password, first entry {"form"}: four digits, then PrivacyPasswordReconfirmActivity
 * {"password"} asks for them again. Privacy mode is for members: others get DogPrivacyModeDialog,
 * whose button opens the VIP page. Event 135 (the password was set) closes it.
 */
public final class PrivacyModeActivity extends BaseActivity<VerifyCodeBinding> {
    public String form;

    @Override
    public VerifyCodeBinding createBinding() {
        return VerifyCodeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // The status bar height comes from the system dimen looked up by name. When the lookup
        // fails, the top padding is set to -1.
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        getBinding().container.setPadding(0, identifier > 0 ? getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
        setLightStatusBar(true);
        form = getIntent().getExtras() != null ? getIntent().getExtras().getString("form") : null;
        ((TextView) findViewById(R.id.tv_tip)).setText(R.string.privacy_set);
        getBinding().hint.setText(R.string.next_step);
        if (!MemberUtil.isMember()) {
            DogPrivacyModeDialog dialog = new DogPrivacyModeDialog(this);
            // The VIP page is opened with the same "form" and "comicId" extras PayActivity reads.
            // comicId is "" because no comic is involved, and this screen is finished so going
            // back does not return to it.
            dialog.callback = () -> {
                Bundle bundle = new Bundle();
                bundle.putString("form", "privacyMode");
                bundle.putString("comicId", "");
                ActivityNavigator.startActivityWithBundle(Vip2Activity.class, bundle);
                finish();
                return kotlin.Unit.INSTANCE;
            };
        }
    }

    @Override
    public void bindListeners() {
        getBinding().icon.setOnClickListener(this);
        getBinding().hint.setOnClickListener(this);
        getBinding().codeInput.setOnTextChangeListener(text -> {
            // Exactly four characters enables the button. Deleting a digit disables it again and
            // restores the disabled background and text color.
            boolean complete = text.length() == 4;
            getBinding().hint.setBackgroundResource(complete ? R.drawable.btn_orange_round : R.drawable.confirm_disabled);
            getBinding().hint.setTextColor(ContextCompat.getColor(this, complete ? R.color.pure_white : R.color.text_disabled));
            getBinding().hint.setEnabled(complete);
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.icon) {
            finish();
        } else if (view.getId() == R.id.hint) {
            // The typed digits travel as the "password" extra. This screen is not finished here,
            // so the reconfirm screen can come back to it.
            Bundle bundle = new Bundle();
            bundle.putString("password", getBinding().codeInput.getText());
            ActivityNavigator.startActivityWithBundle(PrivacyPasswordReconfirmActivity.class, bundle);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ErrorEvent<Object> event) {
        if (event.code == 135) {
            finish();
        }
    }
}
