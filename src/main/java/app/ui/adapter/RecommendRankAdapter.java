/*
 * Binds BannerInfo entries into ranked rows of a recommendation list. Each row gets colors chosen
 * by the style fixed at construction, a Glide-loaded thumbnail, a title, a description, a VIP
 * badge, a "new" footer and category tags. Ranks 0 to 2 show a medal image, and later ranks show a
 * two-digit number. Each bind attaches a new BannerClickListener2 that holds this adapter, the
 * binding, the item and its position.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.BannerInfo;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.TagItemBinding;
import app.ui.base.BaseBindingAdapter;
import app.tag.model.TagItem;
import com.bumptech.glide.Glide;

/**
 * 推荐列表的排行子项
 */
public final
class RecommendRankAdapter extends BaseBindingAdapter<TagItemBinding, BannerInfo> {
    public RecommendRankAdapter(@NotNull Context context, int style) {
        super(context, null, 2);
        this.style = style;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindItem(@NotNull TagItemBinding binding, @NotNull final BannerInfo data, final int position) {
        // Style 1 gives white title text on a card in the primary color; any other style gives the
        // reverse text color on a white card.
        if (style != 1) {
            binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.reverse_text_color));
            binding.card.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        } else {
            binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.white));
            binding.card.setBackgroundColor(ContextCompat.getColor(context, R.color.day_primary_color));
        }
        binding.badge.setVisibility((data.isShowVipIc()) ? View.VISIBLE : View.GONE);
        Glide.with(context).load(data.getThumb()).into(binding.icon);
        binding.titleText.setText(data.getTitle());
        List categories = data.getCategories();
        // With null categories the tag view is cleared.
        if (categories != null) {
            ArrayList tags = new ArrayList();
            for (int index = 0, size = categories.size(); index < size; ++index) {
                // Each category string becomes a TagItem whose start holds a color int and whose
                // end holds a drawable resource id.
                TagItem tag = new TagItem((String) categories.get(index));
                // Style 0 gives every tag the accent color and one corner drawable; any style
                // other than 0 or 1 leaves the TagItem as it was constructed.
                switch (this.style) {
                    case 0:
                        tag.end = R.drawable.aurora_corner;
                        tag.start = ContextCompat.getColor(context, R.color.colorAccent);
                        break;
                    case 1:
                        // In style 1 the outline cycles by index (0 orange, 1 brown, 2 gray, 3
                        // orange again), and every tag gets white text.
                        switch (index % 3) {
                            case 0:
                                tag.start = ContextCompat.getColor(context, R.color.white);
                                tag.end = R.drawable.hollow_circular_bead_orange;
                                break;
                            case 1:
                                tag.start = ContextCompat.getColor(context, R.color.white);
                                tag.end = R.drawable.hollow_circular_bead_brown;
                                break;
                            case 2:
                                tag.start = ContextCompat.getColor(context, R.color.white);
                                tag.end = R.drawable.hollow_circular_bead_gray;
                                break;
                        }
                    default:
                }
                tags.add(tag);
            }
            binding.tags.setTags(tags);
        } else {
            binding.tags.setTags(new ArrayList());
        }
        binding.subtitleText.setText(data.getDesc());

        // The footer shows for any nonzero is_new value, not only for 1.
        binding.footerText.setVisibility(data.is_new() == 0 ? View.GONE : View.VISIBLE);

        //排行
        if (data.getPosition() < 3) {
            binding.image.setVisibility(View.VISIBLE);
            binding.text.setVisibility(View.GONE);
        } else {
            binding.image.setVisibility(View.GONE);
            binding.text.setVisibility(View.VISIBLE);
        }

        switch (data.getPosition()) {
            case 0:
                binding.image.setImageResource(R.drawable.gold_medal);
                break;
            case 1:
                binding.image.setImageResource(R.drawable.silver_medal);

                break;
            case 2:
                binding.image.setImageResource(R.drawable.copper_medal);

                break;
            default:
                // The rank is position + 1, padded to two digits: position 3 gives "04", position
                // 8 gives "09" and position 9 gives "10".
                binding.text.setText((data.getPosition() + 1 < 10)
                        ? "0" + (data.getPosition() + 1) :
                        String.valueOf(data.getPosition() + 1));
                break;
        }
        binding.root.setOnClickListener(new BannerClickListener2(this, binding, data, position));
    }

    /**
     * Set at construction and read on every bind to choose the card colors and the tag scheme.
     */
    public final int style;

    @NotNull
    @Override
    public TagItemBinding inflateBinding(@NotNull LayoutInflater inflater, @NotNull final ViewGroup parent, boolean attachToRoot) {
        final TagItemBinding binding = TagItemBinding.inflate(inflater, parent, attachToRoot);
        return binding;
    }

    @NotNull
    @Override
    public TagItemBinding bindView(@NotNull View view) {
        TagItemBinding binding = TagItemBinding.bind(view);
        return binding;
    }
}
