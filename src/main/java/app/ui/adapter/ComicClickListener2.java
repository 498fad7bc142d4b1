/*
 * Click handler for a comic row. It records the click with ClickTracker, then passes the view, row
 * binding, comic and position to the adapter's item listener. When no listener is set, it does
 * nothing more.
 */
package app.ui.adapter;

import android.view.View;

import com.quadevik.comic.mvvm.model.bean.Comic;

import app.track.core.click.ClickTracker;
import app.ui.base.BaseBindingAdapter;
import app.ui.binding.TagCardBinding;

public final class ComicClickListener2 implements View.OnClickListener {
    public final ComicAdapter adapter;
    public final TagCardBinding holder;
    public final Comic comic;
    public final int position;

    public ComicClickListener2(ComicAdapter interactMessageFragment, TagCardBinding tagCardBinding, Comic comic, int i) {
        this.adapter = interactMessageFragment;
        this.holder = tagCardBinding;
        this.comic = comic;
        this.position = i;
    }
    @Override
    public final void onClick(View view) {
        ClickTracker.track(view);
        // The listener is read at click time, so one registered after the row was bound still gets
        // the click.
        BaseBindingAdapter.OnItemClickListener<TagCardBinding, Comic> onItemClickListener = this.adapter.listener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, this.holder, this.comic, this.position);
        }
    }
}
