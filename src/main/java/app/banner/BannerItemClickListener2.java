/*
 * Handles a click on one banner page: it records the click with ClickTracker, then passes the view
 * and the item's position to the banner's item click listener if one is set.
 */
package app.banner;

import android.view.View;

import com.melvitix.tools.widget.banner.Banner;

import app.track.core.click.ClickTracker;

public final class BannerItemClickListener2 implements View.OnClickListener {

    public final Banner banner;

    public final Banner.Item item;

    @Override
    public final void onClick(View it) {
        ClickTracker.track(it);
        // Without a listener the click is only tracked.
        if (this.banner.onItemClickListener != null) {
            Banner.ItemClickListener listener = this.banner.onItemClickListener;
            listener.onItemClick(it, this.item.position);
        }
    }

    public BannerItemClickListener2(Banner banner, Banner.Item item) {
        super();
        this.banner = banner;
        this.item = item;
    }
}
