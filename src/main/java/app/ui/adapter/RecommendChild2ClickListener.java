/*
 * Adapts a RecommendChild2Adapter card click to View.OnClickListener by passing every call
 * straight to an ItemClickListener that holds the card's binding, data and position.
 */
package app.ui.adapter;

import android.view.View;

import com.quadevik.comic.mvvm.model.bean.BannerInfo;

import app.ui.base.ItemClickListener;
import app.ui.binding.CardImageBinding;

/**
 * Forwards a card click of RecommendChild2Adapter, with the card's binding, data and position, to the adapter's item
 * listener (read at click time) through ItemClickListener.
 */
public final class RecommendChild2ClickListener implements View.OnClickListener {
    private final ItemClickListener click;

    public RecommendChild2ClickListener(RecommendChild2Adapter adapter, CardImageBinding binding, BannerInfo bannerInfo,
                                        int position) {
        // The card's data and position are fixed at construction, so a click reports the values
        // the card had when this listener was made.
        click = new ItemClickListener(adapter, binding, bannerInfo, position);
    }

    @Override
    public void onClick(View view) {
        click.onClick(view);
    }
}
