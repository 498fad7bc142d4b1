/*
 * Shows a centered, non-cancelable dialog with two buttons and a close icon. Its texts, layout and
 * click actions depend on type: 0 picks a sex and loads a reward ad, 1 reopens the dialog as type
 * 2 with the chosen sex, and 2 either opens BlindBoxResultDialog or loads a reward ad chosen from
 * boxType. Creating an instance builds and shows the dialog at once through setUp. Button clicks
 * record the choice in bundle and boxType, and the companion's onConfirm reads them to start
 * NoteActivity or, for type 2, to open BlindBoxResultDialog.
 */
package app.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.DialogBlindBox2Binding
import app.imagepicker.DialogHelper
import app.util2.ActivityNavigator
import app.track.core.click.ClickTracker
import app.helper.AdLoader
import app.pay.Analytics
import app.util.StringUtils
import com.quadevik.comic.R
import com.quadevik.comic.mvvm.view.activity.NoteActivity
import org.json.JSONObject

/**
 * boxType may come in null for type 0 or 1, since a button click assigns it there; type 2 relies
 * on the value passed in.
 */
class NoteChoiceDialog(
    val activity: Activity,
    private val type: Int,
    private var boxType: Int?
) {
    /**
     * Both lateinit fields are assigned in setUp, which the init block runs, so they are set
     * before any click listener can fire.
     */
    private lateinit var dialog: DialogHelper
    private lateinit var binding: DialogBlindBox2Binding
    /**
     * Holds the sex (1 or 2) and put (1 on the type 0 path, 2 on the type 2 path) values that
     * onConfirm passes to NoteActivity when type is not 2.
     */
    private val bundle = Bundle()
    private val sexKey = "sex"
    private val putKey = "put"

    init {
        setUp()
    }

    private fun setUp() {
        binding = DialogBlindBox2Binding.inflate(activity.layoutInflater)

        dialog = DialogHelper(activity, binding.root, Gravity.CENTER).apply {
            setSize(true, false)
            setCancelable(false)
            cancelOnTouchOutside = false
            apply()
        }

        // tvBoy always stands for sex 1, whatever the type.
        binding.tvBoy.setOnClickListener {
            ClickTracker.track(it)
            bundle.putInt(sexKey, 1)
            val sex = 1
            when (type) {
                0 -> {
                    boxType = sex
                    Analytics.track("createNoteClick", JSONObject(mapOf("createNoteClick" to boxType.toString())))
                    bundle.putInt(putKey, 1)
                    // The same dialog instance goes with ad type 25 to AdDismissCallback, so its
                    // bundle and boxType stay reachable after the dismiss below.
                    loadRewardAd(this, 25)
                }
                1 -> {
                    boxType = sex
                    // Opens a new dialog of type 2 carrying the chosen sex as boxType, while this
                    // one is dismissed below.
                    NoteChoiceDialog(activity, 2, boxType)
                }
                2 -> {
                    bundle.putInt(putKey, 2)
                    // Unlike the tvGirl branch, this opens BlindBoxResultDialog in mode 1 straight
                    // away, with no ad and with boxType left as passed in.
                    BlindBoxResultDialog(activity, 1, boxType)
                    Analytics.track("payOneMoneyClick", JSONObject(mapOf("payOneMoneyClick" to boxType.toString())))
                }
            }
            // Dismissal runs after every branch, including a type outside 0 to 2, where nothing
            // else happens.
            dialog.dismiss()
        }

        binding.tvGirl.setOnClickListener {
            ClickTracker.track(it)
            bundle.putInt(sexKey, 2)
            val sex = 2
            when (type) {
                0 -> {
                    boxType = sex
                    Analytics.track("createNoteClick", JSONObject(mapOf("createNoteClick" to boxType.toString())))
                    bundle.putInt(putKey, 1)
                    loadRewardAd(this, 26)
                }
                1 -> {
                    boxType = sex
                    NoteChoiceDialog(activity, 2, boxType)
                }
                2 -> {
                    Analytics.track("watchAdOpenBoxClick", JSONObject(mapOf("watchAdOpenBoxClick" to boxType.toString())))
                    bundle.putInt(putKey, 2)
                    // Maps the sex given to this type 2 dialog to an ad type: boxType 1 gives 25,
                    // 2 gives 26, and null or any other value gives 0.
                    val adType = when (boxType) {
                        1 -> 25
                        2 -> 26
                        else -> 0
                    }
                    loadRewardAd(this, adType)
                }
            }
            dialog.dismiss()
        }

        // Closing only dismisses the dialog: no ad loads, onConfirm is not reached and the bundle
        // is left as it was.
        binding.ivClose.setOnClickListener {
            ClickTracker.track(it)
            dialog.dismiss()
        }

        // Each type sets its own bottom margin for tvBoy and its own texts, and only type 0 hides
        // tvSubTitle.
        when (type) {
            0 -> {
                Analytics.track("createNoteSexDialogShow", JSONObject(mapOf("createNoteSexDialogShow" to "showSuccess")))
                val params = binding.tvBoy.layoutParams as ConstraintLayout.LayoutParams
                // Turns dp into pixels, so at density 2.0 this gives 180 px.
                params.bottomMargin = (90 * activity.resources.displayMetrics.density).toInt()
                binding.tvBoy.layoutParams = params
                binding.tvSubTitle.visibility = View.GONE

                // Each label is the string resource passed through StringUtils.format with "lf".
                binding.tvTitle.text = activity.getString(R.string.create_note_sex_1)
                    ?.let { StringUtils.format(it, "lf") } ?: ""
                binding.tvGirl.text = activity.getString(R.string.create_note_sex_2)
                    ?.let { StringUtils.format(it, "lf") } ?: ""
                binding.tvBoy.text = activity.getString(R.string.create_note_sex_3)
                    ?.let { StringUtils.format(it, "lf") } ?: ""
            }
            1 -> {
                Analytics.track("createNoteSuccessDialogShow", JSONObject(mapOf("createNoteSuccessDialogShow" to boxType.toString())))
                val params = binding.tvBoy.layoutParams as ConstraintLayout.LayoutParams
                // toInt truncates the result, so at density 2.75 the margin is 115.5 rounded down
                // to 115 px.
                params.bottomMargin = (42 * activity.resources.displayMetrics.density).toInt()
                binding.tvBoy.layoutParams = params
                binding.tvSubTitle.visibility = View.VISIBLE

                binding.tvSubTitle.text = activity.getString(R.string.create_note_success_4)
                    ?.let { StringUtils.format(it, "lf") } ?: ""
                binding.tvTitle.text = activity.getString(R.string.create_note_success_1)
                    ?.let { StringUtils.format(it, "lf") } ?: ""
                binding.tvGirl.text = activity.getString(R.string.create_note_success_2)
                    ?.let { StringUtils.format(it, "lf") } ?: ""
                binding.tvBoy.text = activity.getString(R.string.create_note_success_3)
                    ?.let { StringUtils.format(it, "lf") } ?: ""
            }
            2 -> {
                Analytics.track("openBoxDialogShow", JSONObject(mapOf("openBoxDialogShow" to boxType.toString())))
                val params = binding.tvBoy.layoutParams as ConstraintLayout.LayoutParams
                params.bottomMargin = (42 * activity.resources.displayMetrics.density).toInt()
                binding.tvBoy.layoutParams = params
                binding.tvSubTitle.visibility = View.VISIBLE
                binding.tvGirl.text = activity.getString(R.string.open_box_dialog)
                    ?.let { StringUtils.format(it, "lf") } ?: ""
                binding.tvBoy.text = activity.getString(R.string.open_box_dialog_1)
                    ?.let { StringUtils.format(it, "lf") } ?: ""
                // Title and subtitle follow the sex passed in; any other boxType leaves them as
                // the layout supplies them.
                when (boxType) {
                    1 -> {
                        binding.tvTitle.text = activity.getString(R.string.vip_dialog_title_1)
                            ?.let { StringUtils.format(it, "lf") } ?: ""
                        binding.tvSubTitle.text = activity.getString(R.string.blind_box_result_title)
                            ?.let { StringUtils.format(it, "lf") } ?: ""
                    }
                    2 -> {
                        binding.tvTitle.text = activity.getString(R.string.blind_box_get_item)
                            ?.let { StringUtils.format(it, "lf") } ?: ""
                        binding.tvSubTitle.text = activity.getString(R.string.blind_box_get_item_1)
                            ?.let { StringUtils.format(it, "lf") } ?: ""
                    }
                }
            }
        }

        // The guard keeps show from being called on a dialog that is already on screen.
        if (!dialog.isShowing) dialog.show()
    }

    companion object {
        /**
         * Gives AdDismissCallback both the dialog and the ad type, which ties the ad's outcome
         * back to this instance.
         */
        fun loadRewardAd(dialog: NoteChoiceDialog, adType: Int) {
            AdLoader.loadRewardAd(dialog.activity, adType, AdDismissCallback(dialog, adType))
        }

        /**
         * For type 0 or 1 this starts NoteActivity with the bundle the clicks filled; for type 2
         * it opens BlindBoxResultDialog in mode 2 with the stored boxType.
         */
        fun onConfirm(dialog: NoteChoiceDialog) {
            if (dialog.type != 2) {
                ActivityNavigator.startActivityWithBundle(NoteActivity::class.java, dialog.bundle)
            } else {
                BlindBoxResultDialog(dialog.activity, 2, dialog.boxType)
            }
        }
    }
}
