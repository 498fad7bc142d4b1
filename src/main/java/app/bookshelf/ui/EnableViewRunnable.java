/*
 * Re-enables the held view when run, so it can act as a deferred callback; a null view is skipped.
 */
package app.bookshelf.ui;

import android.view.View;

public final class EnableViewRunnable implements Runnable {

    public final View view;

    public EnableViewRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (view != null) {
            view.setEnabled(true);
        }
    }
}
