package app.dialog;

/**
 * A share dialog's listener, holding its dialog under the name WxShareTarget reads.
 */
public final class ShareDialogListener {
    public final ShareDialog this$0;

    public ShareDialogListener(ShareDialog dialog) {
        this.this$0 = dialog;
    }
}
