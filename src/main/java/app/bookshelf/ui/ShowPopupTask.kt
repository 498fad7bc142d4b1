/*
 * Slides a popup frame up into view from just below its resting place, then cancels the fragment's
 * pending popup timer and task and reports the display to analytics.
 */
package app.bookshelf.ui

import android.content.res.Resources
import android.util.TypedValue
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import app.util2.AnalyticsHelper
import app.pay.Analytics
import app.util.StringUtils
import org.json.JSONObject

internal class ShowPopupTask(super_ref: HomeRecommendFragment, tv: FrameLayout) : Runnable {
    private val tv: FrameLayout
    private val super_ref: HomeRecommendFragment

    init {
        this.super_ref = super_ref
        this.tv = tv
    }

    override fun run() {
        // The start offset is the view's height plus 20dp, converted with system display metrics.
        // Example: a height of 300px at density 3 gives 360px; a view not yet laid out has height
        // 0, so it starts only 20dp down.
        val height = tv.getHeight()
        val resources = Resources.getSystem()
        // 底部弹窗的 startY
        val pointY = height + TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            20F,
            resources.getDisplayMetrics()
        )


        tv.setTranslationY(pointY)

        //设置动画
        val appearAnimator = tv.animate()
        // setListener(null) clears any listener left on the view's shared animator; the decelerate
        // interpolator makes the slide slow down toward its end.
        appearAnimator.setDuration(1500)
            .translationY(0F) // 缓动动画，1500 毫秒结束
            .setListener(null)
            .alpha(1F)
            .setInterpolator(DecelerateInterpolator()).start()

        // 释放 popTimer 和 popTask
        val timer = super_ref.popTimer
        if (timer != null) {
            timer.cancel()
        }
        val task = super_ref.popTask
        if (task != null) {
            task.cancel()
        }
        val params = JSONObject(
            StringUtils.newLinkedMap(
                "changePopShow",
                "key",
                "changePopShow",
                "recommendShow"
            )
        )
        AnalyticsHelper.addCommonParams(params)
        Analytics.track(
            "PageShow",
            params
        )
    }
}
