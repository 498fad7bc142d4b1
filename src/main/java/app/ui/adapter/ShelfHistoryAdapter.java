/*
 * Binds reading-history rows: the cover, the comic name, the latest chapter and when it was read,
 * with support for an edit mode. setItems rebuilds one false checked flag per entry. bindItem
 * shows the check icon instead of the continue bar while editing is true, and picks the icon's
 * image from the flag at that position. Clicks on the content area go to a history click listener
 * given this adapter, the entry, its position and the binding.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.mvvm.model.bean.dto.DtoComicHistory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.CardItemBinding;
import app.ui.base.BaseBindingAdapter;
import app.util2.DateUtils;
import com.bumptech.glide.Glide;
import com.quadevik.comic.R;
import kotlin.jvm.internal.Intrinsics;

public final class ShelfHistoryAdapter extends BaseBindingAdapter {

    /**
     * Per-position checked flags, index-aligned with the items; bindItem reads them by position,
     * so they must be rebuilt whenever the items change.
     */
    @NotNull
    public final List<Boolean> checkedStates = new ArrayList<>();

    /**
     * Read on each bind, so a row changes mode only when it is rebound.
     */
    public boolean editing;

    public ShelfHistoryAdapter(@NotNull final Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Base items are set before the flags are cleared and refilled, giving exactly one false per
     * entry.
     */
    @Override
    public void setItems(@NotNull final List lists) {
        Intrinsics.checkNotNullParameter(lists, "lists");
        super.setItems(lists);
        checkedStates.clear();
        for (final DtoComicHistory it : (List<DtoComicHistory>) lists) {
            checkedStates.add(false);
        }
    }

    @Override
    public void bindItem(@NotNull final ViewBinding binding, @Nullable final Object data,
        final int position) {
        final CardItemBinding historyBinding = (CardItemBinding) binding;
        final DtoComicHistory history = (DtoComicHistory) data;
        Intrinsics.checkNotNullParameter(historyBinding, "binding");
        Intrinsics.checkNotNullParameter(history, "dtoComicHistory");
        Glide.with(super.context)
            .load(history.getCover())
            .placeholder(R.mipmap.default_cover)
            .into(historyBinding.cover);
        historyBinding.subtitle.setText(history.getName());
        historyBinding.title.setText("最近:" + history.getChapterName());
        final TextView timeView = historyBinding.count;
        timeView.setText(DateUtils.instance.getFriendlyTime(history.getUpdateTime()) + " 看过");
        ImageView checkView;
        LinearLayout continueLayout;
        if (this.editing) {
            checkView = historyBinding.avatar;
            checkView.setVisibility(View.VISIBLE);
            continueLayout = historyBinding.infoBar;
            continueLayout.setVisibility(View.GONE);
        } else {
            checkView = historyBinding.avatar;
            checkView.setVisibility(View.GONE);
            continueLayout = historyBinding.infoBar;
            continueLayout.setVisibility(View.VISIBLE);
        }

        // The check image is set in both modes, so a row keeps its flag's image while hidden and
        // shows it as soon as editing turns on.
        if ((Boolean) this.checkedStates.get(position)) {
            historyBinding.avatar.setImageResource(R.mipmap.ic_checked);
        } else {
            historyBinding.avatar.setImageResource(R.mipmap.ic_unchecked);
        }

        // The listener is rebuilt on every bind, so a click carries this row's entry, position and
        // binding.
        historyBinding.content.setOnClickListener(new ShelfHistoryClickListener(this,
            history,
            position,
            historyBinding));
    }

    /**
     * Inflates the row without attaching it and adds it to the parent only when attachToRoot is
     * set.
     */
    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_shelf_history, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        // 绑定 View
        return CardItemBinding.bind(view);
    }

    @Override
    public ViewBinding bindView(@NotNull final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        final CardItemBinding historyBinding = CardItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(historyBinding, "ItemShelfHistoryBinding.bind(view)");
        return historyBinding;
    }
}
