/*
 * Binds one home recommendation section: a header row above a two-column grid of BannerInfo cards,
 * where the header holds a title text or a title image with subtitle, an optional icon, and a tap
 * target on the divider view. initView first detaches the header's click handler and the previous
 * adapter's item listener. Then, if the item holds a Recommend, it styles the header by listStyle,
 * picks the title form by titleType, and builds a fresh RecommendChild2Adapter fed with the
 * section's list. Header taps open RecommendListActivity for the section, and card taps go to
 * BannerClickHandler. initView casts getBinding() to RecyclerPageBinding, so it relies on the
 * binding that createBinding returns.
 */
package app.home.recommend;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.mvvm.model.bean.BannerInfo;
import com.quadevik.comic.mvvm.model.bean.Recommend;
import com.quadevik.comic.mvvm.view.activity.RecommendListActivity;

import java.util.List;

import app.ui.base.BaseBindingAdapter;
import app.ui.base.BaseDataItem;
import app.util2.ActivityNavigator;
import app.ui.binding.CardImageBinding;
import app.ui.binding.RecyclerPageBinding;
import app.ui.adapter.RecommendChild2Adapter;
import app.util.BannerClickHandler;
import com.bumptech.glide.Glide;
import app.track.core.click.ClickTracker;
import com.quadevik.comic.R;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendListItem extends BaseDataItem<Recommend, ViewBinding> {

    /**
     * 0 gives a dark title with the divider at full opacity, and 1 gives a white title with the
     * divider at 0.1 alpha; other values leave both as they were. The value is also passed to
     * RecommendChild2Adapter.
     */
    public final int listStyle;
    public int layoutId = R.layout.item_home_recommend_list;
    /**
     * Replaced with a new adapter on each initView that has data. It is kept in a field so the
     * next initView can clear its item listener.
     */
    public RecommendChild2Adapter adapter;

    /**
     * Example: style 1 with mask 2 gives listStyle 0, while style 1 with mask 0 or 1 keeps 1; only
     * the bit of value 2 is tested.
     */
    public RecommendListItem(Recommend data, int style, int mask) {
        super(data);
        // bit 2 of the mask marks the style argument as omitted, so it falls back to 0
        style = (mask & 2) != 0 ? 0 : style;

        this.listStyle = style;
    }

    public RecommendListItem(Recommend data, int style) {
        super(data);
        this.listStyle = style;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public ViewBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        RecyclerPageBinding bind0 = RecyclerPageBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind0, "ItemHomeRecommendListBinding.bind(view.rootView)");
        return bind0;
    }

    @Override
    public void initView() {

        ((RecyclerPageBinding) getBinding()).divider.setOnClickListener(null);
        if (this.adapter != null) {
            BaseBindingAdapter baseBindingAdapter = this.adapter;
            baseBindingAdapter.listener = null;
        }

        final Recommend recommend = (Recommend) this.data;
        if (recommend != null) {
            int i = this.listStyle;
            if (i != 0) {
                if (i == 1) {
                    View findViewById = ((RecyclerPageBinding) getBinding()).divider;
                    Intrinsics.checkNotNullExpressionValue(findViewById, "binding.llMore");
                    findViewById.setAlpha(0.1F);
                    ((RecyclerPageBinding) getBinding()).titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.pure_white));
                }
            } else {
                View findViewById2 = ((RecyclerPageBinding) getBinding()).divider;
                Intrinsics.checkNotNullExpressionValue(findViewById2, "binding.llMore");
                findViewById2.setAlpha(1.0F);
                ((RecyclerPageBinding) getBinding()).titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.recommend_text_dark));
            }
            // Title type 0 shows only the text title. Type 1 hides it and shows the title image,
            // with the title as subtitle. Other values keep whatever visibility the views already
            // had.
            int titleType = recommend.getTitleType();
            if (titleType != 0) {
                if (titleType == 1) {
                    TextView textView = ((RecyclerPageBinding) getBinding()).titleText;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.tv");
                    textView.setVisibility(View.GONE);
                    ImageView imageView = ((RecyclerPageBinding) getBinding()).cover;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivTitImg");
                    imageView.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(recommend.getTitleImg()).into(((RecyclerPageBinding) getBinding()).cover);
                    TextView textView2 = ((RecyclerPageBinding) getBinding()).subtitle;
                    Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvSubTitle");
                    textView2.setVisibility(View.VISIBLE);
                    TextView textView3 = ((RecyclerPageBinding) getBinding()).subtitle;
                    Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvSubTitle");
                    textView3.setText(recommend.getTitle());
                }
            } else {
                TextView textView4 = ((RecyclerPageBinding) getBinding()).subtitle;
                Intrinsics.checkNotNullExpressionValue(textView4, "binding.tvSubTitle");
                textView4.setVisibility(View.GONE);
                ImageView imageView2 = ((RecyclerPageBinding) getBinding()).cover;
                Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivTitImg");
                imageView2.setVisibility(View.GONE);
                TextView textView5 = ((RecyclerPageBinding) getBinding()).titleText;
                Intrinsics.checkNotNullExpressionValue(textView5, "binding.tv");
                textView5.setVisibility(View.VISIBLE);
            }
            // Only an icon equal to the empty string, compared case-sensitively, hides the avatar;
            // any other value is loaded with Glide and the avatar is shown.
            if (kotlin.text.StringsKt.equals(recommend.getIcon(), "", false)) {
                ImageView imageView3 = ((RecyclerPageBinding) getBinding()).avatar;
                Intrinsics.checkNotNullExpressionValue(imageView3, "binding.iv");
                imageView3.setVisibility(View.GONE);
            } else {
                Glide.with(getContext()).load(recommend.getIcon()).into(((RecyclerPageBinding) getBinding()).avatar);
                ImageView imageView4 = ((RecyclerPageBinding) getBinding()).avatar;
                Intrinsics.checkNotNullExpressionValue(imageView4, "binding.iv");
                imageView4.setVisibility(View.VISIBLE);
            }
            // Set for every title type, even when type 1 has hidden this view.
            TextView textView6 = ((RecyclerPageBinding) getBinding()).titleText;
            Intrinsics.checkNotNullExpressionValue(textView6, "binding.tv");
            textView6.setText(recommend.getTitle());
            ((RecyclerPageBinding) getBinding()).divider.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ClickTracker.track(view);

                    Bundle bundle = new Bundle();
                    bundle.putString("title", recommend.getTitle());
                    bundle.putString("id", recommend.getId());
                    ActivityNavigator.startActivityWithBundle(RecommendListActivity.class, bundle);
                }
            });
            // A fresh adapter is made on each bind; the older one had its listener removed at the
            // top of this method.
            this.adapter = new RecommendChild2Adapter(getContext(), this.listStyle);
            RecyclerView recyclerView = ((RecyclerPageBinding) getBinding()).list;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rv");
            // Cards are laid out two per row.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            RecyclerView recyclerView2 = ((RecyclerPageBinding) getBinding()).list;
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rv");
            // Turned off so this inner grid does not take part in nested scrolling with its
            // scrolling parent.
            recyclerView2.setNestedScrollingEnabled(false);
            RecyclerView recyclerView3 = ((RecyclerPageBinding) getBinding()).list;
            Intrinsics.checkNotNullExpressionValue(recyclerView3, "binding.rv");
            recyclerView3.setAdapter(this.adapter);
            // A null list leaves the new adapter with no items, so the grid shows nothing.
            List<BannerInfo> list = recommend.getList();
            if (list != null) {
                BaseBindingAdapter baseBindingAdapter2 = this.adapter;
                if (baseBindingAdapter2 != null) {
                    baseBindingAdapter2.setItems(list);
                }
            }
            BaseBindingAdapter baseBindingAdapter3 = this.adapter;
            if (baseBindingAdapter3 != null) {
                // A card tap hands its BannerInfo to BannerClickHandler; the Intrinsics checks
                // throw if the adapter passes a null binding or data.
                baseBindingAdapter3.listener = new BaseBindingAdapter.OnItemClickListener<CardImageBinding, BannerInfo>() {
                    @Override
                    public void onItemClick(View view, CardImageBinding cardImageBinding, BannerInfo bannerInfo, int i) {
                        Intrinsics.checkNotNullParameter(cardImageBinding, "binding");
                        Intrinsics.checkNotNullParameter(bannerInfo, "data");
                        BannerClickHandler.handleClick(bannerInfo);
                    }
                };
            }
        }
    }
}
