/*
 * Receives ad callbacks for the comic image adapter. A loaded ad replaces the adapter's adInfo and
 * posts an event with code 130. A failed load starts another load into the overlay's frame
 * container with this same listener. The remaining callbacks do nothing.
 */
package app.ui.adapter

import app.helper.AdLoader
import app.ui.binding.ImageOverlayBinding
import app.model.ErrorEvent
import app.comic.core.mvvm.view.util.AdConfig
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo
import cn.zalretro.adsuyi.ad.error.ADSuyiError
import com.quadevik.comic.mvvm.model.bean.AdGroup
import org.greenrobot.eventbus.EventBus

class NativeAdListener(private val callback: ComicImageAdapter,private val binding: ImageOverlayBinding):AdConfig.AdListener<ADSuyiNativeAdInfo> {

    // 原生模板成功回调
    override fun onAdLoaded(adGroup: AdGroup<ADSuyiNativeAdInfo>?) {
        // The previous ad is released before the reference is replaced; a null adGroup leaves
        // adInfo null.
        callback.adInfo?.release()
        callback.adInfo = if (adGroup != null) adGroup.adObject as ADSuyiNativeAdInfo else null
        EventBus.getDefault().post(ErrorEvent(130, null))
    }

    // 渲染失败回调
    override fun onRenderFailed(nativeAdInfo: ADSuyiNativeAdInfo?, error: ADSuyiError?) { }

    // 广告点击回调
    override fun onAdClick() { }

    // 广告加载失败回调
    override fun onAdFailed(id: String?) {
        // Each failure requests slot 14 again, so retries go on for as long as loads keep failing.
        AdLoader.load(callback.activity, binding.frameContainer, 14, this)
    }

    // 广告关闭回调
    override fun onAdClose() { }

    // 广告展示回调
    override fun onAdShow() { }
    override fun onAdPreload() {}

    override fun onAdReady() {}

    override fun onAdSkipped(id: String?) {}
    override fun onAdComplete() {}
    override fun onAdCached(id: String?, adGroup: AdGroup<ADSuyiNativeAdInfo>?) {}
}
