/*
 * Floating coupon badge that the user can drag. On release it snaps to the nearer side edge and
 * springs back inside the parent vertically. setCoupon cancels any running countdown and reports a
 * show event for two activity types. It then picks an icon by coupon amount and starts a
 * per-second countdown in the activity's lifecycle scope. The countdown shows minutes and seconds
 * and calls clickClose when it expires. The parent size recorded in onMeasure bounds the snapping,
 * so layout must happen before touches are handled.
 */
package com.quadevik.comic.mvvm.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.lifecycle.lifecycleScope
import app.R
import app.pay.Analytics
import app.comic.touch.CouponTouchListener
import app.ui.base.BaseActivity
import app.util2.AnalyticsHelper
import app.ui.binding.ViewCouponFloatBinding
import com.bumptech.glide.Glide
import app.util.StringUtils.newLinkedMap
import com.quadevik.comic.mvvm.model.bean.CouponInfo
import com.quadevik.comic.mvvm.view.activity.ComicReadActivityV2
import com.quadevik.comic.mvvm.view.activity.MainActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 悬浮优惠劵
 */
class CouponFloatView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    View.OnTouchListener {

    var clickIcon: (() -> Unit)? = null
    /**
     * Invoked from the countdown coroutine once the remaining time runs out.
     */
    var clickClose: (() -> Unit)? = null

    private val mBinding: ViewCouponFloatBinding
    private lateinit var gestureDetector: GestureDetector

    init {
        val view = LayoutInflater.from(context)
            .inflate(app.R.layout.view_coupon_float, this, false)
        addView(view)
        // 使用 ViewBinding 绑定布局
        mBinding = ViewCouponFloatBinding.bind(view)
        // Touches on both the icon and the close image pass through onTouch into this detector.
        gestureDetector = GestureDetector(context, CouponTouchListener(this))
        mBinding.ivIcon.setOnTouchListener(this)
        mBinding.ivClose.setOnTouchListener(this)
    }

