package app.ui.adapter;

import android.view.View;

import app.track.core.click.ClickTracker;
import app.ui.base.BaseBindingAdapter;
import app.ui.binding.ImageTitleBinding;

/**
 * Forwards a tag click of CategoryTagAdapter, with the tag's binding, text and position, to the adapter's item
 * listener (read at click time).
 */
public final class OnLifecycleEvent implements View.OnClickListener {
    public final CategoryTagAdapter adapter;
    public final int position;
    public final ImageTitleBinding binding;
    public final String tag;

    public OnLifecycleEvent(CategoryTagAdapter adapter, int position, ImageTitleBinding binding, String tag) {
        this.adapter = adapter;
        this.position = position;
        this.binding = binding;
        this.tag = tag;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View view) {
        ClickTracker.track(view);
        BaseBindingAdapter.OnItemClickListener listener = adapter.listener;
        if (listener != null) {
            listener.onItemClick(view, binding, tag, position);
        }
    }
}
