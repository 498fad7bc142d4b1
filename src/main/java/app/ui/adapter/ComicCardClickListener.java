/*
 * Handles a click on a search-result card. It records the click with ClickTracker, then hands the
 * view, binding, comic and position to the SearchResultAdapter's item listener, looked up when the
 * click happens.
 */
package app.ui.adapter;

import android.view.View;

import com.quadevik.comic.mvvm.model.bean.Comic;

import app.ui.binding.TagCardBinding2;
import app.ui.base.BaseBindingAdapter;
import app.track.core.click.ClickTracker;

public final
class ComicCardClickListener implements View.OnClickListener {
    public ComicCardClickListener(SearchResultAdapter adapter, TagCardBinding2 holder, Comic comic, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.comic = comic;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Tracking runs before the null check, so a click is recorded even when no listener is
        // set.
        ClickTracker.track(v);
        BaseBindingAdapter.OnItemClickListener<TagCardBinding2, Comic> itemClickListener = adapter.listener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, holder, comic, position);
        }
    }

    public final SearchResultAdapter adapter;
    public final TagCardBinding2 holder;
    public final Comic comic;
    public final int position;
}
