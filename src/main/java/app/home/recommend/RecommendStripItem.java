package app.home.recommend;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.BannerInfo;
import com.quadevik.comic.mvvm.model.bean.Recommend;

import app.ui.adapter.BannerAdapter;
import app.ui.base.BaseDataItem;
import app.ui.binding.RecyclerPageBinding;
import app.util.BannerClickHandler;

/**
 * Recommend row of style 8: the header over a strip of cover cards that scrolls sideways. Style 0 is light, 1 dark.
 */
public final class RecommendStripItem extends BaseDataItem<Recommend, ViewBinding> {
    public final int style;

    public RecommendStripItem(Recommend recommend) {
        this(recommend, 0);
    }

    public RecommendStripItem(Recommend recommend, int style) {
        super(recommend);
        this.style = style;
    }

    // Bit 2 of mask means the style was left out: 0.
    public RecommendStripItem(Recommend recommend, int style, int mask) {
        this(recommend, (mask & 2) != 0 ? 0 : style);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_recommend_list;
    }

    @Override
    public ViewBinding createBinding(View itemView) {
        return RecyclerPageBinding.bind(itemView);
    }

    @Override
    public void initView() {
        RecyclerPageBinding binding = (RecyclerPageBinding) getBinding();
        RecommendGridItem.bindHeader(getContext(), binding, data, style);
        BannerAdapter adapter = new BannerAdapter(getContext());
        binding.list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.list.setNestedScrollingEnabled(false);
        binding.list.setAdapter(adapter);
        if (data.getList() != null) {
            adapter.setItems(data.getList());
        }
        adapter.listener = (view, itemBinding, item, position) -> BannerClickHandler.handleClick((BannerInfo) item);
    }
}
