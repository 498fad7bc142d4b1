/*
 * Shows the about screen. createBinding inflates the layout without a generated binding class;
 * initView fills in the title and the installed version name; bindListeners wires the back arrow
 * and two links. Both links share one onClick, which picks the title and URL by the clicked view
 * and opens WebViewActivity with them in a bundle.
 */
package com.quadevik.comic.mvvm.view.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.R;

import app.comic.core.config.AppConfig;
import app.ui.base.BaseActivity;
import app.ui.binding.ImageTextBinding2;
import app.util2.ActivityNavigator;

/**
 * About: the app's version, and its user agreement and privacy policy pages.
 */
public final class AboutActivity extends BaseActivity<ViewBinding> {
    @Override
    public ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_about, null, false);
        // The lambda implements ViewBinding's single getRoot method and returns the inflated
        // layout.
        return () -> root;
    }

    @Override
    public void initView() {
        setLightStatusBar(true);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.about);
        // Keeps its initial value when the package lookup fails, so the version label is still
        // set.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.version_name, version));
    }

    @Override
    public void bindListeners() {
        ImageTextBinding2.bind(findViewById(R.id.include_title_bar)).imageView.setOnClickListener(v -> finish());
        findViewById(R.id.tv_user_agreement).setOnClickListener(this);
        findViewById(R.id.tv_privacy).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any view other than the agreement link opens the privacy policy. Only those two views
        // get this listener.
        boolean agreement = view.getId() == R.id.tv_user_agreement;
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(agreement ? R.string.update_agree : R.string.ppvlaPoli));
        bundle.putString("url", agreement ? AppConfig.userAgreementUrl : AppConfig.url);
        ActivityNavigator.startActivityWithBundle(WebViewActivity.class, bundle);
    }
}
