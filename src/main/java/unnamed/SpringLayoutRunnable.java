/*
 * Runs deferred layout work on a SpringLayout, reading isDragging when it runs rather than when it
 * is created, so a drag that starts in between suppresses the springBack call.
 */
package unnamed;

import app.refresh.header.RefreshHeader;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

// Finishes the refresh header (variant 0) and springs the layout back unless it is being dragged.
public final class SpringLayoutRunnable implements Runnable {
    public final Object layout;
    public final int type;
    public SpringLayoutRunnable(int type, Object layout) {
        this.type = type;
        this.layout = layout;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                // getRefreshView may return null; then type 0 skips onRelease and only does the
                // spring-back check.
                RefreshHeader refreshView = ((SpringLayout) this.layout).getRefreshView();
                if (refreshView != null) {
                    refreshView.onRelease();
                }
                SpringLayout springLayout = (SpringLayout) this.layout;
                if (!springLayout.isDragging) {
                    springLayout.springBack();
                }
                break;
            }
            case 1: {
                SpringLayout springLayout = (SpringLayout) this.layout;
                if (!springLayout.isDragging) {
                    springLayout.springBack();
                }
                break;
            }
            default:
                // Other types throw a NullPointerException via throw null.
                throw null;
        }
    }
}
