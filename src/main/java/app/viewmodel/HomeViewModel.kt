/*
 * Loads the user's info for the home screen and hands it to the view. createState must run first,
 * because it creates the lateinit home LiveData and ties it to the owner. onRefresh then fetches
 * through the repository and writes the result into home, whose observer calls view.onMyInfo.
 */
package app.viewmodel

import android.net.ConnectivityManager
import app.model.ErrorEvent
import app.ui.base.BaseRepository
import app.base.core.mvvm.BaseViewModel
import androidx.lifecycle.MutableLiveData
import app.base.core.mvvm.ResultCallback
import app.base.core.mvvm.ResultObserver
import app.api.ActivityMessageDetailsBinding
import app.comic.api.MyInfoCallback
import app.comic.api.RefreshCallback
import app.comic.api.TaskApi
import com.quadevik.comic.mvvm.model.bean.message.MyInfo
import com.melvitix.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.Observer
import org.greenrobot.eventbus.EventBus

class HomeViewModel : BaseViewModel<MyInfoCallback, TaskApi>(), RefreshCallback {

    lateinit var home: MutableLiveData<Bean<MyInfo>>

    override fun createState(): BaseRepository {
        home = MutableLiveData<Bean<MyInfo>>()
        // With no owner, nothing observes home, so later values are stored but never reach the
        // view.
        owner?.let { owner ->
            home.observe(owner, object : Observer<Any> {
                override fun onChanged(result: Any) {
                    val result = result as Bean<MyInfo>
                    view?.onMyInfo(result)
                }
            })
        }
        return ActivityMessageDetailsBinding()
    }

    override fun onRefresh() {
        // A current context and a repository are required here; the !! throws if either is
        // missing.
        val context = currentContext()!!
        val call = repository!!.getMyInfo()
        val callback = object : ResultCallback<Bean<MyInfo>> {
            override fun onSuccess(t: Bean<MyInfo>) {
                // Results are observed on the main thread, which is where LiveData.setValue must
                // be called.
                home.value = t
            }

            override fun onError(e: Throwable) {
                view?.onError(e)
            }
        }
        // 网络可用时发起请求，否则直接回调失败并发送事件
        val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // A null activeNetworkInfo counts as offline. In that case the call is built but never
        // subscribed, the view gets onError with a message-less Throwable, and an ErrorEvent with
        // code 99 is posted.
        if (networkInfo?.isAvailable ?: false) {
            call.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(ResultObserver(callback))
        } else {
            callback.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }

}
