/*
 * Wraps a small centered dialog that shows either a loading state or a failure state. The
 * constructor builds the dialog but never shows it. setLoading switches the progress bar, the
 * image and the message text between the two states and returns the same instance, so callers can
 * chain the call.
 */
package app.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.imagepicker.DialogHelper;
import app.ui.binding.LoadingBinding;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialog {

    public final Activity activity;
    public final LoadingBinding binding;
    public DialogHelper popup;

    public LoadingDialog(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        binding = LoadingBinding.inflate(activity.getLayoutInflater());
        DialogHelper dialogHelper = new DialogHelper(activity, binding.getRoot(), Gravity.CENTER);
        dialogHelper.setSize(false, false);
        dialogHelper.apply();

        // The popup is not shown here; callers show it through this field.
        popup = dialogHelper;
    }

    /**
     * Treats the Boolean as three states: true shows the spinner and a loading message, false
     * shows the image and a failure-and-retry message, and null changes no views. Visibility uses
     * INVISIBLE rather than GONE, so the layout keeps its size when the state switches.
     */
    public final LoadingDialog setLoading(Boolean showLoading) {
        if (Intrinsics.areEqual(showLoading, true)) {
            ProgressBar progressBar = binding.progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
            progressBar.setVisibility(View.VISIBLE);
            ImageView imageView = binding.imageView16;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.imageView16");
            imageView.setVisibility(View.INVISIBLE);
            TextView textView = binding.textView54;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.textView54");
            textView.setText("加载中");
        } else if (Intrinsics.areEqual(showLoading, false)) {
            ProgressBar progressBar = binding.progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
            progressBar.setVisibility(View.INVISIBLE);
            ImageView imageView = binding.imageView16;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.imageView16");
            imageView.setVisibility(View.VISIBLE);
            TextView textView = binding.textView54;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.textView54");
            textView.setText("加载失败稍后重试");
        }
        return this;
    }
}
