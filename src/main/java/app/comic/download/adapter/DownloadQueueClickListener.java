/*
 * Handles a click on one download-queue card. Outside selection mode it opens DownloadListActivity
 * for the comic; inside selection mode it toggles that card's checked flag in
 * DownloadQueueAdapter. Either way, the adapter's item-click listener, if set, is then called with
 * the card's binding, bean and position.
 */
package app.comic.download.adapter;

import android.os.Bundle;
import android.view.View;

import com.quadevik.comic.mvvm.model.bean.dto.ComicDownloadQueueBean;
import com.quadevik.comic.mvvm.view.activity.DownloadListActivity;

import java.util.List;

import kotlin.jvm.internal.Ref;

import app.track.core.click.ClickTracker;
import app.ui.base.BaseBindingAdapter;
import app.util2.ActivityNavigator;
import app.ui.binding.BookCardBinding;

public final class DownloadQueueClickListener implements View.OnClickListener {
    public final DownloadQueueAdapter adapter;
    public final ComicDownloadQueueBean bean;
    /**
     * Shared with the adapter's bindItem, which filled it before this listener was built.
     */
    public final Ref.IntRef counter;
    public final BookCardBinding binding;

    public final int position;

    public DownloadQueueClickListener(DownloadQueueAdapter downloadQueueAdapter, ComicDownloadQueueBean comicDownloadQueueBean, Ref.IntRef completedCount, int position, BookCardBinding bookCardBinding) {
        this.adapter = downloadQueueAdapter;
        this.bean = comicDownloadQueueBean;
        this.counter = completedCount;
        this.position = position;
        this.binding = bookCardBinding;
    }

    @Override
    public final void onClick(View view) { ClickTracker.track(view);
        if (!this.adapter.selectionMode) {
            Bundle bundle = new Bundle();
            // The completed count is passed as a string under "COMIC_COMPLETE_COUNT", for example
            // "3", next to the work ID under "COMIC_ID".
            bundle.putString("COMIC_ID", this.bean.getWorkId());
            bundle.putString("COMIC_COMPLETE_COUNT", String.valueOf(this.counter.element));
            ActivityNavigator navigator = ActivityNavigator.instance;
            ActivityNavigator.startActivityWithBundle(DownloadListActivity.class, bundle);
        } else {
            // In selection mode a click toggles the item's checked state
            List<Boolean> checkedStates = this.adapter.checkedStates;
            checkedStates.set(this.position, !checkedStates.get(this.position).booleanValue());
            // notifyItemChanged makes the adapter bind this position again, and that rebind swaps
            // the checked and unchecked icons.
            this.adapter.notifyItemChanged(this.position);
        }
        // Runs after the branch in both modes, so in selection mode the listener sees
        // checkedStates already toggled.
        BaseBindingAdapter.OnItemClickListener<BookCardBinding, ComicDownloadQueueBean> onItemClickListener = this.adapter.listener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, this.binding, this.bean, this.position);
        }
    }
}
