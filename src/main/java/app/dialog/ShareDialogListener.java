/*
 * Wraps one ShareDialog in a final field that is fixed at construction, while the dialog itself
 * stays mutable.
 */
package app.dialog;

/**
 * A share dialog's listener, holding its dialog for WxShareTarget.
 */
public final class ShareDialogListener {
    public final ShareDialog dialog;

    public ShareDialogListener(ShareDialog dialog) {
        this.dialog = dialog;
    }
}
