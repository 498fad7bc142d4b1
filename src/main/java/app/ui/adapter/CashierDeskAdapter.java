/*
 * Binds a list of CheckoutCounter entries into rows with a single-choice check mark. setItems
 * replaces the data and rebuilds checkedStates with one false flag per item. bindItem shows or
 * hides each row's check icon from that flag. selectItem moves the one true flag and asks the list
 * to redraw the old and new rows. Row clicks go to a CheckoutCounterClickListener built with this
 * adapter, the row binding, the item and its position.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.mvvm.model.bean.CheckoutCounter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.base.BaseBindingAdapter;
import com.quadevik.comic.GlideApp;
import app.ui.binding.ThreeIconBinding;
import app.util.StringUtils;
import com.quadevik.comic.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * 收银台
 */
public final class CashierDeskAdapter extends BaseBindingAdapter {

    /**
     * One flag per item in the same order as the list; bindItem reads it by position, so it must
     * be rebuilt on every setItems.
     */
    public final List<Boolean> checkedStates = new ArrayList<>();

    /**
     * -1 means nothing selected; setItems resets it.
     */
    public int selectedPosition;
    /**
     * Set once in the constructor and used for the Glide image load in bindItem.
     */
    public Context mContext;

    public CashierDeskAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "mContext");
        this.mContext = context;
    }

    @Override // app.base.adapter.BaseBindingAdapter
    public ViewBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Wraps an already inflated row view in a ThreeIconBinding instead of creating a new view.
        ThreeIconBinding bind = ThreeIconBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemCashierDeskBinding.bind(view)");
        return bind;
    }

    @Override // app.base.adapter.BaseBindingAdapter
    public void setItems(List list) {
        Intrinsics.checkNotNullParameter(list, "lists");
        super.setItems(list);
        // Clearing before refilling keeps checkedStates the same length as the new list, so
        // bindItem's get(position) lines up with the new rows.
        this.checkedStates.clear();
        this.selectedPosition = -1;
        // The loop only counts items and never reads them, so three items give [false, false,
        // false].
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            this.checkedStates.add(false);
            iterator.next();
        }
    }

    @Override // app.base.adapter.BaseBindingAdapter
    public void bindItem(ViewBinding viewBinding, Object data, int position) {
        ThreeIconBinding binding = (ThreeIconBinding) viewBinding;
        CheckoutCounter checkoutCounter = (CheckoutCounter) data;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(checkoutCounter, "checkoutCounter");
        // This lookup depends on setItems having run with the list now shown, because that is what
        // gives every position a flag.
        if (this.checkedStates.get(position).booleanValue()) {
            ImageView imageView = binding.firstIcon;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivPayCheckedWx");
            imageView.setVisibility(View.VISIBLE);
        } else {
            ImageView checkedView = binding.firstIcon;
            Intrinsics.checkNotNullExpressionValue(checkedView, "binding.ivPayCheckedWx");
            checkedView.setVisibility(View.INVISIBLE);
        }
        ImageView reduceView = binding.thirdIcon;
        Intrinsics.checkNotNullExpressionValue(reduceView, "binding.reduce");
        // The third icon appears only when the type equals the string "7"; GONE lets other rows
        // close up that space.
        reduceView.setVisibility(Intrinsics.areEqual(checkoutCounter.getType(), "7") ? View.VISIBLE : View.GONE);
        // A failed image load is printed and swallowed, so the name and click listener below are
        // still set for the row.
        try {
            Intrinsics.checkNotNullExpressionValue(GlideApp.with(this.mContext).load(checkoutCounter.getIcon()).into(binding.secondIcon), "GlideApp.with(mContext).…on).into(binding.ivPayWx)");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each literal backslash-n pair in the name becomes a real line break; String.valueOf
        // turns a null name into the text "null".
        String name = StringsKt.replace(String.valueOf(checkoutCounter.getName()), "\\n", "\n", false);
        TextView textView = binding.labelText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvName");
        textView.setText(name);
        binding.contentLayout.setOnClickListener(new CheckoutCounterClickListener(this, binding, checkoutCounter, position));
    }

    @Override // app.base.adapter.BaseBindingAdapter
    public ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        View view = StringUtils.inflateView(layoutInflater, "inflater", viewGroup, "parent", R.layout.item_cashier_desk, viewGroup, false);
        // The view is inflated unattached and is added to the parent here only when attachToRoot
        // is true.
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        ThreeIconBinding bind = ThreeIconBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemCashierDeskBinding.i…er, parent, attachToRoot)");
        return bind;
    }

    /**
     * Positions outside 0..getItemCount()-1 are ignored. Example: with row 1 selected,
     * selectItem(3) clears flag 1 and redraws row 1, then sets flag 3, redraws row 3 and stores 3.
     */
    public final void selectItem(int i) {
        if (i >= 0 && getItemCount() > i) {
            int previous = this.selectedPosition;
            // A negative previous value means no row is checked yet, so there is nothing to clear.
            if (previous >= 0) {
                this.checkedStates.set(previous, false);
                notifyItemChanged(this.selectedPosition);
            }
            this.checkedStates.set(i, true);
            notifyItemChanged(i);
            this.selectedPosition = i;
        }
    }
}
