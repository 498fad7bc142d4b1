/*
 * Wraps a list item that has a title text and a subtitle text under a ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TwoLineItemBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * The subtitle is the fifth argument, after countView and durationView, so callers must pass
     * all five views in this order.
     */
    public TwoLineItemBinding(ConstraintLayout rootLayout, TextView titleView, TextView countView, final TextView durationView,
            final TextView subtitleView) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override public View getRoot() {
        return rootLayout;
    }
}
