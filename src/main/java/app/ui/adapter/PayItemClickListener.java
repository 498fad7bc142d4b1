/*
 * Records a click on a payment item with ClickTracker and forwards the view, binding, PayItem and
 * position to the PayItemAdapter's item listener when it is not null.
 */
package app.ui.adapter;

import android.view.View;

import com.quadevik.comic.mvvm.model.bean.PayItem;

import app.ui.binding.TripleInfoBinding;
import app.ui.base.BaseBindingAdapter;
import app.track.core.click.ClickTracker;

public final
class PayItemClickListener implements View.OnClickListener {
    public PayItemClickListener(PayItemAdapter adapter, TripleInfoBinding holder, PayItem item, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ClickTracker.track(v);
        BaseBindingAdapter.OnItemClickListener<TripleInfoBinding, PayItem> itemClickListener = adapter.listener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, holder, item, position);
        }
    }

    /**
     * All four values are captured at construction, so the listener reports the item and position
     * from the bind that created it.
     */
    public final PayItemAdapter adapter;
    public final TripleInfoBinding holder;
    public final PayItem item;
    public final int position;
}
