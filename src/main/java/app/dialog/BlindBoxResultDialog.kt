/*
 * Builds a centred result dialog. Its open button either loads a reward ad first or goes straight
 * to closeAfterAd, and its close icon only dismisses it. closeAfterAd sits in the companion and
 * takes the dialog as an argument, so code outside the instance can end the flow.
 */
package app.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.helper.AdLoader
import app.imagepicker.DialogHelper
import app.track.core.click.ClickTracker
import app.util2.ActivityNavigator
import com.quadevik.comic.R
import com.quadevik.comic.mvvm.view.activity.NoteActivity
import kotlin.jvm.internal.Ref

/**
 * The opened blind box of boxType (the sex the notes are drawn for): its button opens the drawn note (NoteActivity in
 * view mode). Type 2 follows the reward video already watched; type 1 (the 1-yuan choice, which has no order in the
 * app) plays the reward video first (RewardVodAdListener, then closeAfterAd). Shows itself on construction.
 */
class BlindBoxResultDialog(val activity: Activity, private val type: Int, private val boxType: Int?) {
    private val dialog: DialogHelper

    init {
        val view = activity.layoutInflater.inflate(R.layout.dialog_blind_box_result, null, false)
        dialog = DialogHelper(activity, view, Gravity.CENTER).setSize(true, false).apply()
        view.findViewById<View>(R.id.tv_open_note).setOnClickListener {
            ClickTracker.track(it)
            if (type == 1) {
                val adType = Ref.IntRef()
                // Box type 1 maps to ad position 25 and type 2 to 26; a null or any other box type
                // gives 0.
                adType.element = when (boxType) {
                    1 -> 25
                    2 -> 26
                    else -> 0
                }
                // The listener gets this dialog and the same IntRef holding the chosen position.
                AdLoader.loadRewardAd(activity, adType.element, RewardVodAdListener(this, adType))
            } else {
                closeAfterAd(this)
            }
        }
        view.findViewById<View>(R.id.iv_result_close).setOnClickListener {
            ClickTracker.track(it)
            // Closing skips the note entirely: no ad loads and nothing is started.
            dialog.dismiss()
        }
        dialog.show()
    }

    companion object {
        /** Closes the dialog and opens the drawn note. */
        fun closeAfterAd(dialog: BlindBoxResultDialog) {
            // Dismissed before NoteActivity starts, so the dialog is gone when the user comes back
            // from the note.
            dialog.dialog.dismiss()
            val bundle = Bundle()
            // A null boxType is sent as sex 0, and put is fixed at 2 for every caller.
            bundle.putInt("sex", dialog.boxType ?: 0)
            bundle.putInt("put", 2)
            ActivityNavigator.startActivityWithBundle(NoteActivity::class.java, bundle)
        }
    }
}
