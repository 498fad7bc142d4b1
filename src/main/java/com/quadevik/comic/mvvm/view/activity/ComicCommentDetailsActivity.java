package com.quadevik.comic.mvvm.view.activity;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseActivity;

/**
 * Comment details screen. Other screens open it; its content is written in its own issue.
 */
public final class ComicCommentDetailsActivity extends BaseActivity<ViewBinding> {
    @Override
    public ViewBinding createBinding() {
        FrameLayout root = new FrameLayout(this);
        return () -> root;
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindListeners() {
    }
}
