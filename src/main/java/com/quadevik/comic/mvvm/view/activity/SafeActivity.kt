/*
 * Shows whether WeChat, QQ, a mobile number and a password are set on the account, and opens the
 * screens that change them. initView hides the header, obtains a SafeViewModel as
 * AccountActionCallback and calls its onCleared. Results arrive through SafeInfoCallback:
 * onSafeInfoLoaded fills four labels, and the save and update callbacks post event 111 and call
 * onCleared again after code 200. Bus events 106 and 131 pass a string to onCredentialsSet, and
 * 116 calls onCleared. The last loaded SafeInfo is kept, and onClick reads it to choose the next
 * screen.
 */
package com.quadevik.comic.mvvm.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.binding.ListHeaderBinding
import app.comic.api.AccountActionCallback
import app.comic.api.SafeInfoCallback
import app.dialog.ClearCacheDialog
import app.util.StringUtils
import app.util2.ToastUtils
import com.app.comic.mvvm.viewmodel.SafeViewModel
import app.model.ErrorEvent
import app.util2.ActivityNavigator
import app.ui.base.BaseActivity
import app.base.NoteViewModel
import com.quadevik.comic.R
import com.quadevik.comic.app.App
import com.quadevik.comic.mvvm.model.bean.SafeInfo
import com.melvitix.tools.bean.Bean
import com.tencent.tauth.Tencent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SafeActivity : BaseActivity<ListHeaderBinding>(), SafeInfoCallback {
    /**
     * Null until initView assigns it, so the safe calls made before that do nothing.
     */
    private  var presenter: AccountActionCallback? = null
    /**
     * Set only when a load returns code 200 with non-null data; a later failed load keeps the
     * previous value. Every onClick branch except icon and extraLayout checks it before acting.
     */
    private  var safeInfo: SafeInfo? = null

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // result of the QQ login flow
        if (requestCode == 11101) {
            // Only request code 11101 is forwarded, with App.dataSource as the listener; super
            // still runs for every request code.
            Tencent.onActivityResultData(requestCode, resultCode, data, App.dataSource)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun bindListeners() {
        (binding as ListHeaderBinding).ivHeaderIcon.setOnClickListener(this)
        (binding as ListHeaderBinding).downloadLayout.setOnClickListener(this)
        (binding as ListHeaderBinding).favoritesLayout.setOnClickListener(this)
        (binding as ListHeaderBinding).favoritesClickLayout.setOnClickListener(this)
        (binding as ListHeaderBinding).downloadClickLayout.setOnClickListener(this)
        (binding as ListHeaderBinding).historyClickLayout.setOnClickListener(this)
    }

    override fun initView() {
        val fl = (binding as ListHeaderBinding).ivDeleteAll
        // pad below the status bar, -1 when its height is not available
        val identifier = getResources().getIdentifier("status_bar_height", "dimen", "android")
        fl.setPadding(0, if (identifier > 0) getResources().getDimensionPixelSize(identifier) else -1, 0, 0)
        setLightStatusBar(true)
        (binding as ListHeaderBinding).linearHead.setVisibility(View.GONE)
        presenter = NoteViewModel.get(this, SafeViewModel::class.java)
        // This first call runs right after the view-model is obtained; later calls come from
        // successful save and update results and from event 116.
        presenter!!.onCleared()
    }

    /**
     * Success posts event 111 with null data and calls onCleared again; any other code shows the
     * server's message in a toast.
     */
    override fun onSafeInfoSaved(bean: Bean<Any>) {
        if (bean.code == 200) {
            val event = ErrorEvent<Any?>(111, null)
            EventBus.getDefault().post(event)
            presenter?.onCleared()
        } else {
            ToastUtils.show(this, bean.msg)
        }
    }

    /**
     * Handled the same way as onSafeInfoSaved.
     */
    override fun onSafeInfoUpdated(bean: Bean<Any>) {
        if (bean.code == 200) {
            val event = ErrorEvent<Any?>(111, null)
            EventBus.getDefault().post(event)
            presenter?.onCleared()
        } else {
            ToastUtils.show(this, bean.msg)
        }
    }

    override fun onError(e: Throwable) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ErrorEvent<Any?>) {
        // Codes 106 and 131 pass their string as the first or the second argument of
        // onCredentialsSet, with the other argument null; the cast to String throws if a sender
        // posts data of another type.
        when (event.code) {
            106 -> {
                val s = event.data as String
                presenter?.onCredentialsSet(s, null)
            }

            116 -> presenter?.onCleared()

            131 -> {
                val s = event.data as String
                presenter?.onCredentialsSet(null, s)
            }
        }
    }

    override fun onSafeInfoLoaded(bean: Bean<SafeInfo?>) {
        // A code 200 with null data is ignored, so the labels keep their old text and the header
        // stays hidden until a full answer arrives.
        if (bean.code == 200 && bean.data != null) {
            safeInfo = bean.data
            with(binding as ListHeaderBinding) {
                // wechat
                val wechatText: String?
                if ((safeInfo != null) && (safeInfo!!.bindWechat == 1)) {
                    wechatText = StringUtils.format(getString(R.string.bound), "lf")
                } else {
                    wechatText = StringUtils.format(getString(R.string.not_bound), "lf")
                }
                tvHistoryTips.setText(wechatText)
                // qq
                val qqText: String?
                if (safeInfo != null && safeInfo!!.bindQQ == 1) {
                    qqText = StringUtils.format(getString(R.string.bound), "lf")
                } else {
                    qqText = StringUtils.format(getString(R.string.not_bound), "lf")
                }
                tvHeaderTiTle.setText(qqText)
                // mobile
                val mobileText: String?
                if (safeInfo != null && safeInfo!!.bindMobile == 1) {
                    // A bound mobile shows the number itself rather than a fixed label.
                    mobileText = safeInfo!!.mobile
                } else {
                    mobileText = StringUtils.format(getString(R.string.not_bound), "lf")
                }
                tvFavoritesTitle.setText(mobileText)
                // password
                val pwdText: String?
                if (safeInfo != null && safeInfo!!.isPwd == 1) {
                    pwdText = StringUtils.format(getString(R.string.password_set), "lf")
                } else {
                    pwdText = StringUtils.format(getString(R.string.password_not_set), "lf")
                }
                tvDownloadTitle.setText(pwdText)
                // password row only with a bound mobile
                if (safeInfo != null && safeInfo!!.bindMobile == 1) {
                    downloadClickLayout.setVisibility(View.VISIBLE)
                } else {
                    downloadClickLayout.setVisibility(View.GONE)
                }
                // The header is shown only after all four labels are filled.
                linearHead.setVisibility(View.VISIBLE)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.getId()) {
            R.id.icon -> {
                finish()
                return
            }
            R.id.clPassword -> {
                if (safeInfo != null) {
                    // isPwd 0 opens the set-password screen, and 1 opens the change-password
                    // screen with the mobile number in its bundle; any other value does nothing.
                    if (safeInfo!!.isPwd == 0) {
                        ActivityNavigator.startActivity(SafeSetPasswordActivity::class.java)
                    } else if (safeInfo!!.isPwd == 1) {
                        val bundle = Bundle()
                        bundle.putString("mobile", safeInfo?.mobile)
                        ActivityNavigator.startActivityWithBundle(SafeChangePasswordActivity::class.java, bundle)
                    }
                }
            }
            R.id.midLayout -> {
                if (safeInfo != null) {
                    // Only an unbound mobile (0) opens the bind screen; tapping the row with a
                    // bound mobile does nothing.
                    if (safeInfo!!.bindMobile == 0) {
                        ActivityNavigator.startActivity(SafeChangeBindMobileActivity::class.java)
                    }
                }
            }
            R.id.extraLayout -> {
                ActivityNavigator.startActivity(SafeCancelActivity::class.java)
            }
            R.id.topLayout -> {
                if (safeInfo != null) {
                    // With QQ bound, a confirmation dialog is built whose confirm callback calls
                    // onAccountRemoved("qq"); with it unbound (0), the entry screen opens with a
                    // "bindQQ" marker in its bundle.
                    if (safeInfo!!.bindQQ == 1) {
                        val tips = StringUtils.format(getString(R.string.unbind_confirm_prefix), "lf") +
                            "QQ\u5417\uff1f\uff08>\ufe4f<\u3002\uff09"
                        val dlg = ClearCacheDialog(this, tips)
                        dlg.confirmCallback = {
                            presenter?.onAccountRemoved("qq")
                        }
                    } else if (safeInfo!!.bindQQ == 0) {
                        val bundle = Bundle()
                        bundle.putString("bindQQ", "bindQQ")
                        ActivityNavigator.startActivityWithBundle(QQEntryActivity::class.java, bundle)
                    }
                }
            }
        }
    }

    override fun createBinding(): ListHeaderBinding {
        return ListHeaderBinding.inflate(getLayoutInflater())
    }
}
