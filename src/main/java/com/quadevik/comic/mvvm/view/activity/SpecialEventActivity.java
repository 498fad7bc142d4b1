/*
 * Shows a VIP offer screen for the user last saved on the device, and hands the caller's "form"
 * and "comicId" extras on to the VIP purchase page. initView reads the saved user JSON once and
 * fills the user line. Pull-to-refresh goes through UserRefreshCallback, and a fresh user arrives
 * in onUserInfo, which redraws the same line through showUser.
 */
package com.quadevik.comic.mvvm.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.UserInfo;

import app.base.NoteViewModel;
import app.comic.api.SelectCallback;
import app.comic.api.UserUpdateCallback;
import app.comic.details.callbacks.UserRefreshCallback;
import app.comic.viewmodel.UserViewModel;
import app.ui.base.BaseActivity;
import app.util2.ActivityNavigator;
import app.util2.AnalyticsHelper;
import com.google.gson.reflect.TypeToken;

/**
 * Special VIP offer screen {"form", "comicId" as for the VIP page}: the user as last saved (preferences "userInfo"),
 * brought up to date by pull-to-refresh, and the way to the VIP page with the offer's form.
 */
public final class SpecialEventActivity extends BaseActivity<ViewBinding> implements UserUpdateCallback {
    public SelectCallback userRefreshViewModel;

    @Override
    public ViewBinding createBinding() {
        // Inflated with no parent, so the root's layout params come from the activity's content
        // view when it is attached.
        View root = getLayoutInflater().inflate(R.layout.activity_special_event, null, false);
        // ViewBinding only needs getRoot, so the lambda returns the one inflated root every time.
        return () -> root;
    }

    @Override
    public void initView() {
        userRefreshViewModel = NoteViewModel.get(this, UserViewModel.class);
        // Mode 0 is Context.MODE_PRIVATE. A missing entry gives "", which leads to a blank user
        // line rather than a parse.
        String saved = getSharedPreferences("userInfo", 0).getString("userInfo", "");
        showUser(saved.isEmpty() ? null : AnalyticsHelper.fromJson(saved, new UserInfoType()));
    }

    @Override
    public void bindListeners() {
        SpringLayout springLayout = findViewById(R.id.spring_layout);
        springLayout.setRefreshEnabled(true);
        springLayout.setOnRefreshLoadMoreListener(new UserRefreshCallback(this));
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_pay).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only iv_back and tv_pay get this listener, so any click that is not back is the pay
        // button.
        if (view.getId() == R.id.iv_back) {
            finish();
        } else {
            Bundle bundle = new Bundle();
            // The extras are copied through unchanged; if absent they travel as null.
            bundle.putString("form", getIntent().getStringExtra("form"));
            bundle.putString("comicId", getIntent().getStringExtra("comicId"));
            ActivityNavigator.startActivityWithBundle(Vip2Activity.class, bundle);
        }
    }

    /**
     * An isvip value above 1 counts as a member. For example, isvip 2 gives the name, two spaces,
     * the "until" text and the expiry time. Values 0 or 1 give the name with the not-member text.
     */
    private void showUser(UserInfo user) {
        ((TextView) findViewById(R.id.tv_user)).setText(user == null ? "" : user.getIsvip() > 1
                ? user.getUsername() + "  " + getString(R.string.vip_member_until) + user.getVipetime()
                : user.getUsername() + "  " + getString(R.string.vip_not_member));
    }

    @Override
    public void onUserInfo(Bean<UserInfo> bean) {
        // Any code other than 200 leaves the current text as it is.
        if (bean.getCode() == 200) {
            showUser(bean.getData());
        }
    }

    @Override
    public void onStringResult(Bean<String> bean) {
    }

    @Override
    public void onError(Throwable e) {
    }

    /**
     * Subclassing keeps UserInfo as a runtime type argument for Gson despite erasure.
     */
    public static final class UserInfoType extends TypeToken<UserInfo> {
    }
}
