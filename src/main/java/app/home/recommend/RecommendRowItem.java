/*
 * A template for recommend rows: initView binds the shared header, then asks the subclass's
 * cards() for a layout manager and adapter. It then fills the adapter from the Recommend's list
 * and sends every card tap to BannerClickHandler. bindHeader is static and package-visible, so it
 * can be used without an instance. It switches between a text title and an image title with
 * subtitle according to titleType, and loads images with Glide.
 */
package app.home.recommend;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.BannerInfo;
import com.quadevik.comic.mvvm.model.bean.Recommend;
import com.quadevik.comic.mvvm.view.activity.RecommendListActivity;

import app.track.core.click.ClickTracker;
import app.ui.base.BaseBindingAdapter;
import app.ui.base.BaseDataItem;
import app.ui.binding.RecyclerPageBinding;
import app.util.BannerClickHandler;
import app.util2.ActivityNavigator;

/**
 * A recommend row: the header (title or title image, icon, "more" to the list) over the row's cover cards; a tap on
 * a card opens what it shows. Style 0 is light, 1 dark.
 */
public abstract class RecommendRowItem extends BaseDataItem<Recommend, ViewBinding> {
    /**
     * The colour scheme is fixed at construction; bindHeader treats 1 as dark and any other value
     * as light.
     */
    public final int style;

    RecommendRowItem(Recommend recommend, int style) {
        super(recommend);
        this.style = style;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_recommend_list;
    }

    @Override
    public ViewBinding createBinding(View itemView) {
        return RecyclerPageBinding.bind(itemView);
    }

    /** Lays out {@code list} and gives the adapter of its cards. */
    abstract BaseBindingAdapter cards(RecyclerView list);

    @Override
    @SuppressWarnings("unchecked")
    public void initView() {
        RecyclerPageBinding binding = (RecyclerPageBinding) getBinding();
        bindHeader(getContext(), binding, data, style);
        // cards() runs before setAdapter, so the layout manager it sets is already in place when
        // the adapter attaches.
        BaseBindingAdapter adapter = cards(binding.list);
        // With nested scrolling off, this list does not pass its scrolls on to a scrolling parent.
        binding.list.setNestedScrollingEnabled(false);
        binding.list.setAdapter(adapter);
        // A null list leaves the adapter empty instead of failing.
        if (data.getList() != null) {
            adapter.setItems(data.getList());
        }
        // Every tapped item is cast to BannerInfo, so each subclass's adapter must hold BannerInfo
        // items or the cast throws.
        adapter.listener = (BaseBindingAdapter.OnItemClickListener) (view, itemBinding, item, position) ->
                BannerClickHandler.handleClick((BannerInfo) item);
    }

    /** The header of a recommend row: colours by style, title text or title image, icon, and "more" to the list. */
    static void bindHeader(Context context, RecyclerPageBinding binding, Recommend recommend, int style) {
        // The divider, which is also the header's tap target below, is faded to 10% in the dark
        // style.
        binding.divider.setAlpha(style == 1 ? 0.1f : 1f);
        binding.titleText.setTextColor(ContextCompat.getColor(context, style == 1 ? R.color.color_FFFFFF : R.color.color_29292B));
        // Title type 1 means an image title: the cover and subtitle are shown and the text title
        // is hidden. Any other value shows only the text title.
        boolean image = recommend.getTitleType() == 1;
        binding.titleText.setVisibility(image ? View.GONE : View.VISIBLE);
        binding.cover.setVisibility(image ? View.VISIBLE : View.GONE);
        binding.subtitle.setVisibility(image ? View.VISIBLE : View.GONE);
        if (image) {
            Glide.with(context).load(recommend.getTitleImg()).into(binding.cover);
        }
        // Both text views always get the title, whichever one is visible.
        binding.titleText.setText(recommend.getTitle());
        binding.subtitle.setText(recommend.getTitle());
        // A null or empty icon hides the avatar and loads no image.
        boolean icon = !TextUtils.isEmpty(recommend.getIcon());
        binding.avatar.setVisibility(icon ? View.VISIBLE : View.GONE);
        if (icon) {
            Glide.with(context).load(recommend.getIcon()).into(binding.avatar);
        }
        // The divider is the tap target that opens the list, and it passes this row's title and id
        // under "title" and "id".
        binding.divider.setOnClickListener(v -> {
            ClickTracker.track(v);
            Bundle bundle = new Bundle();
            bundle.putString("title", recommend.getTitle());
            bundle.putString("id", recommend.getId());
            ActivityNavigator.startActivityWithBundle(RecommendListActivity.class, bundle);
        });
    }
}
