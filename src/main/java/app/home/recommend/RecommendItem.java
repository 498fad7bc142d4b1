/*
 * Renders one recommendation section of a home list: a header with a text or image title, an
 * optional icon and a tappable area that opens RecommendListActivity, above a vertical nested list
 * of product cards. The item wraps a Recommend and a style fixed at construction. initView fills
 * the RecyclerPageBinding and builds a fresh ChildAdapter each time it runs. ChildAdapter reads
 * the enclosing item's style and context to colour each card and its category tags. Card taps go
 * through the adapter's listener to BannerClickHandler.
 */
package app.home.recommend;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.BannerInfo;
import com.quadevik.comic.mvvm.model.bean.Recommend;
import com.quadevik.comic.mvvm.view.activity.RecommendListActivity;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BaseBindingAdapter;
import app.ui.base.BaseDataItem;
import com.bumptech.glide.Glide;
import app.util2.ActivityNavigator;
import app.tag.model.TagItem;
import app.track.core.click.ClickTracker;
import app.ui.binding.ProductCardBinding2;
import app.ui.binding.RecyclerPageBinding;
import app.util.BannerClickHandler;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendItem extends BaseDataItem {

    /**
     * Replaced on every initView. The previous instance is kept only long enough to detach its
     * click listener.
     */
    public ChildAdapter childAdapter;
    /**
     * Both constructors set this to the same recommend-list layout, and getLayoutId returns it
     * unchanged.
     */
    public int layoutId;
    /**
     * Fixed at construction. Styles 0 and 1 choose the header and tag palettes. For cards, 1 is
     * dark and every other value is light.
     */
    public final int style;

    /**
     * Stores the style exactly as given; the three-argument constructor can force it to 0 instead.
     */
    public RecommendItem(Recommend recommend, int style) {
        super(recommend);
        Intrinsics.checkNotNullParameter(recommend, "data");
        this.style = style;
        this.layoutId = R.layout.item_home_recommend_list;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public ViewBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // initView casts getBinding() back to RecyclerPageBinding, so this binding type and that
        // cast must stay in step.
        RecyclerPageBinding bind = RecyclerPageBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemHomeRecommendListBinding.bind(view)");
        return bind;
    }

    @Override
    public void initView() {
        ((RecyclerPageBinding) getBinding()).divider.setOnClickListener(null);
        // The header click listener and the old adapter's listener are both cleared before the
        // null-data check. A rebind that returns early therefore leaves no handler pointing at a
        // previous Recommend.
        BaseBindingAdapter oldAdapter = this.childAdapter;
        if (oldAdapter != null) {
            oldAdapter.listener = null;
        }
        final Recommend recommend = (Recommend) this.data;
        // With no data nothing below runs, so the header keeps whatever visibility, text and
        // colours the previous bind left.
        if (recommend == null) {
            return;
        }
        int currentStyle = this.style;
        // Only styles 0 and 1 restyle the header. Style 0 makes the divider opaque with dark title
        // text, and style 1 dims it to 0.1 alpha with white text. Any other style keeps the prior
        // settings.
        if (currentStyle == 0) {
            View view = ((RecyclerPageBinding) getBinding()).divider;
            Intrinsics.checkNotNullExpressionValue(view, "binding.llMore");
            view.setAlpha(1.0f);
            ((RecyclerPageBinding) getBinding()).titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_29292B));
        } else if (currentStyle == 1) {
            View view2 = ((RecyclerPageBinding) getBinding()).divider;
            Intrinsics.checkNotNullExpressionValue(view2, "binding.llMore");
            view2.setAlpha(0.1f);
            ((RecyclerPageBinding) getBinding()).titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
        }
        int titleType = recommend.getTitleType();
        // Title type 0 shows the plain text title and hides the image and subtitle. Type 1 swaps
        // the text for an image from getTitleImg and moves the title into the subtitle. Any other
        // value changes no visibility.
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
        // The avatar is hidden only when the icon equals the empty string. Any other value is
        // loaded with Glide and the avatar is shown.
        if (!kotlin.text.StringsKt.equals(recommend.getIcon(), "", false)) {
            Glide.with(getContext()).load(recommend.getIcon()).into(((RecyclerPageBinding) getBinding()).avatar);
            ImageView imageView3 = ((RecyclerPageBinding) getBinding()).avatar;
            Intrinsics.checkNotNullExpressionValue(imageView3, "binding.iv");
            imageView3.setVisibility(View.VISIBLE);
        } else {
            ImageView imageView4 = ((RecyclerPageBinding) getBinding()).avatar;
            Intrinsics.checkNotNullExpressionValue(imageView4, "binding.iv");
            imageView4.setVisibility(View.GONE);
        }
        // The title text is set for every title type, even when type 1 has just hidden this view.
        TextView textView6 = ((RecyclerPageBinding) getBinding()).titleText;
        Intrinsics.checkNotNullExpressionValue(textView6, "binding.tv");
        textView6.setText(recommend.getTitle());
        ((RecyclerPageBinding) getBinding()).divider.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                ClickTracker.track(v);
                // The section's title and id travel in the bundle under the keys "title" and "id",
                // which the navigator passes to RecommendListActivity.
                Bundle bundle = new Bundle();
                bundle.putString("title", recommend.getTitle());
                bundle.putString("id", recommend.getId());
                ActivityNavigator activityNavigator = ActivityNavigator.instance;
                ActivityNavigator.startActivityWithBundle(RecommendListActivity.class, bundle);
            }
        });
        // A new adapter is made on each bind rather than reused, which is why the old one's
        // listener was detached at the start.
        this.childAdapter = new ChildAdapter(getContext());
        RecyclerView recyclerView = ((RecyclerPageBinding) getBinding()).list;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rv");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView recyclerView2 = ((RecyclerPageBinding) getBinding()).list;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rv");
        // Disabling nested scrolling stops this inner list from taking part in nested scrolling
        // with its parent, so it lays out as part of the outer list.
        recyclerView2.setNestedScrollingEnabled(false);
        RecyclerView recyclerView3 = ((RecyclerPageBinding) getBinding()).list;
        Intrinsics.checkNotNullExpressionValue(recyclerView3, "binding.rv");
        recyclerView3.setAdapter(this.childAdapter);
        List<BannerInfo> list = recommend.getList();
        // A null list leaves the fresh adapter empty; setItems runs only with a non-null list.
        if (list != null) {
            BaseBindingAdapter adapter = this.childAdapter;
            if (adapter != null) {
                adapter.setItems(list);
            }
        }
        BaseBindingAdapter newAdapter = this.childAdapter;
        if (newAdapter != null) {
            // Each card tap is handed to BannerClickHandler with that card's BannerInfo. The
            // binding and position are checked for null but not otherwise used.
            newAdapter.listener = new BaseBindingAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(View view, Object binding, Object data, int position) {
                    ProductCardBinding2 itemBinding = (ProductCardBinding2) binding;
                    BannerInfo bannerInfo = (BannerInfo) data;
                    Intrinsics.checkNotNullParameter(itemBinding, "binding");
                    Intrinsics.checkNotNullParameter(bannerInfo, "data");
                    BannerClickHandler.handleClick(bannerInfo);
                }
            };
        }
    }

    // Bit 2 of defaultsMask set means the style falls back to 0.
    public RecommendItem(Recommend recommend, int style, int defaultsMask) {
        super(recommend);
        Intrinsics.checkNotNullParameter(recommend, "data");
        // For example, a mask of 2 or 3 with style 1 gives style 0, while a mask of 1 keeps style
        // 1.
        this.style = (defaultsMask & 2) != 0 ? 0 : style;
        this.layoutId = R.layout.item_home_recommend_list;
    }

    /**
     * Card adapter for one section. As an inner class it reads the enclosing item's style and
     * context while binding, so it always follows the style of the item that created it.
     */
    public final class ChildAdapter extends BaseBindingAdapter {

        public ChildAdapter(Context context) {
            super(context, null, 2);
            Intrinsics.checkNotNullParameter(context, "context");
        }

        @Override
        public ViewBinding bindView(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            // bindView and inflateBinding both yield ProductCardBinding2, the type bindItem casts
            // every binding to.
            ProductCardBinding2 bind = ProductCardBinding2.bind(view);
            Intrinsics.checkNotNullExpressionValue(bind, "ItemHomeRecommendChild1aBinding.bind(view)");
            return bind;
        }

        @Override
        public void bindItem(ViewBinding viewBinding, Object item, int position) {
            ProductCardBinding2 binding = (ProductCardBinding2) viewBinding;
            BannerInfo bannerInfo = (BannerInfo) item;
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(bannerInfo, "bannerInfo");
            // Style 1 takes the dark palette. Style 0 and any other value take the light one,
            // unlike the header, which reacts only to 0 and 1.
            if (RecommendItem.this.style != 1) {
                binding.salesText.setTextColor(ContextCompat.getColor(context, R.color.color_29292B));
                binding.contentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
                binding.originalPriceText.setTextColor(ContextCompat.getColor(context, R.color.color_9D9D9D));
                binding.cardView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
            } else {
                binding.salesText.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
                binding.contentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_222225));
                binding.originalPriceText.setTextColor(ContextCompat.getColor(context, R.color.color_666673));
                binding.cardView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_222225));
            }
            ImageView imageView = binding.imageView;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivVipTag");
            // Each visibility is set in both directions on every bind. A reused card therefore
            // never keeps the previous item's VIP tag or its new marker shown by is_new being
            // nonzero.
            imageView.setVisibility(bannerInfo.isShowVipIc() ? View.VISIBLE : View.GONE);
            // The placeholder image shows in the cover while the thumbnail loads.
            Glide.with(RecommendItem.this.getContext()).load(bannerInfo.getThumb()).placeholder(R.mipmap.default_two_image).into(binding.coverImage);
            TextView textView = binding.salesText;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
            textView.setText(bannerInfo.getTitle());
            // The description goes into priceText and the title into salesText, so these view
            // names do not match their content.
            TextView textView2 = binding.priceText;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvDesc");
            textView2.setText(bannerInfo.getDesc());
            TextView textView3 = binding.titleText;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.ivUpdate");
            textView3.setVisibility(bannerInfo.is_new() != 0 ? View.VISIBLE : View.GONE);
            List<String> categories = bannerInfo.getCategories();
            // With null categories the tag view is cleared.
            if (categories != null) {
                ArrayList<TagItem> arrayList = new ArrayList<>();
                int size = categories.size();
                // Each category becomes one TagItem. Under style 0 every tag shares one background
                // drawable and one text colour. Under style 1 tags get white text and a gradient
                // picked by index. Any other style leaves TagItem's defaults.
                for (int index = 0; index < size; index++) {
                    TagItem tagItem = new TagItem(categories.get(index));
                    int itemStyle = RecommendItem.this.style;
                    if (itemStyle != 0) {
                        if (itemStyle == 1) {
                            // Here index % 3 picks the gradient. With four categories, indexes 0
                            // to 3 map to columns 0, 1, 2, 0, so the first and fourth tags share
                            // the same gradient.
                            int column = index % 3;
                            if (column != 0) {
                                if (column != 1) {
                                    if (column == 2) {
                                        tagItem.start = ContextCompat.getColor(RecommendItem.this.getContext(), R.color.color_FFFFFF);
                                        tagItem.end = R.drawable.gradient_left_to_right_cfd7d_2fdb4d6;
                                    }
                                } else {
                                    tagItem.start = ContextCompat.getColor(RecommendItem.this.getContext(), R.color.color_FFFFFF);
                                    tagItem.end = R.drawable.gradient_left_to_right_5df0a5_6d4df0;
                                }
                            } else {
                                tagItem.start = ContextCompat.getColor(RecommendItem.this.getContext(), R.color.color_FFFFFF);
                                tagItem.end = R.drawable.gradient_left_to_right_ffcb3c_da983f;
                            }
                        }
                    } else {
                        tagItem.end = R.drawable.bg_item_tag;
                        tagItem.start = ContextCompat.getColor(context, R.color.color_FFB76A);
                    }
                    arrayList.add(tagItem);
                }
                binding.tagView.setTags(arrayList);
            } else {
                binding.tagView.setTags(new ArrayList<>());
            }
            // The listener is rebuilt on each bind so it carries this card's current BannerInfo
            // and position rather than those of a recycled earlier item.
            binding.contentLayout.setOnClickListener(new RecommendChildClickListener(this, binding, bannerInfo, position));
        }

        @Override
        public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            // The view is inflated with attachToRoot false and added by hand. Inflating attached
            // would return the parent instead of the card, and the card is what bind expects.
            View view = inflater.inflate(R.layout.item_home_recommend_child1a, parent, false);
            if (attachToRoot) {
                parent.addView(view);
            }
            ProductCardBinding2 bind = ProductCardBinding2.bind(view);
            Intrinsics.checkNotNullExpressionValue(bind, "ItemHomeRecommendChild1a\u2026er, parent, attachToRoot)");
            return bind;
        }
    }
}
