/*
 * Handles a click on a cashier-desk row. It records the click with ClickTracker, then passes the
 * view, binding, counter and row position to whatever item listener the CashierDeskAdapter holds
 * when the click happens.
 */
package app.ui.adapter;

import android.view.View;

import com.quadevik.comic.mvvm.model.bean.CheckoutCounter;

import app.ui.binding.ThreeIconBinding;
import app.ui.base.BaseBindingAdapter;
import app.track.core.click.ClickTracker;

public final
class CheckoutCounterClickListener implements View.OnClickListener {
    public CheckoutCounterClickListener(CashierDeskAdapter adapter, ThreeIconBinding holder, CheckoutCounter counter, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.counter = counter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ClickTracker.track(v);
        // The listener is read from the adapter on each click, so one set after binding still
        // receives clicks; with none set, only the tracking happens.
        BaseBindingAdapter.OnItemClickListener<ThreeIconBinding, CheckoutCounter> itemClickListener = adapter.listener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, holder, counter, position);
        }
    }

    public final CashierDeskAdapter adapter;
    public final ThreeIconBinding holder;
    public final CheckoutCounter counter;
    public final int position;
}
