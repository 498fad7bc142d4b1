/*
 * Runs a reimbursement request screen: users with no profile or with isvip equal to 1 get a
 * non-cancelable dialog, and all other users get their VIP usage loaded, their reading history
 * listed, and a form with reason and phone inputs. Text watchers on the two inputs set two
 * validity flags, and updateSubmitButton combines them to style and enable the submit control. A
 * soft-keyboard detector records the keyboard height, and scrollToFocusedView uses it to slide
 * springLayout up so the focused input stays visible. The model's callbacks fill in the usage
 * time, or on a 200 response clear the form, open the success screen and close this one.
 */
package com.quadevik.comic.mvvm.view.activity

import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.quadevik.comic.mvvm.model.bean.VipUseBean
import com.quadevik.comic.mvvm.model.bean.dto.DtoComicHistory
import com.quadevik.comic.mvvm.model.bean.dto.DtoComicHistoryDao
import com.kwad.sdk.R
import com.melvitix.tools.bean.Bean

import kotlin.jvm.internal.Ref

import app.comic.details.callbacks.ExpandTextListener
import app.comic.details.callbacks.ReimburseCloseListener
import app.comic.main.mvvm.view.listener.HistoryCloseListener
import app.ui.SoftKeyboardDetector
import app.comic.api.VipUseCallback
import app.viewmodel.VipViewModel
import app.ui.binding.EditDialogBinding
import app.ui.binding.FrameBinding2
import app.ui.binding.TextCardBinding
import app.comic.core.config.AppConfig
import core.app.main.data.db.DbHolder
import app.imagepicker.DialogHelper
import app.ui.base.BaseActivity
import app.base.NoteViewModel
import app.util2.ActivityNavigator
import app.utils.ClickGuard
import app.track.core.click.ClickTracker
import app.util.ContextHelper

class ReimburseActivity : BaseActivity<EditDialogBinding>(), VipUseCallback {
    /**
     * Fills textB only for a 200 response whose data carries vipUsedTime. Any other code leaves
     * the text unchanged.
     */
    override fun onVipUse(bean: Bean<VipUseBean>) {
        if (bean.code == 200) {
            binding.textB.text = bean.data?.vipUsedTime
        }
    }

    /**
     * On a 200 response the inputs are cleared before navigating, and finish() removes this screen
     * from the back stack. Any other code keeps the form as it is.
     */
    override fun onSuccess(bean: Bean<Any>) {

        if (bean.code == 200) {
            binding.inputB.setText("")
            binding.inputA.setText("")
            ActivityNavigator.startActivity(SubmitSuccessActivity::class.java)
            finish()
        }
    }

    /**
     * Assigned only in the non-VIP branch of initView, so it stays uninitialized while the
     * blocking dialog is shown.
     */
    lateinit var vipUseModel: VipViewModel

    /**
     * Every request failure shows the same generic toast, whatever the Throwable was.
     */
    public override fun onError(e: Throwable) {
        ContextHelper.showToast("网络不稳定，请稍后再试")
    }

    override fun createBinding(): EditDialogBinding {
        return EditDialogBinding.inflate(layoutInflater)
    }

    /**
     * Holds zero while no keyboard is visible; scrollToFocusedView does nothing at zero.
     */
    var keyboardHeight = 0 //键盘高度
    var vipDialog: DialogHelper? = null
    var historyDialog: DialogHelper? = null
    private var historyBinding: FrameBinding2? = null
    /**
     * Each flag is written only by its input's watcher, and updateSubmitButton needs both to be
     * true.
     */
    var reasonValid = false
    var phoneValid = false

