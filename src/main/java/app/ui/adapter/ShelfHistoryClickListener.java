package app.ui.adapter;

import android.os.Bundle;
import android.view.View;

import com.quadevik.comic.mvvm.model.bean.dto.DtoComicHistory;
import com.quadevik.comic.mvvm.view.activity.ComicDetailsActivity;

import app.track.core.click.ClickTracker;
import app.ui.base.BaseBindingAdapter;
import app.ui.binding.CardItemBinding;
import app.util2.ActivityNavigator;

/**
 * Click on a history row: opens the comic's details, or while editing toggles the row's check
 * mark; then tells the adapter's item listener.
 */
public final class ShelfHistoryClickListener implements View.OnClickListener {
    public final ShelfHistoryAdapter adapter;
    public final DtoComicHistory history;
    public final int position;
    public final CardItemBinding binding;

    public ShelfHistoryClickListener(ShelfHistoryAdapter adapter, DtoComicHistory history, int position,
                                     CardItemBinding binding) {
        this.adapter = adapter;
        this.history = history;
        this.position = position;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        ClickTracker.track(view);
        if (adapter.editing) {
            adapter.checkedStates.set(position, !adapter.checkedStates.get(position));
            adapter.notifyItemChanged(position);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", history.getComicId());
            ActivityNavigator.startActivityWithBundle(ComicDetailsActivity.class, bundle);
        }
        BaseBindingAdapter.OnItemClickListener<CardItemBinding, DtoComicHistory> listener = adapter.listener;
        if (listener != null) {
            listener.onItemClick(view, binding, history, position);
        }
    }
}
