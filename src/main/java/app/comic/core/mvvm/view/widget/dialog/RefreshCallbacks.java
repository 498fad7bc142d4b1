/*
 * A non-instantiable holder for Listener, whose onLoadMore does nothing by default, so an
 * implementer writes only the remaining refresh callback and load-more events are dropped.
 */
package app.comic.core.mvvm.view.widget.dialog;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

/**
 * Pull-to-refresh of a screen's SpringLayout without load-more.
 */
public final class RefreshCallbacks {
    private RefreshCallbacks() {
    }

    /** A SpringLayout listener that only refreshes. */
    public interface Listener extends SpringLayout.OnRefreshLoadMoreListener {
        @Override
        default void onLoadMore() {
        }
    }
}
