package app.home.recommend;

import android.view.View;

import com.quadevik.comic.mvvm.model.bean.BannerInfo;

import app.track.core.click.ClickTracker;
import app.ui.base.BaseBindingAdapter;
import app.ui.binding.ProductCardBinding2;

/**
 * Forwards a card click of RecommendItem's child list, with the card's binding, data and position, to the adapter's
 * item listener (read at click time).
 */
public final class RecommendChildClickListener implements View.OnClickListener {
    public final RecommendItem.ChildAdapter adapter;
    public final ProductCardBinding2 binding;
    public final BannerInfo bannerInfo;
    public final int position;

    public RecommendChildClickListener(RecommendItem.ChildAdapter adapter, ProductCardBinding2 binding,
                                       BannerInfo bannerInfo, int position) {
        this.adapter = adapter;
        this.binding = binding;
        this.bannerInfo = bannerInfo;
        this.position = position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View view) {
        ClickTracker.track(view);
        BaseBindingAdapter.OnItemClickListener listener = adapter.listener;
        if (listener != null) {
            listener.onItemClick(view, binding, bannerInfo, position);
        }
    }
}
