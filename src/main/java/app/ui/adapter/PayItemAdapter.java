package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.PayItem;

import app.ui.base.BaseBindingAdapter;
import app.ui.binding.TripleInfoBinding;

/**
 * VIP items in a row (the reader's unlock panel): name, price, original price and the lines under
 * them; the chosen one (selectedPosition) stands out. Three items fill the screen's width.
 */
public final class PayItemAdapter extends BaseBindingAdapter<TripleInfoBinding, PayItem> {
    public int selectedPosition;

    public PayItemAdapter(Activity activity) {
        super(activity, null, 2);
    }

    @Override
    public TripleInfoBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_svip_pay, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return TripleInfoBinding.bind(view);
    }

    @Override
    public TripleInfoBinding bindView(View itemView) {
        return TripleInfoBinding.bind(itemView);
    }

    @Override
    public void bindItem(TripleInfoBinding binding, PayItem item, int position) {
        binding.secondText.setText(item.getTitle());
        binding.thirdText.setText(item.getPrice());
        binding.titleText.setText(item.getOriginalPrice());
        binding.firstText.setText(item.getSub_title_b());
        binding.countText.setText(item.getCenter_info());
        binding.dividerView.setBackgroundColor(ContextCompat.getColor(context,
                position == selectedPosition ? R.color.pay_item_selected : R.color.pay_item_normal));
        binding.root.setOnClickListener(new PayItemClickListener(this, binding, item, position));
        binding.root.post(new SvipItemWidthTask(this, binding, position));
    }
}
