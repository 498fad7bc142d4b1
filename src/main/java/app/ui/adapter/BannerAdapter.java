package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.BannerInfo;

import java.util.ArrayList;
import java.util.List;

import app.tag.model.TagItem;
import app.ui.base.BaseBindingAdapter;
import app.ui.binding.TagCardBinding;

/**
 * Cover cards of a recommend strip: cover, title, description, update badge and category tags; a tap goes to the
 * item listener through BannerHolderClickListener.
 */
public final class BannerAdapter extends BaseBindingAdapter<TagCardBinding, BannerInfo> {

    public BannerAdapter(Context context) {
        super(context, null, 2);
    }

    @Override
    public TagCardBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_tag_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return TagCardBinding.bind(view);
    }

    @Override
    public TagCardBinding bindView(View itemView) {
        return TagCardBinding.bind(itemView);
    }

    @Override
    public void bindItem(TagCardBinding binding, BannerInfo item, int position) {
        Glide.with(context).load(item.getThumb()).placeholder(R.mipmap.default_cover).into(binding.image);
        binding.count.setText(item.getTitle());
        binding.price.setText(item.getDesc());
        binding.caption.setVisibility(item.is_new() != 0 ? View.VISIBLE : View.GONE);
        List<TagItem> tags = new ArrayList<>();
        if (item.getCategories() != null) {
            for (String category : item.getCategories()) {
                tags.add(new TagItem(category));
            }
        }
        binding.tags.setTags(tags);
        binding.body.setOnClickListener(new BannerHolderClickListener(this, binding, item, position));
    }
}
