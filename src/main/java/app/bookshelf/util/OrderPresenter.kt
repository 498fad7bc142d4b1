/*
 * Both payment channels go through the private pay. It marks the presenter busy, runs the payment
 * block on the io scheduler, and then, on the main thread, clears the flag and posts the result,
 * whether the block returned or threw.
 */
package app.bookshelf.util

import android.app.Activity
import app.comic.core.config.AppConfig
import app.model.ErrorEvent
import app.util.ContextHelper
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * Pays an order of the comic server through its channel: WeChat (onOrderResult) or Alipay (onOrderStarted). When the
 * payment app answers, ErrorEvent(133, paid) tells the screens, which then ask the server for the order's state: only
 * the server's order decides what the user has.
 */
class OrderPresenter(val activity: Activity) {
    /** A payment is on its way to the payment app and back. */
    private var paying = false

    fun isAvailable(): Boolean = !paying

    fun canPay(): Boolean = isAvailable() && !activity.isFinishing

    /** WeChat pays the prepaid order. */
    fun onOrderResult(order: String) = pay {
        val req = PayReq()
        req.appId = AppConfig.WX_APP_ID
        req.prepayId = order
        req.packageValue = "Sign=WXPay"
        // PayReq takes seconds, so the millisecond clock is divided by 1000: 123456 ms gives
        // "123".
        req.timeStamp = (System.currentTimeMillis() / 1000).toString()
        // For WeChat, the value posted as paid is what sendReq returns, that is whether the
        // request was handed to WeChat, not how the payment ended.
        WXAPIFactory.createWXAPI(activity, AppConfig.WX_APP_ID, false).sendReq(req)
    }

    /** Alipay pays the order. */
    fun onOrderStarted(order: String) = pay { PayTask(activity).payV2(order, true)["resultStatus"] == "9000" }

    /** Channels without a payment app here (types 5, 7): the order is left unpaid. */
    fun onOrderFailed(order: String) = ContextHelper.showToast("暂不支持该支付方式")

    /** Mini-program channels (types 11, 16) pay without an order of the server; none is offered here. */
    fun pay(id: String, payType: String, miniAppId: String?, path: String?) = ContextHelper.showToast("暂不支持该支付方式")

    private fun pay(payment: () -> Boolean) {
        // pay does not check paying itself, so isAvailable and canPay are where callers learn that
        // a payment is already running.
        paying = true
        Observable.fromCallable(payment).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ paid -> answered(paid) }, { answered(false) })
    }

    private fun answered(paid: Boolean) {
        paying = false
        EventBus.getDefault().post(ErrorEvent(133, paid))
    }
}
