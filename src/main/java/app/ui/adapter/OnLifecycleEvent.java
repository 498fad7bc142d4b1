/*
 * Adapts a CategoryTagAdapter tag click to View.OnClickListener by handing every call to one
 * ItemClickListener that is built once from the tag's data.
 */
package app.ui.adapter;

import android.view.View;

import app.ui.base.ItemClickListener;
import app.ui.binding.ImageTitleBinding;

/**
 * Forwards a tag click of CategoryTagAdapter, with the tag's binding, text and position, to the adapter's item
 * listener (read at click time) through ItemClickListener.
 */
public final class OnLifecycleEvent implements View.OnClickListener {
    private final ItemClickListener click;

    public OnLifecycleEvent(CategoryTagAdapter adapter, int position, ImageTitleBinding binding, String tag) {
        // The position and tag text are fixed here, when the listener is made, and these are what
        // each click reports.
        click = new ItemClickListener(adapter, binding, tag, position);
    }

    @Override
    public void onClick(View view) {
        click.onClick(view);
    }
}
