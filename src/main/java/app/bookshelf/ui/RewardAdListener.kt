/*
 * Receives reward video ad callbacks for WelfareFragment. A loaded ad is shown at once on the
 * stored activity. Closing it sets the fragment's doubleRequested flag and then runs
 * WelfareFragment.handleTaskAction with the stored request code and placement. The other callbacks
 * have no effect.
 */
package app.bookshelf.ui

import androidx.fragment.app.FragmentActivity
import app.comic.core.mvvm.view.util.AdConfig.AdListener
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo
import cn.zalretro.adsuyi.ad.data.ADSuyiRewardVodAdInfo
import cn.zalretro.adsuyi.ad.error.ADSuyiError
import cn.zalretro.adsuyi.util.ADSuyiAdUtil
import com.quadevik.comic.mvvm.model.bean.AdGroup

internal class RewardAdListener(
    position: Int,
    activity: FragmentActivity,
    fragment: WelfareFragment,
    requestCode: Int,
    placement: String
) : AdListener<ADSuyiRewardVodAdInfo> {
    private val position: Int
    private val activity: FragmentActivity

    private val fragment: WelfareFragment

    private val requestCode: Int
    private val placement: String

    init {
        this.position = position
        this.activity = activity
        this.fragment = fragment
        this.requestCode = requestCode
        this.placement = placement
    }

    /**
     * A null group passes null to the show helper; otherwise adObject is cast to the reward video
     * type, and the cast throws if it holds another type.
     */
    override fun onAdLoaded(adInfo: AdGroup<ADSuyiRewardVodAdInfo>?) {
        ADSuyiAdUtil.showRewardVodAdConvenient(
            activity, if (adInfo != null) adInfo.adObject as ADSuyiRewardVodAdInfo else null
        )
    }

    override fun onAdLoadFailed(code: String?, adInfo: AdGroup<ADSuyiRewardVodAdInfo>?) {}

    override fun onAdFailed(msg: String?) {
        val act = fragment.getActivity()
        if (act == null) {
            return
        }
    }

    override fun onAdShow() {
    }

    override fun onAdPlayError(code: String?) {
    }

    override fun onAdExpose() {
    }

    override fun onRenderFailed(adInfo: ADSuyiNativeAdInfo, error: ADSuyiError) {
    }

    override fun onAdReady() {
    }

    override fun onAdClick() {
        // 广告点击
    }

    override fun onAdLoad() {
    }

    /**
     * The flag is set before handleTaskAction runs, so that call already sees doubleRequested as
     * true.
     */
    override fun onAdClose() {
        fragment.doubleRequested = true
        WelfareFragment.handleTaskAction(fragment, requestCode, placement)
    }
}
