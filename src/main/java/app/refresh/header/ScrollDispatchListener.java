/*
 * Passes each scroll change of a NestedScrollView on to every listener in the SpringScrollView's
 * listeners collection, in iteration order, with the same arguments unchanged.
 */
package app.refresh.header;

import androidx.core.widget.NestedScrollView;

import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;

public final class ScrollDispatchListener implements NestedScrollView.OnScrollChangeListener {
    public final SpringScrollView scrollView;

    public ScrollDispatchListener(SpringScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        for (NestedScrollView.OnScrollChangeListener listener : scrollView.listeners) {
            listener.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY);
        }
    }
}
