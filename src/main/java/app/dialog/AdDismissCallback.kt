/*
 * A reward-ad listener for the choice dialog. The ad is shown over the dialog's activity the
 * moment it loads. Closing it continues the dialog whether or not a reward was earned, because
 * onReward is not overridden.
 */
package app.dialog

import app.comic.core.mvvm.view.util.AdConfig
import cn.zalretro.adsuyi.ad.data.ADSuyiRewardVodAdInfo
import cn.zalretro.adsuyi.util.ADSuyiAdUtil
import com.quadevik.comic.mvvm.model.bean.AdGroup

/**
 * Reward video of the blind-box choice dialog: shows it once loaded; when it is closed the dialog goes on
 * (NoteChoiceDialog.onConfirm). adType is the ad position it was loaded for.
 */
class AdDismissCallback(private val dialog: NoteChoiceDialog, private val adType: Int) :
    AdConfig.AdListener<ADSuyiRewardVodAdInfo> {

    override fun onAdLoaded(adGroup: AdGroup<ADSuyiRewardVodAdInfo>?) {
        ADSuyiAdUtil.showRewardVodAdConvenient(dialog.activity, adGroup?.adObject)
    }

    override fun onAdClose() {
        NoteChoiceDialog.onConfirm(dialog)
    }
}
