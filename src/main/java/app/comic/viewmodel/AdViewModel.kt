/*
 * Keeps fetched ads in a LiveData made by observed, which passes each value to the view's onAds.
 * onUrlReceived sends fetchAds through request and sets the reply there, with errors going to the
 * view's onError.
 */
package app.comic.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.AdPopupService
import app.base.core.mvvm.BaseViewModel
import app.comic.api.AdCallback
import app.comic.api.PopupSource
import app.comic.api.UrlCallback
import app.ui.base.BaseRepository
import com.melvitix.tools.bean.Bean
import com.quadevik.comic.mvvm.model.bean.AD

/**
 * The ads of a position: onUrlReceived(position id) asks for them (ad).
 */
class AdViewModel : BaseViewModel<AdCallback, PopupSource>(), UrlCallback {
    lateinit var ads: MutableLiveData<Bean<List<AD>>>

    override fun createState(): BaseRepository {
        ads = observed { view?.onAds(it) }
        return AdPopupService()
    }

    /**
     * repository!! throws if this runs while the repository is still null.
     */
    override fun onUrlReceived(id: String) =
        request(repository!!.fetchAds(id), { view?.onError(it) }) { ads.value = it }
}
