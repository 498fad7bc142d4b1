/*
 * Supplies a horizontal layout and a BannerAdapter to the shared row template. The one-argument
 * constructor always uses style 0, and the other passes style through unless the mask's bit 2 is
 * set.
 */
package app.home.recommend;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevik.comic.mvvm.model.bean.Recommend;

import app.ui.adapter.BannerAdapter;
import app.ui.base.BaseBindingAdapter;

/** Recommend row of style 8: the header over a strip of cover cards that scrolls sideways. */
public final class RecommendStripItem extends RecommendRowItem {
    public RecommendStripItem(Recommend recommend) {
        super(recommend, 0);
    }

    // Bit 2 of mask means the style was left out: 0.
    public RecommendStripItem(Recommend recommend, int style, int mask) {
        // For example, mask 2 or 3 gives 0 whatever the style, while mask 0 with style 1 keeps 1.
        super(recommend, (mask & 2) != 0 ? 0 : style);
    }

    @Override
    BaseBindingAdapter cards(RecyclerView list) {
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        return new BannerAdapter(getContext());
    }
}
