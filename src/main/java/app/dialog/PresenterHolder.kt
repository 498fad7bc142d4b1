/*
 * Inflates the tourist-pay layout into a centred dialog and shows it at once. Each button gets a
 * HandlerClickListener holding this holder and an index, 0 for R.id.rvProduct and 1 for
 * R.id.tvHistory.
 */
package app.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import app.imagepicker.DialogHelper
import com.quadevik.comic.R
import unnamed.HandlerClickListener

/**
 * Shown to a tourist who is about to pay: continue paying as a tourist (R.id.rvProduct) or log in first
 * (R.id.tvHistory). Either button hands its view to action; the caller closes the dialog.
 */
class PresenterHolder(activity: Activity) {
    /**
     * Null until the caller assigns it, and by then the dialog is already on screen.
     */
    @JvmField
    var action: ((View) -> Unit)? = null

    @JvmField
    val dialog: DialogHelper

    init {
        val view = activity.layoutInflater.inflate(R.layout.dialog_tourist_pay, null, false)
        dialog = DialogHelper(activity, view, Gravity.CENTER).setSize(true, false).apply()
        view.findViewById<View>(R.id.rvProduct).setOnClickListener(HandlerClickListener(0, this))
        view.findViewById<View>(R.id.tvHistory).setOnClickListener(HandlerClickListener(1, this))
        dialog.show()
    }
}
