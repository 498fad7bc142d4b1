/*
 * Stores the search page's native ad on SearchActivity once it loads; none of the other callbacks
 * change any state.
 */
package app.comic.details.callbacks

import android.widget.FrameLayout
import app.comic.core.mvvm.view.util.AdConfig.AdListener
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo
import cn.zalretro.adsuyi.ad.error.ADSuyiError
import com.quadevik.comic.mvvm.model.bean.AdGroup
import com.quadevik.comic.mvvm.view.activity.SearchActivity

/**
 * 搜索页原生广告回调
 */
class SearchNativeAdListener(
    @JvmField val activity: SearchActivity
) : AdListener<ADSuyiNativeAdInfo> {

    override fun onAdLoaded(adGroup: AdGroup<ADSuyiNativeAdInfo>?) {
        // A null group stores null, which clears any ad kept from an earlier load; an adObject of
        // another type makes the cast throw.
        activity.nativeAdInfo = if (adGroup != null) adGroup.adObject as ADSuyiNativeAdInfo else null
    }

    override fun onAdFailed(message: String?) {
        val flContainer: FrameLayout = activity.binding.filterFrame
    }

    override fun onAdClick() {}
    override fun onAdClose() {}
    override fun onRenderFailed(info: ADSuyiNativeAdInfo?, error: ADSuyiError?) {}
    override fun onAdShow() {}
    override fun onAdExpose() {}
    override fun onAdSkip() {}
    override fun onAdPlayError(message: String?) {}
    override fun onAdComplete() {}
    override fun onAdCached(channel: String?, adGroup: AdGroup<ADSuyiNativeAdInfo>?) {}
}
