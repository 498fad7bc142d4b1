/*
 * Signs in as a tourist with the received ssid and spreads the resulting user across the app. On
 * success the user goes into AppConfig and AppConfig.userLiveData, is saved as JSON in
 * preferences, and is published on userInfoResult, whose observer calls view.onUserInfoLoaded. An
 * ErrorEvent with code 103 is posted at the end. Failures go to view.onError and leave AppConfig
 * as it was; when offline, an ErrorEvent with code 99 is posted as well.
 */
package app.viewmodel

import android.net.ConnectivityManager
import app.model.ErrorEvent
import app.ui.base.BaseRepository
import app.base.core.mvvm.BaseViewModel
import androidx.lifecycle.MutableLiveData
import app.base.core.mvvm.ResultCallback
import app.base.core.mvvm.ResultObserver
import app.util.StringUtils
import app.comic.core.config.AppConfig
import app.api.UserRepositoryImpl
import app.comic.api.TextReceiver
import app.comic.api.UserInfoCallback2
import app.comic.api.UserInfoSource
import app.util2.AnalyticsHelper
import com.quadevik.comic.mvvm.model.bean.UserInfo
import com.melvitix.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.Observer
import org.greenrobot.eventbus.EventBus

class UserInfoViewModel : BaseViewModel<UserInfoCallback2, UserInfoSource>(), TextReceiver {

    /**
     * Unlike the lateinit fields of the other view models, this one is created with the object, so
     * onSuccess can write it even if createState never ran; createState only attaches the
     * observer.
     */
    @JvmField
    val userInfoResult: MutableLiveData<Bean<UserInfo>> = MutableLiveData()

    override fun createState(): BaseRepository {
        owner?.let { owner ->
            userInfoResult.observe(owner, object : Observer<Any> {
                override fun onChanged(result: Any) {
                    val result: Bean<UserInfo> = result as Bean<UserInfo>
                    view?.onUserInfoLoaded(result)
                }

            })
        }
        return UserRepositoryImpl()
    }

    override fun onTextReceived(ssid: String) {
        // The !! requires a context at this point. The callback below looks the context up again
        // and skips the save if it has become null.
        val context = currentContext()!!
        val observable = repository!!.touristLogin(ssid)
        val callback = object : ResultCallback<Bean<UserInfo>> {
            override fun onSuccess(t: Bean<UserInfo>) {
                // Config is updated only when data is present; a response without data still
                // reaches userLiveData and the offline copy step below.
                t.data?.let {
                    AppConfig.INSTANCE.setUid(it.id.toString())
                    // toString turns a null token into the text "null" here, while token below
                    // keeps the raw nullable value.
                    AppConfig.INSTANCE.setToken(it.access_token.toString())
                    AppConfig.userInfo = it
                    AppConfig.token = it.access_token
                }
                AppConfig.userLiveData.value = t
                // 将用户信息序列化后保存到本地
                val ownerContext = currentContext()
                if (ownerContext != null) {
                    val content = AnalyticsHelper.toJson(t.data)
                    // The user is saved only when toJson returns non-null content.
                    if (content != null) {
                        StringUtils.savePrefString(ownerContext, "context", "userInfo", "title", content, "content",
                            "userInfo", 0, "userInfo", content)
                    }
                }
                userInfoResult.value = t
                // Posted last, after AppConfig, the saved copy and userInfoResult have all been
                // updated.
                EventBus.getDefault().post(ErrorEvent(103, "TOURS"))
            }

            override fun onError(e: Throwable) {
                view?.onError(e)
            }
        }
        // 网络可用时发起请求，否则直接回调失败并发送事件
        val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo?.isAvailable ?: false) {
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(ResultObserver(callback))
        } else {
            callback.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }
}
