/*
 * Click handler for a PayItem row. It records the click with ClickTracker. Then, if the
 * WebChromeClientImpl's listener is set, it passes that listener the clicked view and the row
 * binding, item and position captured when the handler was built.
 */
package app.ui.adapter;

import android.view.View;

import com.quadevik.comic.mvvm.model.bean.PayItem;

import app.track.core.click.ClickTracker;
import app.ui.base.BaseBindingAdapter;
import app.ui.binding.ComicItemBinding2;

public final class PayItemClickListener2 implements View.OnClickListener {
    public final WebChromeClientImpl adapter;
    public final ComicItemBinding2 holder;
    public final PayItem item;
    public final int position;

    public PayItemClickListener2(WebChromeClientImpl adapter, ComicItemBinding2 holder, PayItem item, int i) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.position = i;
    }
    @Override
    public final void onClick(View view) {
        ClickTracker.track(view);
        // The listener is read at click time rather than at construction, so whichever listener is
        // current gets the event.
        BaseBindingAdapter.OnItemClickListener<ComicItemBinding2, PayItem> onItemClickListener = this.adapter.listener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, this.holder, this.item, this.position);
        }
    }
}
