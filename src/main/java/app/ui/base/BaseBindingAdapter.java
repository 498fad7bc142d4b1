/*
 * RecyclerView adapter base for ViewBinding rows: subclasses inflate a binding per row, recover
 * the binding from a row view, and fill it with one item. Each row is held by an OaidTimeLog built
 * around its binding's root view. The item list is edited through setItems, addItems and
 * clearItems, which send the matching change notices. The listener field is read at click time by
 * ItemClickListener.
 */
package app.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBindingAdapter<B extends ViewBinding, T> extends RecyclerView.Adapter<OaidTimeLog> {
    public List<T> items;
    public OnItemClickListener<B, T> listener;
    public Context context;


    // Bit 2 of flags means no list was given and an empty one is used.
    public BaseBindingAdapter(Context context, List list, int flags) {
        List<T> lists;
        // With that flag clear, the caller's list is used as is, so later edits here change the
        // caller's list too.
        if ((flags & 2) != 0) {
            lists = new ArrayList<>();
        } else {
            lists = list;
        }
        this.context = context;
        items = lists;
    }


    public abstract B inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent);

    public abstract B bindView(View itemView);

    public abstract void bindItem(B binding, T item, int position);


    public interface OnItemClickListener<B, T> {
        void onItemClick(View v, B binding, T item, int position);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<? extends T> lists) {
        items.clear();
        items.addAll(lists);
        notifyDataSetChanged();
    }

    /**
     * The inserted range starts at the old size: 5 items plus 3 new ones notifies positions 5 to
     * 7.
     */
    public void addItems(List<? extends T> lists) {
        int s = getItemCount();
        items.addAll(lists);
        notifyItemRangeInserted(s, lists.size());
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }




    @Override
    public OaidTimeLog onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflateBinding(inflater,parent, false).getRoot();
        return new OaidTimeLog(root);
    }

    @Override
    public void onBindViewHolder(OaidTimeLog holder, int position) {
        View view = holder.itemView;
        // The binding is not kept on the holder; bindView recovers it from the row view on every
        // bind.
        B binding = bindView(view);
        T item = items.get(position);
        bindItem(binding, item, position);
    }


}
