/*
 * Keeps two LiveData channels, both made by observed in createState. One carries the coupon fetch
 * reply to onCouponList, the other carries the receive reply to onCouponUsed. Each IntCallback
 * method sends one MyCouponService call through request, and failures of either go to the view's
 * onError.
 */
package app.comic.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.MyCouponService
import app.base.core.mvvm.BaseViewModel
import app.comic.api.CouponApi
import app.comic.api.CouponCallback
import app.comic.api.IntCallback
import app.ui.base.BaseRepository
import com.melvitix.tools.bean.Bean
import com.quadevik.comic.mvvm.model.bean.CouponInfo

/**
 * The user's coupon of a pay type: onPositionChanged(type) asks for it (my/coupon), onIndexSelected(type) receives it
 * (my/user_coupon).
 */
class CouponViewModel : BaseViewModel<CouponCallback, CouponApi>(), IntCallback {
    lateinit var coupon: MutableLiveData<Bean<CouponInfo>>
    lateinit var received: MutableLiveData<Bean<CouponInfo>>

    override fun createState(): BaseRepository {
        // Both properties are lateinit, so reading one before createState has run throws
        // UninitializedPropertyAccessException.
        coupon = observed { view?.onCouponList(it) }
        received = observed { view?.onCouponUsed(it) }
        return MyCouponService()
    }

    override fun onPositionChanged(type: Int) =
        request(repository!!.getCoupon(type), { view?.onError(it) }) { coupon.value = it }

    override fun onIndexSelected(type: Int) =
        request(repository!!.receiveCoupon(type), { view?.onError(it) }) { received.value = it }
}
