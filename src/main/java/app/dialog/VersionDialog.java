/*
 * Builds the notice's layout in code instead of from a resource and wraps it in a centred
 * DialogHelper. The helper is kept in the public final field dialog, so code outside the
 * constructor can reach it.
 */
package app.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.Version;

import app.imagepicker.DialogHelper;
import app.track.core.click.ClickTracker;

/**
 * New-version notice, shown when it is made: the version code the config names, and a button that
 * closes it.
 */
public final class VersionDialog {
    public final DialogHelper dialog;

    public VersionDialog(Activity activity, Version version) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        // setPadding takes pixels, not dp, so this spacing changes with screen density.
        content.setPadding(48, 48, 48, 48);
        TextView message = new TextView(activity);
        // For example, version code 12 shows the version_new text followed by （12） in full-width
        // brackets.
        message.setText(activity.getString(R.string.version_new) + "（" + version.getVersionCode() + "）");
        TextView close = new TextView(activity);
        close.setText(R.string.know_it);
        close.setPadding(0, 32, 0, 0);
        content.addView(message);
        content.addView(close);
        dialog = new DialogHelper(activity, content, Gravity.CENTER);
        dialog.setSize(true, false);
        dialog.apply();
        close.setOnClickListener(v -> {
            ClickTracker.track(v);
            // The lambda reads the field dialog, which is assigned above before any click can
            // happen.
            dialog.dismiss();
        });
        dialog.show();
    }
}
