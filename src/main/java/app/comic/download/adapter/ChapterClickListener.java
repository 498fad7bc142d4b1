/*
 * Forwards a click on one chapter card to the owning ChapterListAdapter's item-click listener,
 * after recording it with ClickTracker. The binding, chapter and position are fixed when this
 * listener is built and are passed through unchanged.
 */
package app.comic.download.adapter;

import android.view.View;

import com.quadevik.comic.mvvm.model.bean.ChapterList;

import app.comic.main.mvvm.view.adapter.download.ChapterListAdapter;
import app.track.core.click.ClickTracker;
import app.ui.base.BaseBindingAdapter;
import app.ui.binding.CardGridBinding;

public final class ChapterClickListener implements View.OnClickListener {
    public final ChapterListAdapter adapter;
    public final CardGridBinding binding;
    public final ChapterList chapter;

    public final int position;

    public ChapterClickListener(ChapterListAdapter downloadChapterAdapter, CardGridBinding cardGridBinding, ChapterList chapterList, int position) {
        this.adapter = downloadChapterAdapter;
        this.binding = cardGridBinding;
        this.chapter = chapterList;
        this.position = position;
    }

    @Override
    public final void onClick(View view) { ClickTracker.track(view);
        // The listener is read from the adapter on each click, so one set after this object was
        // built still receives the call. When it is null, the click is only tracked.
        BaseBindingAdapter.OnItemClickListener<CardGridBinding, ChapterList> onItemClickListener = this.adapter.listener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, this.binding, this.chapter, this.position);
        }
    }
}
