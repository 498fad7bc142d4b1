/*
 * Keeps one LiveData per purchase step, each made by observed so its value reaches the matching
 * view callback. Each PayApiCallback method fires one PayService call through request and writes
 * the reply into its own LiveData. A failure at any step goes to the same onError. Nothing here
 * orders the steps; the screen decides when each one runs.
 */
package app.comic.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.PayService
import app.base.core.mvvm.BaseViewModel
import app.comic.api.PayApi
import app.comic.api.PayApiCallback
import app.comic.api.PayCallback
import app.ui.base.BaseRepository
import com.melvitix.tools.bean.Bean
import com.quadevik.comic.mvvm.model.bean.PayItem
import com.quadevik.comic.mvvm.model.bean.PayResult

/**
 * The purchase steps of a pay screen: its pay items (pay/list), the checkout channels (order/desk), an order (order/pay)
 * and the state of the user's latest order (pay/orderStatus).
 */
class PayViewModel : BaseViewModel<PayCallback, PayApi>(), PayApiCallback {
    lateinit var payItems: MutableLiveData<Bean<List<PayItem>>>
    lateinit var order: MutableLiveData<Bean<String>>
    lateinit var payUrl: MutableLiveData<Bean<String>>
    lateinit var payResult: MutableLiveData<Bean<PayResult>>

    override fun createState(): BaseRepository {
        // All four are lateinit and exist only after createState has run; a reply set before then
        // would throw.
        payItems = observed { view?.onPayItems(it) }
        order = observed { view?.onOrderCreated(it) }
        payUrl = observed { view?.onPayUrl(it) }
        payResult = observed { view?.onPayResult(it) }
        return PayService()
    }

    override fun onPayItemsReceived(type: Int) =
        request(repository!!.getPayItems(type), { view?.onError(it) }) { payItems.value = it }

    /** Orders the item id for the comic comicId (may be "") through the channel payType. */
    override fun onOrderCreated(comicId: String, payType: Int, id: String) =
        request(repository!!.createOrder(comicId, payType, id), { view?.onError(it) }) { order.value = it }

    override fun onPayUrlReceived(id: String) =
        request(repository!!.getPayUrl(id), { view?.onError(it) }) { payUrl.value = it }

    /**
     * No argument is passed, so this call cannot target a particular order.
     */
    override fun onPayResultQueried() =
        request(repository!!.queryPayResult(), { view?.onError(it) }) { payResult.value = it }
}
