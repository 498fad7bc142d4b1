/*
 * Handles the delete key for a VerifyCodeView: each key-down removes the last entered character
 * from the view's buffer, passes the new text to its change listener and redraws the view.
 */
package app.imagepicker;

import android.view.KeyEvent;
import android.view.View;

import com.melvitix.tools.widget.VerifyCodeView;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyCodeKeyListener implements View.OnKeyListener {
    public final VerifyCodeView codeView;

    public VerifyCodeKeyListener(VerifyCodeView verifyCodeView) {
        this.codeView = verifyCodeView;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            Intrinsics.checkNotNullExpressionValue(event, "event");
            // Key-up is ignored so one press deletes one character; an empty buffer is left alone.
            if (event.getAction() == KeyEvent.ACTION_DOWN && codeView.stringBuilder.length() > 0) {
                codeView.lastInputTime = System.currentTimeMillis();
                StringBuilder sb = codeView.stringBuilder;
                sb.deleteCharAt(sb.length() - 1);
                if (codeView.getOnTextChangeListener() != null) {
                    VerifyCodeView.OnTextChangeListener listener = codeView.getOnTextChangeListener();
                    Intrinsics.checkNotNull(listener);
                    String text = codeView.stringBuilder.toString();
                    Intrinsics.checkNotNullExpressionValue(text, "stringBuilder.toString()");
                    listener.onTextChange(text);
                }
                codeView.invalidate();
            }
        }
        // Always false, so the event keeps going to any other handling.
        return false;
    }
}
