/*
 * Builds a bare container and places JointMemberFragment in it, using the caller's "pay" extra as
 * the order id. It then broadcasts event 134 on the EventBus for the fragment to act on.
 */
package com.quadevik.comic.mvvm.view.activity;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.R;

import org.greenrobot.eventbus.EventBus;

import app.bookshelf.ui.JointMemberFragment;
import app.model.ErrorEvent;
import app.ui.base.BaseActivity;

/**
 * Joint member screen {"pay": where it was opened from, optional}: hosts JointMemberFragment and, once it is shown,
 * asks it for the VIP_365 price (event 134).
 */
public final class JointMemberActivity extends BaseActivity<ViewBinding> {
    @Override
    public ViewBinding createBinding() {
        FrameLayout root = new FrameLayout(this);
        root.setId(R.id.fl_container);
        return () -> root;
    }

    @Override
    public void initView() {
        JointMemberFragment fragment = new JointMemberFragment();
        String pay = getIntent().getStringExtra("pay");
        // A missing extra becomes an empty string, so the fragment never receives null.
        fragment.setOrderId(pay == null ? "" : pay);
        // The container id is read from the root rather than repeated. commitNow attaches the
        // fragment before the post below is queued.
        getSupportFragmentManager().beginTransaction().replace(getBinding().getRoot().getId(), fragment).commitNow();
        // Posting through the root defers the event to the root's message queue, so it runs after
        // the current setup has finished.
        getBinding().getRoot().post(() -> EventBus.getDefault().post(new ErrorEvent<>(134, null)));
    }

    @Override
    public void bindListeners() {
    }
}
