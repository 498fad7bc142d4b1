/*
 * Handles a tap on a banner: it records the click on the tapped view with ClickTracker, then
 * passes the banner it was built with to BannerClickHandler.
 */
package app.ui.adapter;

import android.view.View;

import com.quadevik.comic.mvvm.model.bean.BannerInfo;

import app.track.core.click.ClickTracker;
import app.util.BannerClickHandler;

public final class BannerClickListener implements View.OnClickListener {

    public final BannerInfo banner;

    @Override
	public final void onClick(final View it) {
		ClickTracker.track(it);
		BannerClickHandler.handleClick(banner);
	}

    public BannerClickListener(final BannerInfo banner) {
        this.banner = banner;
    }
}
