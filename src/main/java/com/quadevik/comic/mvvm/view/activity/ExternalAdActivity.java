package com.quadevik.comic.mvvm.view.activity;

import android.view.View;
import android.widget.FrameLayout;

import com.quadevik.comic.R;

import app.ui.base.BaseActivity;
import app.ui.binding.FrameBinding;
import app.util2.ActivityNavigator;

/**
 * Hot-start ad screen that the launcher opens when splashType asks for it; once the ad may close,
 * back leads to the main screen.
 */
public final class ExternalAdActivity extends BaseActivity<FrameBinding> {
    public boolean closeAllowed;

    @Override
    public FrameBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_external_ad, null, false);
        return new FrameBinding((FrameLayout) view, view.findViewById(R.id.origin_content));
    }

    @Override
    public void initView() {
        // No interstitial is loaded yet, so the screen may close at once.
        closeAllowed = true;
        onBackPressed();
    }

    @Override
    public void bindListeners() {
    }

    @Override
    public void onBackPressed() {
        if (closeAllowed) {
            ActivityNavigator.startActivity(MainActivity.class);
            finish();
        }
    }
}
