/*
 * Extends TagCardAdapter with a layout chosen by layoutType through layoutId. Tag binding is
 * deferred through a post to the tag row.
 */
package app.ui.adapter;

import android.content.Context;

import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.Comic;

import app.ui.binding.TagCardBinding;

/**
 * A list of comics as cards: cover, title, description, update mark and category tags (laid out by TagsUpdater
 * once the tag row has its width); a tap goes to the item listener through ComicClickListener2.
 */
public final class ComicAdapter extends TagCardAdapter<Comic> {
    /** 1: one card a row (the free list). */
    public int layoutType;
    /** Width of the tag row, measured once. */
    public int tagWidth;

    public ComicAdapter(Context context) {
        super(context);
    }

    @Override
    int layoutId() {
        // Only 1 gives the single-card layout; every other value, including the default 0, gives
        // the tag card.
        return layoutType == 1 ? R.layout.item_comic_card : R.layout.item_tag_card;
    }

    @Override
    public void bindItem(TagCardBinding binding, Comic item, int position) {
        bindCard(binding, item.getvThumb(), item.getTitle(), item.getDescribe(), item.isNew() != 0);
        if (item.getCategories() != null) {
            // Posting defers TagsUpdater to the tag row's message queue instead of running it
            // during bind.
            binding.tags.post(new TagsUpdater(item.getCategories(), this, binding));
        } else {
            // Without categories the tags are cleared at once, so a recycled card shows none of
            // its old tags.
            binding.tags.setTags(null);
        }
        // A new listener on every bind captures this item and position.
        binding.body.setOnClickListener(new ComicClickListener2(this, binding, item, position));
    }
}
