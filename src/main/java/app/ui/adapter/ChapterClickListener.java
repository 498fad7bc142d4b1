/*
 * Handles a tap on a catalog row: it tracks the click, then passes the view, row binding, chapter
 * list and position captured at construction to the owning adapter's item listener.
 */
package app.ui.adapter;

import android.view.View;

import app.ui.base.BaseBindingAdapter;
import app.track.core.click.ClickTracker;
import app.ui.binding.CardItemBinding2;

import com.quadevik.comic.mvvm.model.bean.ChapterList;

public final class ChapterClickListener implements View.OnClickListener {

    public final CatalogAdapter owner;
    public final CardItemBinding2 item;
    public final ChapterList chapters;
    public final int position;

    @Override
	public final void onClick(final View it) {
		ClickTracker.track(it);
		// The listener is read from the owner at click time, so a listener set after the row was
		// bound still gets the tap; with none set, only tracking happens.
		BaseBindingAdapter.OnItemClickListener<CardItemBinding2, ChapterList> listener = owner.listener;
		if (listener != null) {
			listener.onItemClick(it, item, chapters, position);
		}
	}

    public ChapterClickListener(final CatalogAdapter owner, final CardItemBinding2 item, final ChapterList chapters, final int position) {
        this.owner = owner;
        this.item = item;
        this.chapters = chapters;
        this.position = position;
    }
}
