/*
 * Handles a click on a task row's action button. It records the click with ClickTracker, then
 * passes the view, binding, task item and position to the TaskItemAdapter's current item listener,
 * if one is set.
 */
package app.ui.adapter;

import android.view.View;

import com.quadevik.comic.mvvm.model.bean.Task;

import app.ui.binding.ItemTaskBinding;
import app.ui.base.BaseBindingAdapter;
import app.track.core.click.ClickTracker;

public final
class TaskItemClickListener implements View.OnClickListener {
    public TaskItemClickListener(TaskItemAdapter adapter, ItemTaskBinding binding, Task.Item item, int position) {
        this.adapter = adapter;
        this.binding = binding;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ClickTracker.track(v);
        BaseBindingAdapter.OnItemClickListener<ItemTaskBinding, Task.Item> itemClickListener = adapter.listener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, binding, item, position);
        }
    }

    /**
     * All four fields are fixed at bind time, and each bind in TaskItemAdapter creates a new
     * listener.
     */
    public final TaskItemAdapter adapter;
    public final ItemTaskBinding binding;
    public final Task.Item item;
    public final int position;
}
