/*
 * createState wires one LiveData to the view's onJointMember and returns a JointMemberService.
 * onTripleSubmitted forwards its three values to fetchJointMember through request and sets the
 * reply on that LiveData.
 */
package app.comic.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.JointMemberService
import app.base.core.mvvm.BaseViewModel
import app.comic.api.JointMemberCallback
import app.comic.api.JointMemberSource
import app.comic.api.TripleSubmitCallback
import app.ui.base.BaseRepository
import com.melvitix.tools.bean.Bean
import com.quadevik.comic.mvvm.model.bean.JointMemberBean

/**
 * A joint member's redemption code: onTripleSubmitted(user id number, mobile, code type) asks the partner's host for it.
 */
class JointMemberViewModel : BaseViewModel<JointMemberCallback, JointMemberSource>(), TripleSubmitCallback {
    lateinit var code: MutableLiveData<Bean<JointMemberBean>>

    override fun createState(): BaseRepository {
        code = observed { view?.onJointMember(it) }
        return JointMemberService()
    }

    /**
     * codeType is nullable and goes on as it is, null included, while the other two are non-null
     * by their Kotlin types.
     */
    override fun onTripleSubmitted(userId: String, mobile: String, codeType: String?) =
        request(repository!!.fetchJointMember(userId, mobile, codeType), { view?.onError(it) }) { code.value = it }
}
