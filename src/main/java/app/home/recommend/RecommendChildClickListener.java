/*
 * Builds one ItemClickListener at construction and hands every click to it, so the binding, data
 * and position are fixed when the card is bound. Only the adapter's listener is looked up later,
 * at click time.
 */
package app.home.recommend;

import android.view.View;

import com.quadevik.comic.mvvm.model.bean.BannerInfo;

import app.ui.base.ItemClickListener;
import app.ui.binding.ProductCardBinding2;

/**
 * Forwards a card click of RecommendItem's child list, with the card's binding, data and position, to the adapter's
 * item listener (read at click time) through ItemClickListener.
 */
public final class RecommendChildClickListener implements View.OnClickListener {
    private final ItemClickListener click;

    public RecommendChildClickListener(RecommendItem.ChildAdapter adapter, ProductCardBinding2 binding,
                                       BannerInfo bannerInfo, int position) {
        click = new ItemClickListener(adapter, binding, bannerInfo, position);
    }

    @Override
    public void onClick(View view) {
        click.onClick(view);
    }
}