    override fun bindListeners() {
        binding.titleText.setOnClickListener(this)
        //报销原因输入框
        binding.inputA.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Counts raw characters, including spaces, so 12 typed characters show "12-30字".
                binding.textA.text = s.toString().length.toString() + "-30字"
                // A reason is valid from 8 characters on, so 7 characters is invalid and 8 is
                // valid. A null or empty text counts as invalid.
                reasonValid = !(s == null || s.isEmpty() || s.toString().length < 8)
                updateSubmitButton(this@ReimburseActivity)
            }
        })
        binding.inputB.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A phone entry is valid from 5 characters on, with no check on its format.
                phoneValid = !(s == null || s.isEmpty() || s.toString().length < 5)
                updateSubmitButton(this@ReimburseActivity)
            }
        })
        // A touch outside springLayout drops focus from inputB first, or otherwise from inputA,
        // and hides the keyboard only if the input method is active.
        binding.springLayout.setOnOutOfBoundsListener {

            if (binding.inputB.isFocused) {
                binding.inputB.clearFocus()
                val imm = binding.inputB.context
                    .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                if (imm.isActive) imm.hideSoftInputFromWindow(binding.inputB.windowToken, 0)
            } else if (binding.inputA.isFocused) {
                binding.inputA.clearFocus()
                val imm = binding.inputA.context
                    .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                if (imm.isActive) imm.hideSoftInputFromWindow(binding.inputA.windowToken, 0)
            }
        }
        binding.inputB.onFocusChangeListener = View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
            ClickTracker.track(v)
            // When focus arrives before the keyboard opens, keyboardHeight is still 0 and nothing
            // moves. The keyboard-shown callback then repeats the scroll.
            if (hasFocus) scrollToFocusedView(this, v)
        }
        binding.inputA.onFocusChangeListener = View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
            ClickTracker.track(v)
            if (hasFocus) scrollToFocusedView(this, v)
        }
        val detector = SoftKeyboardDetector(this, binding.root)
        detector.addListener(object : SoftKeyboardDetector.KeyboardStateListener {
            override fun onKeyboardShown(keyboardHeight: Int) {
                // The qualifier is needed because the parameter shadows the field. The height must
                // be stored before scrolling, or scrollToFocusedView would return early.
                this@ReimburseActivity.keyboardHeight = keyboardHeight
                var focusedView: View? = null
                if (binding.inputB.isFocused) {
                    focusedView = binding.inputB
                } else if (binding.inputA.isFocused) {
                    focusedView = binding.inputA
                }
                scrollToFocusedView(this@ReimburseActivity, focusedView)
            }

            override fun onKeyboardHidden() {
                // No parameter shadows the field here, so this resets the activity's height. It is
                // reset before the layout animates back to zero offset.
                keyboardHeight = 0
                binding.springLayout.animate().translationY(0f).start()
            }
        })
    }

    override fun initView() {
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        // Pads the top by the system status bar height so content starts below it. If that
        // dimension is not found, the padding is -1.
        binding.frameLayout.setPadding(0, if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else -1, 0, 0)
        setLightStatusBar(true)
        val userInfo = AppConfig.userInfo
        // A missing user or isvip equal to 1 takes the dialog path, which skips loading the view
        // model and the history.
        if (userInfo == null || userInfo.isvip == 1) {
            // The dialog is built once and kept in vipDialog. Its close image is wired to
            // ReimburseCloseListener.
            if (vipDialog == null) {
                val binding = TextCardBinding.inflate(layoutInflater)
                val dialog =
                    DialogHelper(this, binding.getRoot() as FrameLayout, Gravity.CENTER)
                dialog.setSize(true, false)
                dialog.setCancelable(false)
                dialog.cancelOnTouchOutside = false
                dialog.apply()
                vipDialog = dialog
                binding.imageView15.setOnClickListener(ReimburseCloseListener(this))

            }
            // Shows the dialog only when it is hidden, so repeated initView calls do not stack it.
            if (!vipDialog!!.isShowing) vipDialog!!.show()
        } else {
            vipUseModel = NoteViewModel.get(this, VipViewModel::class.java)
            vipUseModel.getVipUse()
            binding.textC.text = AppConfig.userInfo?.username
            var list: MutableList<DtoComicHistory>? = null
            try {
                // Selects history rows whose Uid is the current uid or empty, newest UpdateTime
                // first. A throw here leaves list null.
                list = DbHolder.daoSession!!.getDtoComicHistoryDao().queryBuilder().whereOr(
                    DtoComicHistoryDao.Properties.Uid
                        .eq(AppConfig.uid), DtoComicHistoryDao.Properties.Uid
                        .eq("")
                )
                    .orderDesc(DtoComicHistoryDao.Properties.UpdateTime).build().list()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            val comicLabelNames = ArrayList<String>()
            if (list != null && !list.isEmpty()) {
                for (item in list) {
                    comicLabelNames.add(item.name)
                }
            }
            // The default joinToString separator gives "A, B" for two names. An empty or failed
            // query yields an empty quote.
            val joinedNames = comicLabelNames.joinToString { it }
            val resultString = "您已阅读“$joinedNames”"
            val start = Ref.IntRef()
            start.element = 0
            // The view shows the trimmed text, but ExpandTextListener receives the untrimmed
            // string and an IntRef starting at 0.
            binding.textD.text = resultString.trim()
            binding.textD.getViewTreeObserver()
                .addOnPreDrawListener(ExpandTextListener(this, start, resultString))
        }
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.textView) {//提交报销申请
            // The submit request is skipped entirely when ClickGuard.canClick() is false.
            if (!ClickGuard.canClick()) return
            val phone = binding.inputB.text.toString().trim()
            val reason = binding.inputA.text.toString().trim()
            // Sends the trimmed inputs, and the result arrives through onSuccess or onError.
            vipUseModel.applyReimburse(phone, reason)
        } else if (id == R.id.iv_back) {
            finish()
        }
    }

    companion object {


        /**
         * 根据当前输入状态更新提交按钮
         */
        private fun updateSubmitButton(activity: ReimburseActivity) {
            // Either invalid flag switches to the disabled drawable and color and makes the view
            // non-clickable. Both flags valid restores the enabled look.
            if (!activity.phoneValid || !activity.reasonValid) {
                activity.binding.titleText.setBackgroundResource(com.quadevik.comic.R.drawable.submit_disabled)
                activity.binding.titleText.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        com.quadevik.comic.R.color.text_disabled
                    )
                )
                activity.binding.titleText.setClickable(false)
            } else {
                activity.binding.titleText.setBackgroundResource(com.quadevik.comic.R.drawable.submit_enabled)
                activity.binding.titleText.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        com.quadevik.comic.R.color.pure_white
                    )
                )
                activity.binding.titleText.setClickable(true)
            }
        }

        /**
         * 平移布局，使获得焦点的输入框不被键盘遮挡
         */
        private fun scrollToFocusedView(activity: ReimburseActivity, focusedView: View?) {
            // Returns early while the keyboard is hidden or nothing is focused.
            if (activity.keyboardHeight <= 0 || focusedView == null) return
            val location = IntArray(2)
            focusedView.getLocationOnScreen(location)
            val editY = location[1]
            val editH = focusedView.height

            // 当前 translationY 值
            val translationY = activity.binding.springLayout.translationY

            // 根据 translationY 调整目标坐标，确保计算正确
            val visibleBottom = editY - translationY + editH
            val rootHeight = activity.binding.root.height
            // The comment above means the on-screen Y minus the current translation gives the
            // input's untranslated position. For example, with root 2000, edit top 1500, height
            // 100 and translation 0, visibleBottom is 1600 and offset is 400. A 700 keyboard then
            // gives needOffset 300.
            val offset = rootHeight - visibleBottom
            val keyboardHeight = activity.keyboardHeight
            val needOffset = keyboardHeight - offset
            // 偏移量大于 0 时上移，否则复位
            var targetTranslationY = if (needOffset > 0) -needOffset else 0f
            activity.binding.springLayout.animate()
                .translationY(targetTranslationY.toFloat())
                .setInterpolator(DecelerateInterpolator())
                .start()
        }

        /**
         * Reuses one cached binding and one dialog across calls, refreshing only the title and
         * close listener each time.
         */
        fun showHistoryDialog(activity: ReimburseActivity, message: String) {
            val spannableString = SpannableString(message)
            // Bolds everything from index 4 to the end, so the message must be at least 4
            // characters long.
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                4, message.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            val binding = activity.historyBinding
                ?: FrameBinding2.inflate(activity.layoutInflater).also { activity.historyBinding = it }
            if (activity.historyDialog == null) {
                activity.historyDialog = DialogHelper(
                    activity,
                    binding.root as FrameLayout,
                    Gravity.CENTER
                )
                activity.historyDialog!!.setSize(true, false)
                activity.historyDialog!!.apply()
            }
            binding.titleText.text = spannableString
            binding.image.setOnClickListener(HistoryCloseListener(activity))
            // Shows the dialog only when it is not already showing, so repeat calls just update
            // the visible text.
            if (!activity.historyDialog!!.isShowing) activity.historyDialog!!.show()
        }
    }
}
