/*
 * Handles a click on one BannerSubscript page: it records the click through ClickTracker, then
 * gives the clicked view and the item's position to the subscript's item click listener if one is
 * set.
 */
package app.banner;

import android.view.View;

import com.melvitix.tools.widget.banner.BannerSubscript;

import app.track.core.click.ClickTracker;

public final class BannerSubscriptClickListener implements View.OnClickListener {

    public final BannerSubscript subscript;

    public final BannerSubscript.Item item;

    @Override
    public final void onClick(View it) {
        // Tracking happens even when no listener is set.
        ClickTracker.track(it);
        if (this.subscript.onItemClickListener != null) {
            BannerSubscript.ItemClickListener listener = this.subscript.onItemClickListener;
            listener.onItemClick(it, this.item.position);
        }
    }

    public BannerSubscriptClickListener(BannerSubscript subscript, BannerSubscript.Item item) {
        super();
        this.subscript = subscript;
        this.item = item;
    }
}
