/*
 * Uses each item's layout id as its view type, so onCreateViewHolder inflates exactly that layout
 * and recycled holders only go to items with the same layout. On every bind the item itself
 * receives the holder and context, builds a binding from the row view and fills it, so the row's
 * state lives in the item objects rather than in the holder.
 */
package app.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BaseDataItem;
import app.ui.base.OaidTimeLog;

/**
 * List of data items of several row kinds: each item names its layout (the view type), makes its
 * binding from the row view and fills it in initView.
 */
public class BaseListAdapter extends RecyclerView.Adapter<OaidTimeLog> {
    public final Context context;
    public final List<BaseDataItem> items;

    // Bit 2 of flags means no list was given and an empty one is used.
    @SuppressWarnings("unchecked")
    public BaseListAdapter(Context context, List list, int flags) {
        this.context = context;
        // When the flag is not set, a given list is used itself, not copied, so setItems and the
        // caller share and change one list.
        this.items = (flags & 2) != 0 || list == null ? new ArrayList<>() : list;
    }

    @SuppressWarnings("unchecked")
    public void setItems(List<?> list) {
        items.clear();
        items.addAll((List<BaseDataItem>) list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayoutId();
    }

    @Override
    public OaidTimeLog onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OaidTimeLog(LayoutInflater.from(context).inflate(viewType, parent, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(OaidTimeLog holder, int position) {
        BaseDataItem item = items.get(position);
        item.host = holder;
        item.context = context;
        // The binding is made again on each bind because the same item may land in a different
        // recycled row view than last time.
        item.binding = item.createBinding(holder.itemView);
        item.initView();
    }
}
