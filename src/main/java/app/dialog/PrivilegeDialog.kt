/*
 * Builds a non-cancelable message dialog with fixed joint-membership text and a visible privilege
 * link. The binding is exposed while the dialog is not. Confirming dismisses it and then runs
 * onConfirm if set, and show is a separate call.
 */
package app.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import app.imagepicker.DialogHelper
import app.track.core.click.ClickTracker
import app.ui.binding.DialogMessageBinding
import com.quadevik.comic.R

/**
 * Told after a paid joint membership: membership is open; confirming runs onConfirm.
 */
class PrivilegeDialog(activity: Activity) {
    val binding: DialogMessageBinding = DialogMessageBinding.inflate(activity.layoutInflater)
    var onConfirm: (() -> Unit)? = null
    private val dialog = DialogHelper(activity, binding.root, Gravity.CENTER).setSize(true, false).setCancelable(false).apply()

    init {
        binding.tvMessage.setText(R.string.joint_member_opened)
        // The link is only made visible here; this class sets no click handler on it.
        binding.tvLookPrivilege.visibility = View.VISIBLE
        binding.tvConfirm.setOnClickListener {
            ClickTracker.track(it)
            dialog.dismiss()
            onConfirm?.invoke()
        }
    }

    fun show() = dialog.show()
}
