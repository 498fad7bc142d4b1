/*
 * Builds a centered confirmation dialog from the TitleBinding2 layout and shows it as soon as it
 * is constructed. The caller assigns callback afterwards; the titleText label runs it and closes
 * the dialog, while subtitleText only closes it.
 */
package app.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.track.core.click.ClickTracker;
import app.imagepicker.DialogHelper;
import app.ui.binding.TitleBinding2;

public final class ClearSearchDialog {

    /**
     * Read at tap time, so it may be assigned after the constructor has already shown the dialog.
     */
    public Function0<Unit> callback;
    public TitleBinding2 binding;
    public DialogHelper dialog;

    public ClearSearchDialog(Activity activity) {
        binding = TitleBinding2.inflate(activity.getLayoutInflater());
        DialogHelper helper = new DialogHelper(activity, binding.getRoot(), Gravity.CENTER);
        helper.setSize(true, false);
        helper.apply();
        dialog = helper;
        binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(v);
                dialog.dismiss();
            }
        });
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(v);
                // With no callback set, the tap is tracked but the dialog stays open.
                if (callback != null) {
                    callback.invoke();
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }
}
