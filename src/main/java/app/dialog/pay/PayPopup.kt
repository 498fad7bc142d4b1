/*
 * Wraps a centred DialogHelper around a message layout. The confirm button dismisses it, and every
 * dismissal, however it is caused, calls onDismiss if one is set.
 */
package app.dialog.pay

import android.app.Activity
import android.view.Gravity
import app.imagepicker.DialogHelper
import app.track.core.click.ClickTracker
import app.ui.binding.DialogMessageBinding
import com.quadevik.comic.R

/**
 * Shown when the payment app has answered: what the user has depends on the order being paid; closing it runs
 * onDismiss.
 */
class PayPopup(activity: Activity) {
    private val binding = DialogMessageBinding.inflate(activity.layoutInflater)
    /**
     * This is read when the dialog is dismissed, so it can be set after construction.
     */
    var onDismiss: (() -> Unit)? = null
    private val dialog = DialogHelper(activity, binding.root, Gravity.CENTER).setSize(true, false).apply()

    init {
        binding.tvMessage.setText(R.string.pay_returned)
        binding.tvConfirm.setOnClickListener {
            ClickTracker.track(it)
            dialog.dismiss()
        }
        dialog.setOnDismissListener { onDismiss?.invoke() }
    }

    fun show() {
        // The guard keeps repeated calls from showing the dialog a second time while it is
        // visible.
        if (!dialog.isShowing) dialog.show()
    }
}
