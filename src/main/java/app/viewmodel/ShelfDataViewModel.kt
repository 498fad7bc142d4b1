/*
 * Loads pages of followed comics and unfollows a batch of them through a BookLikeRepository,
 * publishing each answer on its own data object. One generic request helper serves both calls. It
 * checks the network itself, subscribes on the io scheduler and delivers on the main thread, which
 * is where setting a data object's value is allowed. The observers from createState forward pages
 * to onPageResult and unfollow answers to onUrlLoaded.
 */
package app.viewmodel

import android.net.ConnectivityManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.api.BookLikeRepository
import app.base.core.mvvm.BaseViewModel
import app.base.core.mvvm.ResultCallback
import app.base.core.mvvm.ResultObserver
import app.comic.api.PageApi
import app.comic.api.ReadCallback
import app.comic.api.SizeLabelCallback
import app.model.ErrorEvent
import app.ui.base.BaseRepository
import com.melvitix.tools.bean.Bean
import com.quadevik.comic.mvvm.model.bean.Page
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * The shelf's favourites: a page of the user's followed comics (comic/my_comic), and the batch
 * unfollow of the selected ones (comic/batch_unfollow, ids joined by commas).
 */
class ShelfDataViewModel : BaseViewModel<ReadCallback, PageApi>(), SizeLabelCallback {

    lateinit var page: MutableLiveData<Bean<Page>>
    lateinit var unfollow: MutableLiveData<Bean<String>>

    override fun createState(): BaseRepository {
        page = MutableLiveData()
        unfollow = MutableLiveData()
        // Observers exist only when owner is already set here. Without one, the data objects still
        // receive values that the view never sees.
        owner?.let { owner ->
            page.observe(owner, Observer { view?.onPageResult(it) })
            unfollow.observe(owner, Observer { view?.onUrlLoaded(it) })
        }
        return BookLikeRepository()
    }

    override fun onSizeChanged(first: Int, second: Int) {
        // first and second are passed to getMyComics in that order, with no checks.
        request(repository!!.getMyComics(first, second), page)
    }

    override fun onLabelChanged(text: String) {
        request(repository!!.batchUnfollowComics(text), unfollow)
    }

    private fun <T> request(call: Observable<Bean<T>>, result: MutableLiveData<Bean<T>>) {
        // With no current context, no request is sent and the view gets no error.
        val context = currentContext() ?: return
        val callback = object : ResultCallback<Bean<T>> {
            override fun onSuccess(t: Bean<T>) {
                result.value = t
            }

            override fun onError(e: Throwable) {
                view?.onError(e)
            }
        }
        val networkInfo = (context.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
        if (networkInfo?.isAvailable ?: false) {
            call.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(ResultObserver(callback))
        } else {
            // When offline, the view gets a bare Throwable and ErrorEvent(99, null) is posted on
            // the default EventBus; the data object is left unchanged.
            callback.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }
}
