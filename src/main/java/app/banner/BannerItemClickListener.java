/*
 * Forwards a click on one BannerVip item to the banner's item click listener with that item's
 * position, after first passing the clicked view to ClickTracker.track.
 */
package app.banner;

import android.view.View;

import com.melvitix.tools.widget.banner.BannerVip;

import app.track.core.click.ClickTracker;

public final class BannerItemClickListener implements View.OnClickListener {
    public final BannerVip.Item item;
    public final BannerVip banner;

    public BannerItemClickListener(BannerVip banner, BannerVip.Item item) {
        this.banner = banner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ClickTracker.track(v);
        // The listener is read from the banner at click time, so one set after this object was
        // built is still used; with none set, only the tracking call runs.
        if (banner.onItemClickListener != null) {
            banner.onItemClickListener.onItemClick(v, item.position);
        }
    }
}
