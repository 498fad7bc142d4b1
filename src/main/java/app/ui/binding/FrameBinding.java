/*
 * Wraps a FrameLayout root as a ViewBinding. getRoot returns the rootView passed to the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {
    public final FrameLayout rootView;

    /**
     * originContent is not stored.
     */
    public FrameBinding(FrameLayout rootView, FrameLayout originContent) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
