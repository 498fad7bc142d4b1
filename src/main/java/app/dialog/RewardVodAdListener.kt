/*
 * Handles reward-video ad events for a BlindBoxResultDialog. A loaded ad is shown at once on the
 * dialog's activity, and closing the ad calls BlindBoxResultDialog.closeAfterAd for that dialog,
 * while every other event is left empty.
 */
package app.dialog

import app.comic.core.mvvm.view.util.AdConfig.AdListener
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo
import cn.zalretro.adsuyi.ad.data.ADSuyiRewardVodAdInfo
import cn.zalretro.adsuyi.ad.error.ADSuyiError
import cn.zalretro.adsuyi.util.ADSuyiAdUtil
import com.quadevik.comic.mvvm.model.bean.AdGroup
import kotlin.jvm.internal.Ref

class RewardVodAdListener(
    private val dialog: BlindBoxResultDialog,
    private val adType: Ref.IntRef
) : AdListener<ADSuyiRewardVodAdInfo> {

    /**
     * A null group passes null on, and a non-null adObject of another type throws
     * ClassCastException.
     */
    override fun onAdLoaded(data: AdGroup<ADSuyiRewardVodAdInfo>?) {
        ADSuyiAdUtil.showRewardVodAdConvenient(
            dialog.activity,
            data?.let { it.adObject as ADSuyiRewardVodAdInfo }
        )
    }

    override fun onAdFailed(msg: String?) {}

    /**
     * Closing the ad is the only event that hands control back to the dialog.
     */
    override fun onAdClose() {
        BlindBoxResultDialog.closeAfterAd(dialog)
    }

    override fun onAdClick() {}

    override fun onRenderFailed(info: ADSuyiNativeAdInfo?, error: ADSuyiError?) {}

    override fun onAdExpose() {}

    override fun onReward() {}

    override fun onVideoComplete() {}

    override fun onVideoError(msg: String?) {}

    override fun onAdSkip() {}

    override fun onAdReady(id: String?, data: AdGroup<ADSuyiRewardVodAdInfo>?) {}
}
