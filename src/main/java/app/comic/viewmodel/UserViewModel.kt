/*
 * Two LiveData channels made by observed feed the view's onUserInfo and onStringResult, backed by
 * the app.api Log2 repository. The user reload updates the app-wide copies only on success and
 * then always sets its reply on its own channel. The token refresh sets its reply unchanged.
 */
package app.comic.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.Log2
import app.base.core.mvvm.BaseViewModel
import app.comic.api.SelectCallback
import app.comic.api.UserApi
import app.comic.api.UserUpdateCallback
import app.comic.core.config.AppConfig
import app.ui.base.BaseRepository
import com.melvitix.tools.bean.Bean
import com.quadevik.comic.mvvm.model.bean.UserInfo

/**
 * The signed-in user brought up to date: onClear() reloads the user (my/ref_user) into AppConfig.userInfo and
 * AppConfig.userLiveData; onSelect(token) refreshes the token (refresh_token).
 */
class UserViewModel : BaseViewModel<UserUpdateCallback, UserApi>(), SelectCallback {
    lateinit var user: MutableLiveData<Bean<UserInfo>>
    lateinit var token: MutableLiveData<Bean<String>>

    override fun createState(): BaseRepository {
        user = observed { view?.onUserInfo(it) }
        token = observed { view?.onStringResult(it) }
        return Log2()
    }

    override fun onClear() = request(repository!!.getUserInfo(), { view?.onError(it) }) {
        // Only code 200 with data present replaces the shared user. Any other reply leaves the
        // earlier AppConfig values in place, so a failed reload never clears them.
        if (it.code == 200 && it.data != null) {
            AppConfig.userInfo = it.data
            AppConfig.userLiveData.value = it
        }
        // Set whatever the code was, so the view also sees replies that are not 200.
        user.value = it
    }

    override fun onSelect(token: String) =
        request(repository!!.refreshToken(token), { view?.onError(it) }) { this.token.value = it }
}
