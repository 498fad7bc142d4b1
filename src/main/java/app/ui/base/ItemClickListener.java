/*
 * Click handler for one adapter row that keeps the row's binding, item and position as they were
 * when the handler was built.
 */
package app.ui.base;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.track.core.click.ClickTracker;

public final class ItemClickListener implements View.OnClickListener {
    public final BaseBindingAdapter adapter;
    public final ViewBinding binding;
    public final Object item;
    public final int position;

    public ItemClickListener(BaseBindingAdapter adapter, ViewBinding binding, Object item, int position) {

        this.adapter = adapter;
        this.binding = binding;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ClickTracker.track(v);
        // The adapter's listener is read at click time, so a listener set after this handler was
        // made still gets the click. The click is tracked even when there is no listener.
        BaseBindingAdapter.OnItemClickListener listener = adapter.listener;
        if (listener != null) {
            listener.onItemClick(v, binding, item, position);
        }
    }
}
