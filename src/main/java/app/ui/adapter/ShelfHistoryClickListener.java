/*
 * One click handler serves two adapters. Each public constructor passes its adapter's own check
 * list, and that list is held by reference. onClick reads the adapter's edit flag. When editing,
 * it flips the row's entry in the shared list and rebinds the row; otherwise it opens
 * ComicDetailsActivity with the comic id. The adapter's listener is called in both cases.
 */
package app.ui.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.mvvm.model.bean.Comic;
import com.quadevik.comic.mvvm.model.bean.dto.DtoComicHistory;
import com.quadevik.comic.mvvm.view.activity.ComicDetailsActivity;

import java.util.List;

import app.track.core.click.ClickTracker;
import app.ui.base.BaseBindingAdapter;
import app.ui.binding.CardItemBinding;
import app.ui.binding.OrderItemBinding;
import app.util2.ActivityNavigator;

/**
 * Click on a shelf row (a history row or a favourite): opens the comic's details, or while editing
 * toggles the row's check mark; then tells the adapter's item listener.
 */
public final class ShelfHistoryClickListener implements View.OnClickListener {
    public final BaseBindingAdapter adapter;
    public final Object item;
    public final String comicId;
    public final int position;
    public final ViewBinding binding;
    /**
     * This is the adapter's own list passed by reference, so a flip made here is what the adapter
     * reads when it binds the row again.
     */
    private final List<Boolean> checks;

    public ShelfHistoryClickListener(ShelfHistoryAdapter adapter, DtoComicHistory history, int position,
                                     CardItemBinding binding) {
        this(adapter, history, history.getComicId(), position, binding, adapter.checkedStates);
    }

    public ShelfHistoryClickListener(ShelfAdapter adapter, OrderItemBinding binding, Comic comic, int position) {
        this(adapter, comic, comic.getId(), position, binding, adapter.selection);
    }

    private ShelfHistoryClickListener(BaseBindingAdapter adapter, Object item, String comicId, int position,
                                      ViewBinding binding, List<Boolean> checks) {
        this.adapter = adapter;
        this.item = item;
        this.comicId = comicId;
        this.position = position;
        this.binding = binding;
        this.checks = checks;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View view) {
        ClickTracker.track(view);
        // Only the two public constructors reach the private one, so adapter is always a
        // ShelfAdapter or a ShelfHistoryAdapter, and the cast in the second branch holds.
        if (adapter instanceof ShelfAdapter ? ((ShelfAdapter) adapter).editMode : ((ShelfHistoryAdapter) adapter).editing) {
            checks.set(position, !checks.get(position));
            // Rebinds only this row, so its check mark shows the new value.
            adapter.notifyItemChanged(position);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", comicId);
            ActivityNavigator.startActivityWithBundle(ComicDetailsActivity.class, bundle);
        }
        // Called after the flip or the navigation in both modes. It is skipped when no listener is
        // set.
        BaseBindingAdapter.OnItemClickListener listener = adapter.listener;
        if (listener != null) {
            listener.onItemClick(view, binding, item, position);
        }
    }
}
