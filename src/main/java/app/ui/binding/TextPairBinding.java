/*
 * Keeps a FrameLayout root and two text views, authorText and countText, taken from views the
 * caller has already resolved.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
    public final TextView authorText;
    public final TextView countText;
    public final FrameLayout rootView;

    /**
     * dividerView, imageView and frameLayout are accepted but not stored, so only the two text
     * views remain reachable through this binding.
     */
    public TextPairBinding(FrameLayout rootView, View dividerView, TextView authorText, ImageView imageView, TextView countText, View frameLayout) {
        this.rootView = rootView;
        this.authorText = authorText;
        this.countText = countText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
