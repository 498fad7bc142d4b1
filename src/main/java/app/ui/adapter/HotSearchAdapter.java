/*
 * Inflates its own row layout and binds it as a ListItemTextBinding. Each bind sets the title and
 * attaches a fresh ItemClickListener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.BannerInfo;

import app.ui.base.BaseBindingAdapter;
import app.ui.base.ItemClickListener;
import app.ui.binding.ListItemTextBinding;

/**
 * The hot search words (each item's title); a tap goes to the item listener.
 */
public final class HotSearchAdapter extends BaseBindingAdapter<ListItemTextBinding, BannerInfo> {

    public HotSearchAdapter(Context context) {
        super(context, null, 2);
    }

    @Override
    public ListItemTextBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is always inflated unattached and added by hand only when asked, so the binding
        // is made from the same view either way.
        View view = inflater.inflate(R.layout.item_hot_search, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ListItemTextBinding.bind(view);
    }

    @Override
    public ListItemTextBinding bindView(View itemView) {
        return ListItemTextBinding.bind(itemView);
    }

    @Override
    public void bindItem(ListItemTextBinding binding, BannerInfo item, int position) {
        binding.textView.setText(item.getTitle());
        // The listener captures this binding, item and position at bind time, and a rebind
        // replaces it.
        binding.getRoot().setOnClickListener(new ItemClickListener(this, binding, item, position));
    }
}
