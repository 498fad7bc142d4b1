package app.ui.adapter;

import android.view.View;

import com.quadevik.comic.mvvm.model.bean.BannerInfo;

import app.track.core.click.ClickTracker;
import app.ui.base.BaseBindingAdapter;
import app.ui.binding.CardImageBinding;

/**
 * Forwards a card click of RecommendChild2Adapter, with the card's binding, data and position, to the adapter's item
 * listener (read at click time).
 */
public final class RecommendChild2ClickListener implements View.OnClickListener {
    public final RecommendChild2Adapter adapter;
    public final CardImageBinding binding;
    public final BannerInfo bannerInfo;
    public final int position;

    public RecommendChild2ClickListener(RecommendChild2Adapter adapter, CardImageBinding binding, BannerInfo bannerInfo,
                                        int position) {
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
