/*
 * Binds Comic objects into item_shelf_collection rows. selection holds one Boolean per item and is
 * kept in step with the item list by setItems, addItems and clearItems. bindItem reads editMode
 * and the row's selection entry to show the badge and divider. Row clicks go to
 * ShelfHistoryClickListener, which flips entries in this same selection list.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.quadevik.comic.mvvm.model.bean.Comic;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BaseBindingAdapter;
import app.ui.binding.OrderItemBinding;
import com.quadevik.comic.R;

/**
 * The shelf's favourites grid: cover, title and tags of each followed comic; in edit mode each
 * cover is dimmed and shows its check mark, and a click selects it instead of opening it.
 */
public final class ShelfAdapter extends BaseBindingAdapter {
    /** Parallel to items: index i is the checked state of item i. */
    public final List<Boolean> selection = new ArrayList<>();

    /**
     * Read only when a row is bound, so after it changes the rows have to be bound again to show
     * or hide their check marks.
     */
    public boolean editMode;

    public ShelfAdapter(Context context) {
        super(context, null, 2);
    }

    @Override
    public void setItems(List list) {
        super.setItems(list);
        // After a reset every item starts unchecked. The list must not be null, because it is
        // walked after super.setItems.
        selection.clear();
        for (Object item : list) {
            selection.add(false);
        }
    }

    @Override
    public void addItems(List list) {
        // New items are added unchecked, so selection index i keeps matching item i.
        for (Object item : list) {
            selection.add(false);
        }
        super.addItems(list);
    }

    @Override
    public void clearItems() {
        selection.clear();
        super.clearItems();
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflated detached and then added by hand, so the binding always wraps the row view and
        // not the parent.
        View view = inflater.inflate(com.quadevik.comic.R.layout.item_shelf_collection, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return OrderItemBinding.bind(view);
    }

    @Override
    public ViewBinding bindView(View view) {
        return OrderItemBinding.bind(view);
    }

    @Override
    public void bindItem(ViewBinding viewBinding, Object obj, int position) {
        OrderItemBinding binding = (OrderItemBinding) viewBinding;
        Comic comic = (Comic) obj;
        Glide.with(context).load(comic.getvThumb()).placeholder(R.mipmap.default_cover).into(binding.avatar);
        binding.time.setText(comic.getTitle());
        List<String> categories = comic.getCategories();
        // Categories are joined with spaces, so ["Action", "Comedy"] shows "Action Comedy". A null
        // list shows empty text.
        binding.name.setText(categories == null ? "" : String.join(" ", categories));
        binding.status.setVisibility(comic.isNew() == 0 ? View.GONE : View.VISIBLE);
        binding.badge.setVisibility(editMode ? View.VISIBLE : View.GONE);
        binding.divider.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // selection.get throws if selection has no entry for position, so selection must stay as
        // long as the item list.
        binding.badge.setImageResource(selection.get(position) ? R.mipmap.ic_checked : R.mipmap.ic_unchecked);
        binding.extras.setOnClickListener(new ShelfHistoryClickListener(this, binding, comic, position));
    }
}
