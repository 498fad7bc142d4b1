/*
 * Loads the comic list for an empty shelf through a ComicService repository and publishes it on
 * comics, which createState ties to view.onComicsLoaded. onDone checks the network itself instead
 * of using Requests. When online, it subscribes on the io scheduler and delivers on the main
 * thread; when offline, it fails at once.
 */
package app.viewmodel

import android.net.ConnectivityManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.api.ComicService
import app.base.core.mvvm.BaseViewModel
import app.base.core.mvvm.ResultCallback
import app.base.core.mvvm.ResultObserver
import app.comic.api.ComicApi
import app.comic.api.ComicListCallback
import app.comic.api.DoneCallback
import app.model.ErrorEvent
import app.ui.base.BaseRepository
import com.melvitix.tools.bean.Bean
import com.quadevik.comic.mvvm.model.bean.Comic
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/** "Guess you like" under an empty shelf: comic/like. */
class LikeViewModel : BaseViewModel<ComicListCallback, ComicApi>(), DoneCallback {

    lateinit var comics: MutableLiveData<Bean<List<Comic>>>

    override fun createState(): BaseRepository {
        comics = MutableLiveData()
        // comics is observed only when owner is set at this point; otherwise it is still created,
        // but its values are never forwarded.
        owner?.let { owner -> comics.observe(owner, Observer { view?.onComicsLoaded(it) }) }
        return ComicService()
    }

    override fun onDone() {
        // With no current context the call does nothing: no request is sent and the view gets no
        // error.
        val context = currentContext() ?: return
        val callback = object : ResultCallback<Bean<List<Comic>>> {
            override fun onSuccess(t: Bean<List<Comic>>) {
                comics.value = t
            }

            override fun onError(e: Throwable) {
                view?.onError(e)
            }
        }
        val networkInfo = (context.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
        // A null network info, meaning no active network, counts as offline.
        if (networkInfo?.isAvailable ?: false) {
            repository!!.getLikedComics().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(ResultObserver(callback))
        } else {
            // When offline, the view gets a bare Throwable with no message, and ErrorEvent(99,
            // null) is posted on the default EventBus.
            callback.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }
}
