package app.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners when the soft keyboard shows (with its height: the part of the root the window's visible frame
 * leaves out) or hides.
 */
public final class SoftKeyboardDetector implements ViewTreeObserver.OnGlobalLayoutListener {
    public interface KeyboardStateListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden();
    }

    private final View root;
    private final List<KeyboardStateListener> listeners = new ArrayList<>();
    private boolean shown;

    public SoftKeyboardDetector(Activity activity, View root) {
        this.root = root;
        root.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void addListener(KeyboardStateListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int height = root.getRootView().getHeight() - visible.bottom;
        // Less than a sixth of the screen is taken for the navigation bar, not a keyboard.
        boolean nowShown = height > root.getRootView().getHeight() / 6;
        if (nowShown != shown) {
            shown = nowShown;
            for (KeyboardStateListener listener : listeners) {
                if (shown) {
                    listener.onKeyboardShown(height);
                } else {
                    listener.onKeyboardHidden();
                }
            }
        }
    }
}
