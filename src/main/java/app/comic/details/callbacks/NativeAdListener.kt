/*
 * Receives native ad callbacks for the comic reader and acts only on a successful load. It stores
 * the loaded ad on the activity and asks the activity to render it. Every other event is ignored.
 */
package app.comic.details.callbacks

import app.comic.core.mvvm.view.util.AdConfig.AdListener
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo
import cn.zalretro.adsuyi.ad.error.ADSuyiError
import com.quadevik.comic.mvvm.model.bean.AdGroup
import com.quadevik.comic.mvvm.view.activity.ComicReadActivityV2

class NativeAdListener(
    private val activity: ComicReadActivityV2,
) : AdListener<ADSuyiNativeAdInfo> {
    override fun onAdFailed(errorModel: String?) {
        //什么都不做
    }

    override fun onAdLoaded(ad: AdGroup<ADSuyiNativeAdInfo>?) {
        //缓存广告
        activity.adInfo = ad?.let { it.adObject as ADSuyiNativeAdInfo }
        activity.adView()
    }

    override fun onAdClick() {
        //什么都不做
    }

    override fun onAdClose() {
        //什么都不做
    }

    override fun onRenderFailed(adObject: ADSuyiNativeAdInfo?, error: ADSuyiError?) {
        //什么都不做
    }

    override fun onAdReady() {
        //什么都不做
    }

    override fun onAdExpose() {
        //什么都不做
    }

    override fun onAdShow() {
        //什么都不做
    }

    override fun onAdRender(message: String?) {
        //什么都不做
    }

    override fun onAdComplete() {
        //什么都不做
    }

    override fun onAdCached(adType: String?, ad: AdGroup<ADSuyiNativeAdInfo>?) {
        //什么都不做
    }
}
