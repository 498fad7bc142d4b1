package app.comic.details.callbacks

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo
import cn.zalretro.adsuyi.ad.data.ADSuyiRewardVodAdInfo
import cn.zalretro.adsuyi.ad.error.ADSuyiError
import cn.zalretro.adsuyi.util.ADSuyiAdUtil
import com.quadevik.comic.mvvm.model.bean.AdGroup
import com.quadevik.comic.mvvm.view.activity.NoteActivity
import app.comic.core.mvvm.view.util.AdConfig
import app.util2.ToastUtils

/**
 * Reward-video callbacks for notes; the note is submitted only when the ad closes; a failed ad
 * tells the user, and the form keeps its text for another try. type is unused here.
 */
class NoteRewardAdListener(private val activity: NoteActivity, private val type: Int) : AdConfig.AdListener<ADSuyiRewardVodAdInfo> {

    override fun onAdClose() {
        activity.submitNote()
    }

    /**
     * Shows the ad immediately once it is ready; a null group passes a null ad.
     */
    override fun onAdReady(group: AdGroup<ADSuyiRewardVodAdInfo>?) {
        ADSuyiAdUtil.showRewardVodAdConvenient(activity, group?.let { it.adObject as ADSuyiRewardVodAdInfo })
    }

    override fun onAdFailed(message: String?) {
        ToastUtils.show(activity, "广告加载失败，请稍后再试")
    }
    override fun onAdLoaded(adId: String?, group: AdGroup<ADSuyiRewardVodAdInfo>?) {
    }

    override fun onAdRequest() {}
    override fun onAdMessage(message: String?) {}
    override fun onAdExposed() {}
    override fun onRenderFailed(info: ADSuyiNativeAdInfo?, error: ADSuyiError?) {}
    override fun onAdClick() {}
    override fun onAdSkipped() {}
    override fun onAdVideoComplete() {}
}
