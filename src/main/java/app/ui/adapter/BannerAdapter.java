/*
 * Shares TagCardAdapter's card layout and bindCard, and adds only BannerInfo's fields and tag
 * list.
 */
package app.ui.adapter;

import android.content.Context;

import com.quadevik.comic.mvvm.model.bean.BannerInfo;

import java.util.ArrayList;
import java.util.List;

import app.tag.model.TagItem;
import app.ui.binding.TagCardBinding;

/**
 * Cover cards of a recommend strip: cover, title, description, update badge and category tags; a tap goes to the
 * item listener through BannerHolderClickListener.
 */
public final class BannerAdapter extends TagCardAdapter<BannerInfo> {

    public BannerAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(TagCardBinding binding, BannerInfo item, int position) {
        // Any nonzero is_new shows the update badge.
        bindCard(binding, item.getThumb(), item.getTitle(), item.getDesc(), item.is_new() != 0);
        // A fresh list is built on every bind, so a recycled card never keeps the previous item's
        // tags; null categories give an empty tag row.
        List<TagItem> tags = new ArrayList<>();
        if (item.getCategories() != null) {
            for (String category : item.getCategories()) {
                tags.add(new TagItem(category));
            }
        }
        binding.tags.setTags(tags);
        // The listener is replaced on every bind and captures this item and position.
        binding.body.setOnClickListener(new BannerHolderClickListener(this, binding, item, position));
    }
}
