/*
 * Asks the user to type a four-character code a second time and, when it matches the password
 * passed in through the launching Intent, sends it on through the view-model obtained in initView.
 * Each text change recomputes codeComplete and restyles the hint view, enabling it only at exactly
 * four characters. Tapping hint compares the input with the stored password and either calls
 * onResult(1, password) or shows a mismatch toast. The answer comes back in onCount, which posts
 * two bus events; the second carries code 135, which this activity's own onEvent handles by
 * finishing.
 */
package com.quadevik.comic.mvvm.view.activity

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import app.ui.binding.VerifyCodeBinding
import app.comic.api.IntStringCallback
import app.comic.api.IntegerCallback
import app.util.StringUtils
import app.util2.ToastUtils
import com.quadevik.comic.app.App
import com.app.comic.mvvm.viewmodel.PasswordViewModel
import app.model.ErrorEvent
import app.ui.base.BaseActivity
import app.base.NoteViewModel
import com.quadevik.comic.R
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.widget.VerifyCodeView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PrivacyPasswordReconfirmActivity : BaseActivity<VerifyCodeBinding>(), IntegerCallback {
    private var presenter: IntStringCallback? = null
    private var codeComplete = false
    private var password: String? = null

    override fun bindListeners() {
        (binding as VerifyCodeBinding).icon.setOnClickListener(this)
        (binding as VerifyCodeBinding).codeInput.setOnTextChangeListener(object : VerifyCodeView.OnTextChangeListener {
            override fun onTextChange(s: String) {
                // Only a length of exactly 4 counts as complete; any other length, including an
                // input cleared back to empty, restyles and disables the button again.
                codeComplete = s.length == 4
                if (codeComplete) {
                    with(binding as VerifyCodeBinding) {
                        hint.setBackgroundResource(R.drawable.btn_orange_round)
                        hint.setTextColor(ContextCompat.getColor(this@PrivacyPasswordReconfirmActivity, R.color.pure_white))
                        hint.setEnabled(true)
                    }
                } else {
                    with(binding as VerifyCodeBinding) {
                        hint.setBackgroundResource(R.drawable.confirm_disabled)
                        hint.setTextColor(ContextCompat.getColor(this@PrivacyPasswordReconfirmActivity, R.color.text_disabled))
                        hint.setEnabled(false)
                    }
                }
            }
        })
        (binding as VerifyCodeBinding).hint.setOnClickListener(this)
    }

    override fun initView() {
        val fl = (binding as VerifyCodeBinding).container
        // pad below the status bar, -1 when its height is not available
        val identifier = getResources().getIdentifier("status_bar_height", "dimen", "android")
        fl.setPadding(0, if (identifier > 0) getResources().getDimensionPixelSize(identifier) else -1, 0, 0)
        setLightStatusBar(true)
        val et = (binding as VerifyCodeBinding).codeInput
        // The field is made focusable and given focus before showSoftInput, because the input
        // method only shows a keyboard for a focused view.
        et.setFocusable(true)
        et.setFocusableInTouchMode(true)
        val imm =
            et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        et.requestFocus()
        imm.showSoftInput(et, 0)
        val bundle = getIntent().getExtras()
        if (bundle != null) {
            // Stays null when the Intent has no extras or no "password" key, and then every tap on
            // hint falls through to the mismatch toast.
            password = bundle.getString("password")
        }
        // Held only as IntStringCallback, so this screen reaches the view-model only through
        // onResult.
        presenter = NoteViewModel.get(this, PasswordViewModel::class.java)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ErrorEvent<Any?>) {
        when (event.code) {
            // 135 is the code onCount posts after success, so the screen closes on its own success
            // event; every other code is ignored.
            135 -> finish()
        }
    }

    override fun onCount(bean: Bean<Int?>) {
        // Only code 200 with data exactly 1 counts as success; code 200 with data 0 or null posts
        // nothing and the screen stays open.
        if (bean.code == 200 && bean.data == 1) {
            val event = ErrorEvent<Boolean?>(132, true)
            EventBus.getDefault().post(event)
            val close = ErrorEvent<Int?>(135, 1)
            EventBus.getDefault().post(close)
        }
    }

    override fun onError(e: Throwable) {
    }

    override fun onClick(v: View) {
        when (v.getId()) {
            R.id.icon -> {
                finish()
                return
            }
            R.id.hint -> {
                // Needs a non-null password equal to the typed text: with password "1234", typing
                // "1234" calls onResult(1, "1234"), while "1243" shows the toast.
                if (password != null && password == (binding as VerifyCodeBinding).codeInput.getText()) {
                    presenter?.onResult(1, password.toString())
                } else {
                    ToastUtils.show(App.getAppContext(), StringUtils.format(getString(R.string.password_mismatch), "lf"))
                    return
                }
            }

            else -> return
        }
    }

    override fun createBinding(): VerifyCodeBinding {
        return VerifyCodeBinding.inflate(getLayoutInflater())
    }
}
