package app.ui.adapter;

import android.os.Bundle;
import android.view.View;

import com.quadevik.comic.mvvm.model.bean.Comic;
import com.quadevik.comic.mvvm.view.activity.ComicDetailsActivity;

import app.track.core.click.ClickTracker;
import app.ui.base.BaseBindingAdapter;
import app.ui.binding.OrderItemBinding;
import app.util2.ActivityNavigator;

/**
 * Click on a favourite: opens its details, or in edit mode toggles its check mark; then tells the
 * adapter's item listener.
 */
public final class ShelfItemClickListener implements View.OnClickListener {
    public final ShelfAdapter adapter;
    public final OrderItemBinding binding;
    public final Comic comic;
    public final int position;

    public ShelfItemClickListener(ShelfAdapter adapter, OrderItemBinding binding, Comic comic, int position) {
        this.adapter = adapter;
        this.binding = binding;
        this.comic = comic;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ClickTracker.track(view);
        if (adapter.editMode) {
            adapter.selection.set(position, !adapter.selection.get(position));
            adapter.notifyItemChanged(position);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", comic.getId());
            ActivityNavigator.startActivityWithBundle(ComicDetailsActivity.class, bundle);
        }
        BaseBindingAdapter.OnItemClickListener<OrderItemBinding, Comic> listener = adapter.listener;
        if (listener != null) {
            listener.onItemClick(view, binding, comic, position);
        }
    }
}
