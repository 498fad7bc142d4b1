/*
 * Reward-video ad callbacks for the comic details activity that branch on type. Types 0 and 1 show
 * a toast when the ad is ready and again when it closes. Type 2 shows a toast only when the ad is
 * ready. Any other type opens the reader at position when the ad closes. In onAdReady the ad is
 * shown after any toast, and the remaining callbacks change nothing.
 */
package app.comic.details.callbacks

import android.widget.Toast
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo
import cn.zalretro.adsuyi.ad.data.ADSuyiRewardVodAdInfo
import cn.zalretro.adsuyi.ad.error.ADSuyiError
import cn.zalretro.adsuyi.util.ADSuyiAdUtil
import com.quadevik.comic.R
import com.quadevik.comic.mvvm.model.bean.AdGroup
import com.quadevik.comic.mvvm.view.activity.ComicDetailsActivity
import app.comic.core.mvvm.view.util.AdConfig
import app.util.StringUtils
import app.util2.ToastUtils

/**
 * type selects the messages and actions. position is a reader index, and a negative value stops
 * both opening the reader and dismissing the popup.
 */
class ComicRewardAdListener(private val activity: ComicDetailsActivity, private val type: Int, private val position: Int) : AdConfig.AdListener<ADSuyiRewardVodAdInfo> {
    override fun onAdClose() {
        when (type) {
            0 -> {
                // Each message resource is formatted with the argument "lf". If formatting yields
                // null, the empty-string fallback suppresses the toast.
                val s = activity.getString(R.string.toast_comic_download_success)?.let { StringUtils.format(it, "lf") } ?: ""
                if(s!= "") {
                    // Types 0 and 1 share the single toast held in ToastUtils: it is created once,
                    // then its duration and text are reset before each show.
                    if (ToastUtils.toast == null) ToastUtils.toast =Toast.makeText(activity, s, Toast.LENGTH_LONG);
                    ToastUtils.toast?.setDuration(Toast.LENGTH_LONG)
                    ToastUtils.toast?.setText(s)
                    ToastUtils.toast?.show()
                }
            }
            1 -> {
                val s = activity.getString(R.string.fast_download_tip)?.let { StringUtils.format(it, "lf") } ?: ""
                if(s!= "") {
                    if (ToastUtils.toast == null) ToastUtils.toast =Toast.makeText(activity, s, Toast.LENGTH_LONG);
                    ToastUtils.toast?.setDuration(Toast.LENGTH_LONG)
                    ToastUtils.toast?.setText(s)
                    ToastUtils.toast?.show()
                }
            }
            else -> {
                // Any type other than 0 and 1 opens the reader on close, but only when position is
                // zero or more.
                if (position >= 0) {
                    activity.openReader(position)
                }
            }
        }
    }

    override fun onAdReady(group: AdGroup<ADSuyiRewardVodAdInfo>?) {
        when (type) {
            0 -> {
                val s = activity.getString(R.string.toast_comic_minus_one_coin)?.let { StringUtils.format(it, "lf") } ?: ""
                if(s!= "") {
                    if (ToastUtils.toast == null) ToastUtils.toast =Toast.makeText(activity, s, Toast.LENGTH_LONG);
                    ToastUtils.toast?.setDuration(Toast.LENGTH_LONG)
                    ToastUtils.toast?.setText(s)
                    ToastUtils.toast?.show()
                }
            }
            1 -> {
                val s = activity.getString(R.string.fast_download_tip)?.let { StringUtils.format(it, "lf") } ?: ""
                if(s!= "") {
                    if (ToastUtils.toast == null) ToastUtils.toast =Toast.makeText(activity, s, Toast.LENGTH_LONG);
                    ToastUtils.toast?.setDuration(Toast.LENGTH_LONG)
                    ToastUtils.toast?.setText(s)
                    ToastUtils.toast?.show()
                }
            }
            2 -> {
                val s = activity.getString(R.string.start_download)?.let { StringUtils.format(it, "lf") } ?: ""
                if(s!= "") {
                    // Type 2 builds a fresh toast each time instead of reusing the shared one.
                    val toast = Toast.makeText(activity, s, Toast.LENGTH_LONG)
                    toast.setDuration(Toast.LENGTH_LONG)
                    toast.setText(s)
                    toast.show()
                }
            }
        }
        // The ad is shown for every type, including types with no toast. A null group passes null
        // as the ad info.
        ADSuyiAdUtil.showRewardVodAdConvenient(activity, group?.let { it.adObject as ADSuyiRewardVodAdInfo })
    }

    /**
     * For types 0 and 1 opens the reader as soon as the ad loads, before it is shown; the group's
     * popup is dismissed only when position is not negative.
     */
    override fun onAdLoaded(group: AdGroup<ADSuyiRewardVodAdInfo>?) {
        if (position >= 0) {
            if (type == 0 || type == 1) activity.openReader(position)
            group?.dialog?.popup?.dismiss()
        }
    }

    /**
     * These callbacks do nothing, so requests, failures, skips, clicks and completion change no
     * state here.
     */
    override fun onAdRequest() {}
    override fun onAdMessage(message: String?) {}
    override fun onAdFailed(message: String?) {}
    override fun onAdExposed() {}
    override fun onRenderFailed(info: ADSuyiNativeAdInfo?, error: ADSuyiError?) {}
    override fun onAdClick() {}
    override fun onAdSkipped() {}
    override fun onAdVideoComplete() {}
}
