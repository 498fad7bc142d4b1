/*
 * Reports a click on one pay-item row of a VipPayItemAdapter to that adapter's
 * OnItemClickListener, passing the clicked view, the row's DetailPanelBinding, its PayItem and its
 * position. The adapter, binding and item are held as Object and cast only inside onClick, so a
 * wrong type surfaces as a ClassCastException on the click. Types 0, 1 and 2 take identical steps.
 */
package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseBindingAdapter;
import app.ui.adapter.VipPayItemAdapter;
import app.ui.binding.DetailPanelBinding;
import com.quadevik.comic.mvvm.model.bean.PayItem;
import app.track.core.click.ClickTracker;

// Passes the clicked pay item and its position to the adapter's item listener.
public final class PayItemClickListener implements View.OnClickListener {
    public final Object holder;
    public final Object item;
    public final int type;
    /**
     * The position is fixed when the listener is created, so it is the row's index at that moment
     * and is not updated if the list shifts afterwards.
     */
    public final int position;
    public final Object binding;
    public PayItemClickListener(int type, int position, Object holder, Object binding, Object item) {
        this.type = type;
        this.position = position;
        this.holder = holder;
        this.binding = binding;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                ClickTracker.track(view);
                // The listener is looked up on each click, so setting or replacing it on the
                // adapter after binding takes effect; when it is null the click is only tracked.
                BaseBindingAdapter.OnItemClickListener<ViewBinding, Object> listener = ((VipPayItemAdapter) this.holder).listener;
                if (listener != null) {
                    listener.onItemClick(view, (DetailPanelBinding) this.binding, (PayItem) this.item, position);
                }
                break;
            }
            case 1: {
                ClickTracker.track(view);
                BaseBindingAdapter.OnItemClickListener<ViewBinding, Object> listener = ((VipPayItemAdapter) this.holder).listener;
                if (listener != null) {
                    listener.onItemClick(view, (DetailPanelBinding) this.binding, (PayItem) this.item, position);
                }
                break;
            }
            case 2: {
                ClickTracker.track(view);
                BaseBindingAdapter.OnItemClickListener<ViewBinding, Object> listener = ((VipPayItemAdapter) this.holder).listener;
                if (listener != null) {
                    listener.onItemClick(view, (DetailPanelBinding) this.binding, (PayItem) this.item, position);
                }
                break;
            }
            default:
                // Any type other than 0 to 2 throws a NullPointerException via throw null.
                throw null;
        }
    }
}
