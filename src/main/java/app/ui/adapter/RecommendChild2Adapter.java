/*
 * Binds BannerInfo entries into recommendation cards, in one of two colour sets chosen by style.
 * bindItem first applies the title colour, overlay drawable and card background for that style. It
 * then fills the badge, thumbnail, title, description and new marker from the item. Finally it
 * attaches a RecommendChild2ClickListener with this adapter, the binding, the item and the
 * position. The three-argument constructor lets callers leave style out by means of a bit mask.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.mvvm.model.bean.BannerInfo;

import app.ui.base.BaseBindingAdapter;
import com.quadevik.comic.GlideApp;
import app.ui.binding.CardImageBinding;
import app.util.StringUtils;
import com.quadevik.comic.R;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendChild2Adapter extends BaseBindingAdapter {

    /**
     * 1 selects the first colour set in bindItem; any other value selects the second.
     */
    public final int style;

    public RecommendChild2Adapter(Context context, int i) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
        this.style = i;
    }

    @Override // app.base.adapter.BaseBindingAdapter
    public ViewBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        CardImageBinding bind = CardImageBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemHomeRecommendChild2Binding.bind(view)");
        return bind;
    }

    @Override // app.base.adapter.BaseBindingAdapter
    public void bindItem(ViewBinding viewBinding, Object data, int position) {
        CardImageBinding binding = (CardImageBinding) viewBinding;
        BannerInfo bannerInfo = (BannerInfo) data;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(bannerInfo, "bannerInfo");
        // Style 1 uses pure_white title text, overlay_dark and recommend_card_dark; any other
        // style uses recommend_text_dark, overlay_light and a pure_white card.
        if (this.style == 1) {
            binding.timeText.setTextColor(ContextCompat.getColor(this.context, R.color.pure_white));
            binding.overlayView.setBackgroundResource(R.drawable.overlay_dark);
            binding.cardView.setBackgroundColor(ContextCompat.getColor(this.context, R.color.recommend_card_dark));
        } else {
            binding.timeText.setTextColor(ContextCompat.getColor(this.context, R.color.recommend_text_dark));
            binding.overlayView.setBackgroundResource(R.drawable.overlay_light);
            binding.cardView.setBackgroundColor(ContextCompat.getColor(this.context, R.color.pure_white));
        }
        ImageView imageView = binding.badgeImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivVipTag");
        // A gone badge takes no layout space.
        imageView.setVisibility(bannerInfo.isShowVipIc() ? View.VISIBLE : View.GONE);
        // default_cover_wide is shown until the thumbnail loads.
        GlideApp.with(this.context).load(bannerInfo.getThumb()).placeholder(R.mipmap.default_cover_wide).into(binding.photoImage);
        TextView textView = binding.timeText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
        textView.setText(bannerInfo.getTitle());
        TextView descView = binding.infoText;
        Intrinsics.checkNotNullExpressionValue(descView, "binding.tvDesc");
        descView.setText(bannerInfo.getDesc());
        TextView updateView = binding.nameText;
        Intrinsics.checkNotNullExpressionValue(updateView, "binding.ivUpdate");
        // The new marker shows for any non-zero is_new value, for example 1 or 2, and is GONE only
        // for 0.
        updateView.setVisibility(bannerInfo.is_new() != 0 ? View.VISIBLE : View.GONE);
        binding.contentLayout.setOnClickListener(new RecommendChild2ClickListener(this, binding, bannerInfo, position));
    }

    @Override // app.base.adapter.BaseBindingAdapter
    public ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        View view = StringUtils.inflateView(layoutInflater, "inflater", viewGroup, "parent", R.layout.item_home_recommend_child2, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        CardImageBinding bind = CardImageBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemHomeRecommendChild2B…er, parent, attachToRoot)");
        return bind;
    }

    /**
     * When bit 2 of mask is set, the passed style is ignored and 0 is used, which picks the second
     * colour set. Example: mask 2 with i 1 gives style 0; mask 0 with i 1 gives style 1.
     */
    public RecommendChild2Adapter(Context context, int i, int mask) {
        this(context, (mask & 2) != 0 ? 0 : i);
    }
}
