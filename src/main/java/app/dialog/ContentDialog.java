/*
 * Builds a centered dialog from the DialogChangeBindingBinding layout and puts the given text in
 * its content view, but does not show it, so the caller must call show on the public dialog field.
 * subtitleText runs callback and then dismisses; captionText only dismisses.
 */
package app.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.track.core.click.ClickTracker;
import app.imagepicker.DialogHelper;
import app.ui.binding.DialogChangeBindingBinding;

public final class ContentDialog {

    public Function0<Unit> callback;
    public DialogChangeBindingBinding binding;
    public DialogHelper dialog;

    public ContentDialog(Activity activity, String content) {
        binding = DialogChangeBindingBinding.inflate(activity.getLayoutInflater());
        DialogHelper helper = new DialogHelper(activity, binding.getRoot(), Gravity.CENTER);
        helper.setSize(true, false);
        helper.apply();
        dialog = helper;
        binding.content.setText(content);
        binding.captionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(v);
                dialog.dismiss();
            }
        });
        binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(v);
                // A null callback leaves the dialog open after the tap, and only captionText can
                // then close it.
                if (callback != null) {
                    callback.invoke();
                    dialog.dismiss();
                }
            }
        });
    }
}
