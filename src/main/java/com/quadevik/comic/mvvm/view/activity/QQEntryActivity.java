/*
 * Runs a QQ sign-in with no UI of its own. It starts the login with App.dataSource as the
 * listener, forwards QQ's activity result to the same listener, and finishes after any result.
 */
package com.quadevik.comic.mvvm.view.activity;

import android.content.Intent;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.app.App;
import com.tencent.tauth.Tencent;

import app.ui.base.BaseActivity;

/**
 * QQ sign-in {"bindQQ"}: starts QQ's sign-in with the app's QQ listener (App.dataSource) and hands
 * QQ's answer back to it; without QQ set up (App.tencentInstance null) it closes at once.
 */
public final class QQEntryActivity extends BaseActivity<ViewBinding> {
    @Override
    public ViewBinding createBinding() {
        // No layout is needed, so an empty FrameLayout serves as the root.
        FrameLayout root = new FrameLayout(this);
        return () -> root;
    }

    @Override
    public void initView() {
        if (App.tencentInstance != null) {
            // "all" is the permission scope requested from QQ. App.dataSource receives the login
            // outcome once the result is forwarded below.
            App.tencentInstance.login(this, "all", App.dataSource);
        } else {
            finish();
        }
    }

    @Override
    public void bindListeners() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 11101 is handed to the Tencent SDK. Results with any other request
        // code are not forwarded.
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, App.dataSource);
        }
        super.onActivityResult(requestCode, resultCode, data);
        // The screen finishes after any result, forwarded or not, so it never stays open once QQ
        // returns.
        finish();
    }
}
