/*
 * Trampoline activity: when started with a non-empty "shortcut" string extra it stores that value
 * in AppConfig and opens LauncherActivity, and in either case initData finishes it, so it does not
 * stay on screen.
 */
package com.quadevik.comic.mvvm.view.activity;

import android.content.Intent;

import app.ui.base.BaseActivity2;
import app.util2.ActivityNavigator;
import app.comic.core.config.AppConfig;

public final class ShortcutLauncher extends BaseActivity2 {

    @Override
    public void initData() {
        final Intent intent = getIntent();
        final String shortcut = intent != null ? intent.getStringExtra("shortcut") : null;
        final boolean isShortcutBlank = shortcut == null || shortcut.length() == 0;
        if (!isShortcutBlank) {
            AppConfig.INSTANCE.setShortcut(shortcut);
            ActivityNavigator.instance.startActivity(LauncherActivity.class);
        }
        finish();
    }
}
