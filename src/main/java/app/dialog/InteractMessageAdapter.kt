/*
 * A non-cancelable message dialog whose text depends on type: 0 shows the membership string and
 * any other value the payment-success one. Confirming dismisses it and then calls onRetry if set.
 * Creating it does not show it; show must be called separately.
 */
package app.dialog

import android.app.Activity
import android.view.Gravity
import app.imagepicker.DialogHelper
import app.track.core.click.ClickTracker
import app.ui.binding.DialogMessageBinding
import com.quadevik.comic.R

/**
 * Told after a paid order (type 0: membership is open); confirming runs onRetry.
 */
class InteractMessageAdapter(activity: Activity, type: Int) {
    private val binding = DialogMessageBinding.inflate(activity.layoutInflater)
    var onRetry: (() -> Unit)? = null
    private val dialog = DialogHelper(activity, binding.root, Gravity.CENTER).setSize(true, false).setCancelable(false).apply()

    init {
        binding.tvMessage.setText(if (type == 0) R.string.vip_opened else R.string.pay_success)
        binding.tvConfirm.setOnClickListener {
            ClickTracker.track(it)
            dialog.dismiss()
            onRetry?.invoke()
        }
    }

    fun show() = dialog.show()
}
