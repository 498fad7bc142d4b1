/*
 * Keeps the checkout state (channels, selected item and coupon) in plain fields. The inner
 * PayPopupView reads these fields when it refreshes and again when its confirm button is tapped,
 * so the latest values always apply. The caller sets items, selected and couponAmount, then calls
 * payPopupView.refresh() to show the sheet. Confirm passes the chosen channel's type and the
 * item's id to onPayAction, and the outer refresh() only dismisses the sheet.
 */
package app.dialog.pay

import android.app.Activity
import android.view.Gravity
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.imagepicker.DialogHelper
import app.track.core.click.ClickTracker
import app.ui.adapter.CashierDeskAdapter
import app.ui.base.BaseBindingAdapter
import com.quadevik.comic.R
import com.quadevik.comic.mvvm.model.bean.CheckoutCounter
import com.quadevik.comic.mvvm.model.bean.PayItem
import java.math.BigDecimal

/**
 * The checkout of a pay screen: the pay item (selected) less the coupon, and the checkout channels (items) to pay it
 * with. Paying hands the channel's type and the item's id to onPayAction (mode, id, miniAppId, path).
 */
class PayView(val activity: Activity) {
    var items: List<CheckoutCounter> = emptyList()
    var selected: PayItem? = null
    /**
     * Subtracted from the item price each time the sheet refreshes.
     */
    var couponAmount = 0
    var onPayAction: ((Int, String, String?, String?) -> Unit)? = null

    /** The checkout sheet; its refresh() shows it with the current item, coupon and channels. */
    var payPopupView: PayPopupView? = PayPopupView()

    /** The pay action is taken: the checkout sheet closes. */
    fun refresh() {
        payPopupView?.dialog?.dismiss()
    }

    inner class PayPopupView {
        private val view = activity.layoutInflater.inflate(R.layout.dialog_pay, null, false)
        private val adapter = CashierDeskAdapter(activity)
        val dialog: DialogHelper = DialogHelper(activity, view, Gravity.BOTTOM).setSize(true, false).apply()

        init {
            val channels = view.findViewById<RecyclerView>(R.id.rv_channel)
            channels.layoutManager = LinearLayoutManager(activity)
            channels.adapter = adapter
            // A row tap only moves the selection; payment waits for the confirm button.
            adapter.listener = BaseBindingAdapter.OnItemClickListener<Any?, Any?> { _, _, _, position -> adapter.selectItem(position) }
            view.findViewById<TextView>(R.id.tv_pay_confirm).setOnClickListener {
                ClickTracker.track(it)
                val item = selected
                // getOrNull turns an out-of-range selection, such as one over an empty channel
                // list, into a no-op instead of a crash.
                val channel = items.getOrNull(adapter.selectedPosition)
                if (item != null && channel != null) {
                    // miniAppId and path are always null from this sheet.
                    onPayAction?.invoke(channel.type.toInt(), item.id, null, null)
                }
            }
        }

        fun refresh() {
            // Without a selected item, refresh does nothing and the sheet is not shown.
            val item = selected ?: return
            adapter.setItems(items)
            // Every refresh resets the selection to the first channel.
            adapter.selectItem(0)
            // The price has a floor of 0.01, so price 6 with coupon 10 shows 0.01 instead of -4.
            val price = BigDecimal(item.price).subtract(BigDecimal(couponAmount)).max(BigDecimal("0.01"))
            // toPlainString keeps exponent notation out of the label.
            view.findViewById<TextView>(R.id.tv_pay_title).text = "${item.title}  ¥${price.toPlainString()}"
            if (!dialog.isShowing) dialog.show()
        }
    }
}
