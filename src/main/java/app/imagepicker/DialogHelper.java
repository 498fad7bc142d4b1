/*
 * Wraps a TouchOutsideDialog that shows a given view at the bottom or center of the screen, with
 * chained setters for size, cancel behavior and listeners. The constructor creates the dialog and
 * keeps its Window and that window's attribute object. setSize only edits that object, so apply
 * must run afterward to push the size and the cancel-on-touch-outside flag to the window. show and
 * dismiss check isShowing first, so repeated calls do nothing.
 */
package app.imagepicker;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.melvitix.tools.R;

import kotlin.jvm.internal.Intrinsics;

public final class DialogHelper {
    public final Context context;
    public final View contentView;
    public TouchOutsideDialog dialog;
    public final Window window;
    /**
     * Defaults to true and reaches the dialog only when apply runs.
     */
    public boolean cancelOnTouchOutside;
    /**
     * The window's own attribute object; it is null when the dialog has no window, and then
     * setSize changes nothing.
     */
    public WindowManager.LayoutParams layoutParams;

    public DialogHelper(Context ctx, View view, int gravity) {
        Intrinsics.checkNotNullParameter(ctx, "context");
        Intrinsics.checkNotNullParameter(view, "view");
        this.context = ctx;
        this.contentView = view;
        this.cancelOnTouchOutside = true;

        int style;
        // Only Gravity.BOTTOM and Gravity.CENTER pick a theme; any other gravity leaves dialog
        // null and the check below throws, so callers must pass one of these two.
        if (gravity == Gravity.BOTTOM) {
            style = R.style.DialogStyleBottom;
            dialog = new TouchOutsideDialog(ctx, style);
        } else if (gravity == Gravity.CENTER) {
            style = R.style.DialogStyleCenter;
            dialog = new TouchOutsideDialog(ctx, style);
        }

        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        dialog.setContentView(view);
        window = dialog.getWindow();
        if (window != null) {
            layoutParams = window.getAttributes();
            if (layoutParams != null) {
                // Gravity is stored in the attributes here but only written to the window when
                // apply runs.
                layoutParams.gravity = gravity;
            }
        }
    }

    public final DialogHelper apply() {
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        // Throws if the dialog has no window; setAttributes must run after any setSize call for a
        // new width or height to show.
        Intrinsics.checkNotNull(window);
        window.setAttributes(layoutParams);
        return this;
    }

    public final boolean isShowing() {
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        return dialog.isShowing();
    }

    public final DialogHelper setOnDismissListener(DialogInterface.OnDismissListener listener) {
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        dialog.setOnDismissListener(listener);
        return this;
    }

    /**
     * Example: setSize(true, false) gives width MATCH_PARENT and height WRAP_CONTENT, a full-width
     * sheet whose height follows its content; nothing changes on screen until apply.
     */
    public final DialogHelper setSize(boolean fullWidth, boolean fullHeight) {
        if (fullWidth) {
            if (layoutParams != null) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        } else if (layoutParams != null) {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        if (fullHeight) {
            if (layoutParams != null) {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        } else if (layoutParams != null) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        return this;
    }

    public final void dismiss() {
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        // Dismissing only a showing dialog means a second call in a row does nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public final DialogHelper setCancelable(boolean cancelable) {
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        dialog.setCancelable(cancelable);
        return this;
    }

    public final void show() {
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public final DialogHelper setOnCancelListener(DialogInterface.OnCancelListener listener) {
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        dialog.setOnCancelListener(listener);
        return this;
    }
}
