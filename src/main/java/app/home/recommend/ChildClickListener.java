/*
 * Forwards a click on one banner card to its adapter's item-click listener, after recording the
 * click with ClickTracker. The view binding, the BannerInfo and the position are fixed at
 * construction, while the listener is read from the adapter on every click.
 */
package app.home.recommend;

import android.view.View;

import com.quadevik.comic.mvvm.model.bean.BannerInfo;

import app.ui.base.BaseBindingAdapter;
import app.track.core.click.ClickTracker;
import app.ui.binding.CoverCardBinding;

public final class ChildClickListener implements View.OnClickListener {
    public final RecommendItem2.BannerAdapter adapter;
    public final int position;
    public final CoverCardBinding holder;
    public final BannerInfo bannerInfo;

    public ChildClickListener(RecommendItem2.BannerAdapter self, CoverCardBinding binding, BannerInfo bannerInfo, int position) {
        this.adapter = self;
        this.holder = binding;
        this.bannerInfo = bannerInfo;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.track(view);
        // The listener is read at click time, so one that is set or cleared on the adapter later
        // still applies. With no listener, the click is only tracked.
        BaseBindingAdapter.OnItemClickListener<CoverCardBinding, BannerInfo> listener = this.adapter.listener;
        if (listener != null) {
            listener.onItemClick(view, this.holder, this.bannerInfo, this.position);
        }
    }
}
