/*
 * Fills a comic card's tag view from a list of category strings, giving every tag the accent color
 * and the ic_gt drawable. It also stores the tag view's width in the shared ComicAdapter field, as
 * long as that field is still 0.
 */
package app.ui.adapter;

import androidx.core.content.ContextCompat;

import com.quadevik.comic.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.TagCardBinding;
import app.tag.model.TagItem;

public final class TagsUpdater implements Runnable {
    public final List items;
    public final ComicAdapter state;
    public final TagCardBinding holder;

    @Override
    public void run() {
        // getWidth returns 0 until the view has been laid out; in that case the cached value stays
        // 0 and is tried again on a later run.
        if (state.tagWidth == 0)
            state.tagWidth = holder.tags.getWidth();
        List<TagItem> infos = new ArrayList<>();
        for (int i = 0, size = items.size(); i < size; i++) {
            // Each item must be a String, or this cast throws.
            TagItem item = new TagItem((String) items.get(i));
            item.start = ContextCompat.getColor(state.context, R.color.colorAccent);
            item.end = R.drawable.ic_gt;
            infos.add(item);
        }
        holder.tags.setTags(infos);
    }

    public TagsUpdater(List items, ComicAdapter state, TagCardBinding holder) {
        super();
        this.items = items;
        this.state = state;
        this.holder = holder;
    }
}
