package app.viewmodel

import android.net.ConnectivityManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.api.AdPopupService
import app.base.core.mvvm.BaseViewModel
import app.base.core.mvvm.ResultCallback
import app.base.core.mvvm.ResultObserver
import app.comic.api.AdCallback
import app.comic.api.PopupSource
import app.comic.api.UrlCallback
import app.model.ErrorEvent
import app.ui.base.BaseRepository
import com.melvitix.tools.bean.Bean
import com.quadevik.comic.mvvm.model.bean.AD
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/** The ads of one place in the app (ad {id}; the shelf's is "15"). */
class ComicViewModel : BaseViewModel<AdCallback, PopupSource>(), UrlCallback {

    lateinit var ads: MutableLiveData<Bean<List<AD>>>

    override fun createState(): BaseRepository {
        ads = MutableLiveData()
        owner?.let { owner -> ads.observe(owner, Observer { view?.onAds(it) }) }
        return AdPopupService()
    }

    override fun onUrlReceived(url: String) {
        val context = currentContext() ?: return
        val callback = object : ResultCallback<Bean<List<AD>>> {
            override fun onSuccess(t: Bean<List<AD>>) {
                ads.value = t
            }

            override fun onError(e: Throwable) {
                view?.onError(e)
            }
        }
        val networkInfo = (context.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
        if (networkInfo?.isAvailable ?: false) {
            repository!!.fetchAds(url).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(ResultObserver(callback))
        } else {
            callback.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }
}
