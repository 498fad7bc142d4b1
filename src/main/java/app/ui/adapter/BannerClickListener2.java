/*
 * Forwards a click on one item of the rank adapter to that adapter's item listener, after first
 * reporting the clicked view to the click tracker.
 */
package app.ui.adapter;

import android.view.View;

import com.quadevik.comic.mvvm.model.bean.BannerInfo;

import app.track.core.click.ClickTracker;
import app.ui.binding.TagItemBinding;
import app.ui.base.BaseBindingAdapter;
public final class BannerClickListener2 implements View.OnClickListener {

    public final RecommendRankAdapter owner;

    public final TagItemBinding holder;

    public final BannerInfo banner;

    public final int position;

    @Override
    public final void onClick(View it) {
        ClickTracker.track(it);
        // The listener is read from the owner on each click rather than captured, so one set after
        // binding still gets the click; when it is null only the tracking happens.
        BaseBindingAdapter.OnItemClickListener<TagItemBinding, BannerInfo> l = owner.listener;
        if (l != null) {
            l.onItemClick(it, holder, banner, position);
        }

    }

    public BannerClickListener2(RecommendRankAdapter owner, TagItemBinding holder, BannerInfo banner,
        int position) {
        this.owner = owner;
        this.holder = holder;
        this.banner = banner;
        this.position = position;
    }
}
