/*
 * Shows a reward video ad for the comic reader as soon as it loads, and on close runs the
 * follow-up step chosen by the action value fixed at construction. All follow-up work reads and
 * writes members of the reader activity, so the listener keeps no state of its own.
 */
package app.comic.details.callbacks

import android.net.ConnectivityManager
import app.init.BaseApplication
import app.model.ErrorEvent
import app.base.core.mvvm.ResultObserver
import app.comic.core.mvvm.view.util.AdConfig.AdListener
import app.api.ComicApi
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo
import cn.zalretro.adsuyi.ad.data.ADSuyiRewardVodAdInfo
import cn.zalretro.adsuyi.ad.error.ADSuyiError
import cn.zalretro.adsuyi.util.ADSuyiAdUtil
import com.quadevik.comic.mvvm.model.bean.AdGroup
import com.quadevik.comic.mvvm.view.activity.ComicReadActivityV2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * 阅读器激励广告回调
 */
class ReaderRewardAdListener(
    @JvmField val activity: ComicReadActivityV2,
    @JvmField val action: Int
) : AdListener<ADSuyiRewardVodAdInfo> {

    /**
     * A null group passes a null info to the show call; an adObject of another type makes the cast
     * throw ClassCastException.
     */
    override fun onAdLoaded(adGroup: AdGroup<ADSuyiRewardVodAdInfo>?) {
        val info = if (adGroup != null) adGroup.adObject as ADSuyiRewardVodAdInfo else null
        ADSuyiAdUtil.showRewardVodAdConvenient(activity, info)
    }

    override fun onAdClose() {
        // Inside with(activity), chapterList, getSystemService, taskViewModel, adCloseCount and
        // unlockEnabled all resolve to the reader activity. Action values other than 1, 2 and 3 do
        // nothing.
        with(activity) {
            when (action) {
                1 -> {
                    val api = BaseApplication.retrofit.create(ComicApi::class.java)
                    // chapterList and its chapter_id must both be set here, or the !! throws
                    // NullPointerException.
                    val observable = api.unlockChapterByAd(chapterList?.chapter_id!!, 0)
                    val callback = UnlockCallback(activity)
                    // 网络可用时发起请求，否则直接回调失败并发送事件
                    val connectivityManager = getSystemService("connectivity") as ConnectivityManager
                    val networkInfo = connectivityManager.activeNetworkInfo
                    if (networkInfo?.isAvailable ?: false) {
                        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                            .subscribe(ResultObserver(callback))
                    } else {
                        callback.onError(Throwable())
                        EventBus.getDefault().post(ErrorEvent(99, null))
                    }
                }
                2 -> {
                    taskViewModel.onResult("22", "1")
                }
                3 -> {
                    // The count rises on every close with action 3. Starting from 0, the third
                    // close reaches 3 and sets unlockEnabled to false, and later closes leave it
                    // false.
                    if (++adCloseCount >= 3) {
                        unlockEnabled = false
                    }
                }
            }
        }
    }

    override fun onAdFailed(message: String?) {}
    override fun onAdClick() {}
    override fun onRenderFailed(info: ADSuyiNativeAdInfo?, error: ADSuyiError?) {}
    override fun onAdShow() {}
    override fun onAdExpose() {}
    override fun onAdSkip() {}
    override fun onAdPlayError(message: String?) {}
    override fun onAdComplete() {}
    override fun onAdCached(channelKey: String?, adGroup: AdGroup<ADSuyiRewardVodAdInfo>?) {}
}
