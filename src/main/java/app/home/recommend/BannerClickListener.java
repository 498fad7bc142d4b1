/*
 * Forwards a tap on one banner card to the owning adapter's item-click listener, passing the card
 * binding, its BannerInfo and the position captured when this listener was built. The click is
 * always recorded with ClickTracker first.
 */
package app.home.recommend;

import android.view.View;

import com.quadevik.comic.mvvm.model.bean.BannerInfo;

import app.ui.base.BaseBindingAdapter;
import app.ui.binding.ComicCardItemBinding;
import app.track.core.click.ClickTracker;

public final class BannerClickListener implements View.OnClickListener {
    public final RecommendItem3.BannerAdapter adapter;
    public final ComicCardItemBinding item;
    public final BannerInfo banner;
    public final int position;

    public BannerClickListener(RecommendItem3.BannerAdapter adapter,
                              ComicCardItemBinding item,
                              BannerInfo banner,
                              int position) {
        this.adapter = adapter;
        this.item = item;
        this.banner = banner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.track(view);

        // The listener is read from the adapter at click time, so a listener set or cleared after
        // binding still applies; with none set, only the tracking runs.
        BaseBindingAdapter.OnItemClickListener<ComicCardItemBinding, BannerInfo> listener =
                adapter.listener;
        if (listener != null) {
            listener.onItemClick(view, item, banner, position);
        }
    }
}
