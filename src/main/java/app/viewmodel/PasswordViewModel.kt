/*
 * Sends a new password through the repository and passes the response to the view's
 * onObjectResult. createState builds the lateinit setPassword LiveData and returns a Log2. onShow
 * starts the request, so createState has to run before any response arrives, or writing
 * setPassword throws.
 */
package app.viewmodel

import android.net.ConnectivityManager
import app.model.ErrorEvent
import app.ui.base.BaseRepository
import app.base.core.mvvm.BaseViewModel
import androidx.lifecycle.MutableLiveData
import app.base.core.mvvm.ResultCallback
import app.base.core.mvvm.ResultObserver
import app.api.Log2
import app.comic.api.ErrorMessageCallback
import app.comic.api.ObjectResultCallback
import app.comic.api.UserApi
import com.melvitix.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.Observer
import org.greenrobot.eventbus.EventBus

class PasswordViewModel : BaseViewModel<ObjectResultCallback, UserApi>(), ErrorMessageCallback {

    lateinit var setPassword: MutableLiveData<Bean<Any>>

    override fun createState(): BaseRepository {
        setPassword = MutableLiveData()
        // Observation is set up only when an owner exists; each value is cast to Bean<Any> and
        // forwarded to the view.
        owner?.let {
            setPassword.observe(it, object : Observer<Any> {
                override fun onChanged(result: Any) {
                    val result = result as Bean<Any>
                    view?.onObjectResult(result)
                }
            })
        }
        return Log2()
    }

    override fun onShow(password: String) {
        val context = currentContext()!!
        // The observable is built before the network check but is subscribed only when online, so
        // no request goes out while offline.
        val observable = repository!!.setPassword(password)
        val callback = object : ResultCallback<Bean<Any>> {
            override fun onSuccess(t: Bean<Any>) {
                setPassword.value = t
            }

            override fun onError(e: Throwable) {
                view?.onError(e)
            }
        }
        // 网络可用时发起请求，否则直接回调失败并发送事件
        val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // Results come back on the main thread, as the setPassword.value write in onSuccess needs.
        // While offline, onError gets a bare Throwable and an ErrorEvent with code 99 is posted.
        if (networkInfo?.isAvailable ?: false) {
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(ResultObserver(callback))
        } else {
            callback.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }

}
