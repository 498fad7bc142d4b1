/*
 * Binds BannerInfo entries into ranked rows that show a cover, title, description, category tags
 * and a rank marker. setItems stores the list in rankList and then hands it to the base adapter.
 * bindItem looks each item up in rankList to find its rank: the first three get a medal image, the
 * rest a two-digit number. Row clicks are recorded with ClickTracker and passed to the base
 * adapter's item listener.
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

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BaseBindingAdapter;
import com.quadevik.comic.GlideApp;
import app.tag.model.TagItem;
import app.ui.binding.ProductCardBinding;
import app.util.StringUtils;
import app.track.core.click.ClickTracker;
import com.quadevik.comic.R;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LeaderboardDetailAdapter extends BaseBindingAdapter {
    /**
     * Null until setItems runs; until then bindItem skips all ranking views.
     */
    public List<BannerInfo> rankList;

    public LeaderboardDetailAdapter(Context context) {
        super(context, null, 2);
        // The context is not stored here; bindItem uses the context field inherited from the base
        // adapter.
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // app.base.adapter.BaseBindingAdapter
    public ViewBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ProductCardBinding bind = ProductCardBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemLeaderboardDetailBinding.bind(view)");
        return bind;
    }

    @Override // app.base.adapter.BaseBindingAdapter
    public void setItems(List list) {
        Intrinsics.checkNotNullParameter(list, "lists");
        // rankList is built from the same items given to the base adapter, so an item's index here
        // is its rank.
        this.rankList = CollectionsKt.toList(list);
        super.setItems(list);
    }

    @Override // app.base.adapter.BaseBindingAdapter
    public void bindItem(ViewBinding viewBinding, Object data, int position) {
        ProductCardBinding binding = (ProductCardBinding) viewBinding;
        BannerInfo bannerInfo = (BannerInfo) data;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(bannerInfo, "data");
        // default_cover is shown while the thumbnail loads.
        GlideApp.with(this.context).load(bannerInfo.getThumb()).placeholder(R.mipmap.default_cover).into(binding.coverImageView);
        TextView textView = binding.textView29;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
        textView.setText(bannerInfo.getTitle());
        TextView descView = binding.textView27;
        Intrinsics.checkNotNullExpressionValue(descView, "binding.tvDesc");
        descView.setText(bannerInfo.getDesc());
        List<String> categories = bannerInfo.getCategories();
        // With null categories the tag view is cleared.
        if (categories != null) {
            // Each category becomes a TagItem whose start holds the resolved rank_tag_text colour
            // and whose end holds the rank_tag_bg drawable id. For example, two categories give
            // two tags styled the same way.
            ArrayList<TagItem> tags = new ArrayList<>();
            int size = categories.size();
            for (int index = 0; index < size; index++) {
                TagItem tag = new TagItem(categories.get(index));
                tag.start = ContextCompat.getColor(this.context, R.color.rank_tag_text);
                tag.end = R.drawable.rank_tag_bg;
                tags.add(tag);
            }
            binding.tagView.setTags(tags);
        } else {
            binding.tagView.setTags(new ArrayList<>());
        }
        // The rank comes from indexOf, which compares with equals, not from position; an item
        // equal to an earlier one gets that earlier index.
        List<BannerInfo> list = this.rankList;
        if (list != null) {
            // Indices 0 to 2 show the image marker and hide the number text; later indices do the
            // reverse.
            if (list.indexOf(bannerInfo) < 3) {
                ImageView imageView = binding.imageView15;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivRanking");
                imageView.setVisibility(View.VISIBLE);
                TextView rankingText = binding.textView28;
                Intrinsics.checkNotNullExpressionValue(rankingText, "binding.tvRanking");
                rankingText.setVisibility(View.GONE);
            } else {
                ImageView rankingImage = binding.imageView15;
                Intrinsics.checkNotNullExpressionValue(rankingImage, "binding.ivRanking");
                rankingImage.setVisibility(View.GONE);
                TextView rankingLabel = binding.textView28;
                Intrinsics.checkNotNullExpressionValue(rankingLabel, "binding.tvRanking");
                rankingLabel.setVisibility(View.VISIBLE);
            }
            int indexOf = list.indexOf(bannerInfo);
            if (indexOf == 0) {
                binding.imageView15.setImageResource(R.mipmap.ic_rank_first);
            } else if (indexOf == 1) {
                binding.imageView15.setImageResource(R.mipmap.ic_rank_second);
            } else if (indexOf != 2) {
                TextView rankingView = binding.textView28;
                Intrinsics.checkNotNullExpressionValue(rankingView, "binding.tvRanking");
                int rank = list.indexOf(bannerInfo) + 1;
                String str;
                if (rank >= 10) {
                    str = String.valueOf(rank);
                } else {
                    str = "0" + rank;
                }
                rankingView.setText(str);
            } else {
                binding.imageView15.setImageResource(R.mipmap.ic_rank_third);
            }
        }
        // The click is recorded first, then passed to the inherited listener, if one is set, with
        // this row's binding, item and position.
        binding.content.setOnClickListener(v -> {
            ClickTracker.track(v);
            if (listener != null) {
                listener.onItemClick(v, binding, bannerInfo, position);
            }
        });
    }

    @Override // app.base.adapter.BaseBindingAdapter
    public ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // The view is inflated unattached and is added to the parent only when attachToRoot is
        // true.
        View view = StringUtils.inflateView(layoutInflater, "inflater", viewGroup, "parent", R.layout.item_leaderboard_detail, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        ProductCardBinding bind = ProductCardBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemLeaderboardDetailBin…er, parent, attachToRoot)");
        return bind;
    }
}
