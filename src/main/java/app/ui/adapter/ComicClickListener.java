/*
 * Forwards a click on a comic list row to the ComicListAdapter's item listener, passing the view,
 * RatioImageBinding, comic and position, after recording the click with ClickTracker.
 */
package app.ui.adapter;

import android.view.View;

import com.quadevik.comic.mvvm.model.bean.Comic;

import app.ui.binding.RatioImageBinding;
import app.ui.base.BaseBindingAdapter;
import app.track.core.click.ClickTracker;

public final class ComicClickListener implements View.OnClickListener {
    public ComicClickListener(ComicListAdapter adapter, RatioImageBinding holder, Comic comic, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.comic = comic;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ClickTracker.track(v);
        BaseBindingAdapter.OnItemClickListener<RatioImageBinding, Comic> itemClickListener = adapter.listener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, holder, comic, position);
        }
    }

    public final ComicListAdapter adapter;
    public final RatioImageBinding holder;
    public final Comic comic;
    /**
     * This is the position from when the row was bound, and it is passed unchanged even if items
     * later move.
     */
    public final int position;
}
