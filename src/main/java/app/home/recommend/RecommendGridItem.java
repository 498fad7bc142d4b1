/*
 * Supplies only the grid layout and the card adapter. The header, the item list and tap handling
 * come from RecommendRowItem.initView.
 */
package app.home.recommend;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevik.comic.mvvm.model.bean.Recommend;

import app.ui.adapter.RecommendChild2Adapter;
import app.ui.base.BaseBindingAdapter;

/** Recommend row of style 5: the header over a three-column grid of cover cards. */
public final class RecommendGridItem extends RecommendRowItem {
    public RecommendGridItem(Recommend recommend) {
        // This row always uses the light style, 0.
        super(recommend, 0);
    }

    @Override
    BaseBindingAdapter cards(RecyclerView list) {
        list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The row's style, always 0 here, is passed on to the cards.
        return new RecommendChild2Adapter(getContext(), style);
    }
}