    /**
     * Both stay 0 until the first measure pass, so snapping before layout would target the left
     * and top edges.
     */
    private var screenWidth = 0                  // 父布局宽度
    private var screenHeight = 0                 // 父布局高度
    private var touchStartX = 0f                 // 记录touch事件时的x坐标
    private var touchStartY = 0f                 // 记录touch事件时的y坐标
    private var touchTarget: View? = null        // 被触摸的view

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent must be a ViewGroup, or this cast throws; its size from the last layout is
        // stored for the snap targets.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        (parent as ViewGroup).let {
            screenWidth = it.width
            screenHeight = it.height
        }
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        touchTarget = view
        touchStartX = x
        touchStartY = y
        // Snapping runs only when a gesture ends, and the animations move this whole view, not the
        // touched child.
        if (motionEvent.action == MotionEvent.ACTION_UP ||
            motionEvent.action == MotionEvent.ACTION_CANCEL) {
            // 水平方向贴边
            val distanceX = getDistanceX()
            // With parent width 1080, width 200 and x 300, the center is 400 and the distance is
            // -140, so the view snaps to x 0; an exactly centered view is not moved.
            if (distanceX < 0) {
                animate()
                    .x(0f)
                    .setDuration(600)
                    .setInterpolator(OvershootInterpolator())
                    .start()
            } else if (distanceX > 0) {
                animate()
                    .x((screenWidth - width).toFloat())
                    .setDuration(600)
                    .setInterpolator(OvershootInterpolator())
                    .start()
            }
            // 垂直方向越界回弹
            val distanceY = getDistanceY()
            // With height 200, parent height 1920 and y 1800, the center is 1900, beyond 1820 by
            // 80, so the view returns to y 1720.
            if (distanceY < 0) {
                animate()
                    .y(0f)
                    .setDuration(600)
                    .setInterpolator(OvershootInterpolator())
                    .start()
            } else if (distanceY > 0) {
                animate()
                    .y((screenHeight - height).toFloat())
                    .setDuration(600)
                    .setInterpolator(OvershootInterpolator())
                    .start()
            }
        }
        // Every event, not only release, is forwarded, and the detector's answer decides whether
        // the touch is consumed.
        return gestureDetector.onTouchEvent(motionEvent)
    }

    private fun getDistanceX(): Float {
        // A positive result means the center lies right of the parent's midline, a negative one
        // left of it.
        val centerX = x + width / 2f
        return centerX - screenWidth / 2f
    }

    /**
     * Returns how far the center lies above its highest allowed position (negative) or below its
     * lowest (positive), and 0 while the view is fully inside the parent.
     */
    private fun getDistanceY(): Float {
        val aboveTopY = y + height / 2f
        val centerTop = height / 2f
        val bottomY = screenHeight - height / 2f
        return if (aboveTopY < centerTop) {
            aboveTopY - centerTop
        } else if (aboveTopY > bottomY) {
            aboveTopY - bottomY
        } else {
            0f
        }
    }

    fun setImageResource(@DrawableRes resId: Int) {
        mBinding.ivIcon.setImageResource(resId)
    }

    fun setCloseImageRes(@DrawableRes resId: Int) {
        // The close image is made visible only when an image is given for it.
        mBinding.ivClose.visibility = View.VISIBLE
        mBinding.ivClose.setImageResource(resId)
    }

    /**
     * Kept across setCoupon calls, so a coupon with no remainTime resumes from the previous value.
     */
    private var remainSeconds = 0L

    /**
     * Loads a remote image into the same icon view used by the resource overload.
     */
    fun setImageResource(imgUrl: String) {
        Glide
            .with(context)
            .load(imgUrl)
            .into(mBinding.ivIcon)
    }

    private var countDownJob: Job? = null

    /**
     * Must run on the main thread because the countdown writes views from lifecycleScope, which
     * dispatches there.
     */
    fun setCoupon(activity: BaseActivity<*>, coupon: CouponInfo.Coupon) {
        // 取消之前的倒计时
        countDownJob?.cancel()
        countDownJob = null

        // 上报优惠卷展现
        when(activity) {
            is MainActivity -> {
                // Only these two activity types send a PageShow event; the two payloads differ
                // only in the last value.
                val pageData = JSONObject(
                    newLinkedMap(
                        "couponShow",
                        "key",
                        "couponShow",
                        "homeFloatCoupon")
                )
                AnalyticsHelper.addCommonParams(pageData)
                Analytics.track("PageShow", pageData)
            }
            is ComicReadActivityV2 -> {
                val pageData = JSONObject(
                    newLinkedMap(
                        "couponShow",
                        "key",
                        "couponShow",
                        "readPageFloatCoupon")
                )
                AnalyticsHelper.addCommonParams(pageData)
                Analytics.track("PageShow", pageData)
            }
        }

        remainSeconds = coupon.remainTime?.toLong() ?: remainSeconds
        // An amount of 10 selects the 10 image; any other amount, including null, selects the 5
        // image.
        val resId = when(coupon.amount) {
            10 -> R.mipmap.coupon_10_img
            else -> R.mipmap.coupon_5_img
        }
        mBinding.ivIcon.setImageResource(resId)

        // 执行倒计时
        countDownJob = activity.lifecycleScope.launch {
            // The loop also ends when the activity is finishing, and lifecycleScope cancels it
            // when the activity is destroyed.
            while (remainSeconds > 0 && !activity.isFinishing) {
                val hours = remainSeconds / 3600
                val remainder = remainSeconds % 3600
                val minutes = remainder / 60
                val seconds = remainSeconds % 60

                val time1 = if (hours > 9) "$hours" else "0$hours"
                val time2 = if (minutes > 9) "$minutes" else "0$minutes"
                val time3 = if (seconds > 9) "$seconds" else "0$seconds"
                // Only minutes and seconds are written, so 3725 seconds shows as 02 and 05 with
                // the hour dropped.
                mBinding.minute.text = time2
                mBinding.second.text = time3

                // The display updates before the decrement, so the first value shown is the full
                // remaining time.
                remainSeconds--
                delay(1000)
            }
            // The close callback is skipped when the loop ended because the activity was
            // finishing.
            if (remainSeconds <= 0) {
                // 超时关闭优惠卷
                clickClose?.invoke()
            }
        }
    }

    /**
     * Leaves remainSeconds unchanged, so a later setCoupon without remainTime continues from that
     * point.
     */
    fun cancelCountDown() {
        countDownJob?.cancel()
        countDownJob = null
    }
}
