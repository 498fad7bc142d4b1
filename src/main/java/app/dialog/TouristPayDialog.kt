package app.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import app.imagepicker.DialogHelper
import app.track.core.click.ClickTracker
import com.quadevik.comic.R

/**
 * Asks a tourist who is about to pay whether to log in first: "continue" (R.id.button) or "log in"
 * (R.id.dialogPayLogin) goes to onAction.
 */
class TouristPayDialog(activity: Activity) {
    var onAction: ((View) -> Unit)? = null
    var dialog: DialogHelper? = null

    init {
        val view = activity.layoutInflater.inflate(R.layout.dialog_tourist_pay, null, false)
        val click = View.OnClickListener {
            ClickTracker.track(it)
            onAction?.invoke(it)
        }
        view.findViewById<View>(R.id.button).setOnClickListener(click)
        view.findViewById<View>(R.id.dialogPayLogin).setOnClickListener(click)
        dialog = DialogHelper(activity, view, Gravity.CENTER).apply()
        dialog?.show()
    }
}
