/*
 * Builds a centered confirmation dialog from an inflated layout, puts the given title into it and
 * shows it at once from the constructor. The action view only closes the dialog. The subtitle view
 * runs confirmCallback and then closes it, but only when a callback has been set. Every tap is
 * passed to ClickTracker first.
 */
package app.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.widget.TextView;

import app.imagepicker.DialogHelper;
import app.ui.binding.ProfileHeaderBinding;
import app.track.core.click.ClickTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ClearCacheDialog {

    public DialogHelper popup;
    public final String title;
    public ProfileHeaderBinding binding;

    /**
     * Read when the subtitle is clicked, so it can be assigned after construction even though the
     * dialog is already showing. While it is null, tapping the subtitle does nothing, and the
     * dialog stays open.
     */
    public Function0<Unit> confirmCallback;


    public ClearCacheDialog(Activity activity, String title) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.title = title;

        binding = ProfileHeaderBinding.inflate(activity.getLayoutInflater());
        DialogHelper dialogHelper = new DialogHelper(activity, binding.getRoot(), Gravity.CENTER);
        dialogHelper.setSize(true, false);
        dialogHelper.apply();
        popup = dialogHelper;
        TextView titleLabel = binding.title;
        Intrinsics.checkNotNullExpressionValue(titleLabel, "binding.title");
        titleLabel.setText(title);
        binding.action.setOnClickListener(v -> {
            ClickTracker.track(v);
            popup.dismiss();
        });
        binding.subtitle.setOnClickListener(v -> {
            ClickTracker.track(v);
            if (confirmCallback != null) {
                confirmCallback.invoke();
                popup.dismiss();
            }
        });
        popup.show();
    }
}
