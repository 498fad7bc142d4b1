/*
 * Forwards a click on one banner card to the banner adapter's item listener, after first reporting
 * the clicked view to the click tracker.
 */
package app.ui.adapter;

import android.view.View;

import com.quadevik.comic.mvvm.model.bean.BannerInfo;

import app.track.core.click.ClickTracker;
import app.ui.binding.TagCardBinding;
import app.ui.base.BaseBindingAdapter;
public final class BannerHolderClickListener implements View.OnClickListener {

    public final BannerAdapter owner;

    public final TagCardBinding holder;

    public final BannerInfo banner;

    public final int position;

    @Override
    public final void onClick(View it) {
        ClickTracker.track(it);
        // The listener is read from the owner on each click rather than captured, so one set after
        // binding still gets the click; when it is null only the tracking happens.
        BaseBindingAdapter.OnItemClickListener<TagCardBinding, BannerInfo> l = owner.listener;
        if (l != null) {
            l.onItemClick(it, holder, banner, position);
        }

    }

    public BannerHolderClickListener(BannerAdapter owner, TagCardBinding holder, BannerInfo banner,
        int position) {
        this.owner = owner;
        this.holder = holder;
        this.banner = banner;
        this.position = position;
    }
}
