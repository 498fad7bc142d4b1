/*
 * Binds each PayItem into an item_pay row. The text fields are filled from the item, the fourth
 * line is wrapped in a strikethrough span, and the divider's colour depends on whether the row's
 * position equals selectedPosition. PayItemClickListener takes the row's clicks. SvipItemWidthTask
 * is posted to the row's queue, and both get the adapter, binding and position.
 */
package app.ui.adapter;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.PayItem;

import app.ui.base.BaseBindingAdapter;
import app.ui.binding.TripleInfoBinding;

/**
 * The pay items of a row, three to a screen width (SvipItemWidthTask): title, price, struck line, subtitle and
 * suggestion; the item at selectedPosition is marked. A tap goes to listener.
 */
public final class PayItemAdapter extends BaseBindingAdapter<TripleInfoBinding, PayItem> {
    /**
     * Compared with a row's position only when that row is bound, so changing it alters no row
     * until the row is bound again. An int field starts at 0, so the first item is marked until
     * this is set.
     */
    public int selectedPosition;

    public PayItemAdapter(Activity activity) {
        super(activity, null, 2);
    }

    @Override
    public TripleInfoBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return TripleInfoBinding.bind(inflater.inflate(R.layout.item_pay, parent, attachToParent));
    }

    @Override
    public TripleInfoBinding bindView(View itemView) {
        return TripleInfoBinding.bind(itemView);
    }

    @Override
    public void bindItem(TripleInfoBinding binding, PayItem item, int position) {
        binding.secondText.setText(item.getTitle());
        binding.thirdText.setText(item.getPrice());
        SpannableString struck = new SpannableString(String.valueOf(item.getSub_title_b()));
        // The span runs from index 0 to the text's length, so the whole line is struck through. On
        // an empty string it covers nothing.
        struck.setSpan(new StrikethroughSpan(), 0, struck.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        binding.titleText.setText(struck);
        binding.firstText.setText(item.getSub_title_c());
        binding.countText.setText(item.getCenter_info());
        binding.dividerView.setBackgroundResource(position == selectedPosition ? R.color.secondary : R.color.vip_item_bg);
        binding.rootView.setOnClickListener(new PayItemClickListener(this, binding, item, position));
        // Posted rather than run directly, so the task runs on a later pass of the view's message
        // queue, after this bind has returned.
        binding.rootView.post(new SvipItemWidthTask(this, binding, position));
    }
}
