/*
 * Handles the close button inside a ComicImageAdapter ad slot. It records the click, releases and
 * clears the adapter's adInfo, and then hides the button's parent.
 */
package app.ui.adapter;

import android.view.View;

import app.track.core.click.ClickTracker;

/**
 * Close button of an ad slot among the reader's pages: lets the slot's ad go and folds the slot
 * away.
 */
public final class ShelfApi implements View.OnClickListener {
    public final ComicImageAdapter adapter;

    public ShelfApi(ComicImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        ClickTracker.track(view);
        // adInfo is set to null after release, so a second tap skips the release.
        if (adapter.adInfo != null) {
            adapter.adInfo.release();
            adapter.adInfo = null;
        }
        ((View) view.getParent()).setVisibility(View.GONE);
    }
}
