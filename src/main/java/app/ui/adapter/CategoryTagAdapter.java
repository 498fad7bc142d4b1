/*
 * Shows home category labels as plain strings with one highlighted choice. setItems replaces the
 * data, fills checkedStates with one false flag per label and puts selectedPosition back to -1.
 * bindItem styles a label bold in the accent colour when its flag is set, and normal in the tag
 * colour otherwise. selectItem moves the single set flag and redraws the affected rows. Clicks go
 * to an OnLifecycleEvent built with this adapter, the position, the binding and the label.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.base.BaseBindingAdapter;
import app.ui.binding.ImageTitleBinding;
import app.util.StringUtils;
import com.quadevik.comic.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * 首页分类标签
 */
public final class CategoryTagAdapter extends BaseBindingAdapter {

    /**
     * Parallel to the item list: index n holds whether label n is highlighted.
     */
    public final List<Boolean> checkedStates = new ArrayList<>();

    /**
     * -1 means no label is highlighted, until selectItem picks one.
     */
    public int selectedPosition = -1;
    public final Context mContext;

    public CategoryTagAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "mContext");
        this.mContext = context;
    }

    @Override // app.base.adapter.BaseBindingAdapter
    public ViewBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ImageTitleBinding bind = ImageTitleBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemHomeCategoryTagBinding.bind(view)");
        return bind;
    }

    @Override // app.base.adapter.BaseBindingAdapter
    public void setItems(List list) {
        Intrinsics.checkNotNullParameter(list, "lists");
        super.setItems(list);
        this.checkedStates.clear();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            this.checkedStates.add(false);
            iterator.next();
        }
        this.selectedPosition = -1;
    }

    @Override // app.base.adapter.BaseBindingAdapter
    public void bindItem(ViewBinding viewBinding, Object data, int position) {
        ImageTitleBinding binding = (ImageTitleBinding) viewBinding;
        String text = (String) data;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(text, "data");
        TextView textView = binding.titleText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tv");
        textView.setText(text);
        if (this.checkedStates.get(position).booleanValue()) {
            // Style 1 is Typeface.BOLD; the 0 in the other branch is Typeface.NORMAL.
            binding.titleText.setTypeface(Typeface.defaultFromStyle(1));
            binding.titleText.setTextColor(ContextCompat.getColor(this.mContext, R.color.main_accent));
            ImageView imageView = binding.iconImage;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.iv");
            // The icon is set GONE in both branches, so only the text style and colour mark the
            // selection.
            imageView.setVisibility(View.GONE);
        } else {
            binding.titleText.setTypeface(Typeface.defaultFromStyle(0));
            binding.titleText.setTextColor(ContextCompat.getColor(this.mContext, R.color.tag_normal));
            ImageView iconView = binding.iconImage;
            Intrinsics.checkNotNullExpressionValue(iconView, "binding.iv");
            iconView.setVisibility(View.GONE);
        }
        binding.contentLayout.setOnClickListener(new OnLifecycleEvent(this, position, binding, text));
    }

    @Override // app.base.adapter.BaseBindingAdapter
    public ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // The view is inflated unattached and is added to the parent only when attachToRoot is
        // true.
        View view = StringUtils.inflateView(layoutInflater, "inflater", viewGroup, "parent", R.layout.item_home_category_tag, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        ImageTitleBinding bind = ImageTitleBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemHomeCategoryTagBindi…er, parent, attachToRoot)");
        return bind;
    }

    public final void selectItem(int i) {
        // Re-selecting the current row does nothing. Example: with selectedPosition 0,
        // selectItem(2) clears flag 0, redraws row 0, sets flag 2, redraws row 2 and stores 2; a
        // second selectItem(2) returns at once.
        if (i < getItemCount() && i != this.selectedPosition) {
            int previous = this.selectedPosition;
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
