/*
 * Shows a countdown as three two-digit hour, minute and second fields and can run it once per
 * second. The remaining time lives in baseTime. updateDisplay formats it into the views.
 * startCountDown decrements it inside the activity's lifecycle coroutine scope until it reaches
 * zero or the activity is finishing. The three color properties restyle the inflated views only
 * when they are assigned.
 */
package com.quadevik.comic.mvvm.view.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.R
import app.ui.base.BaseActivity
import app.ui.binding.WidgetCounttDownBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CountDownLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding: WidgetCounttDownBinding

    /**
     * A property initializer writes the backing field directly, so this default never reaches the
     * views; they keep the layout's own backgrounds until the property is assigned.
     */
    var backColor = R.drawable.r_ffe66c_8
        set(value) {
            field = value
            binding.hour.setBackgroundResource(backColor)
            binding.minute.setBackgroundResource(backColor)
            binding.second.setBackgroundResource(backColor)
        }

    var textColor = Color.parseColor("#FFFFFF")
        set(value) {
            field = value
            binding.hour.setTextColor(textColor)
            binding.minute.setTextColor(textColor)
            binding.second.setTextColor(textColor)
        }

    var colonColor = Color.parseColor("#FFE97A")
        set(value) {
            field = value
            binding.titleText.setTextColor(colonColor)
            binding.subtitleText.setTextColor(colonColor)
        }

    /**
     * Remaining time in seconds, since the countdown takes one off per 1000 ms delay.
     */
    var baseTime = 0L

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.widget_countt_down, this, false)
        addView(view)
        // 使用 ViewBinding 绑定布局
        binding = WidgetCounttDownBinding.bind(view)
    }

    /**
     * With 3725 seconds this gives 3725/3600 = 1 hour, remainder 125 gives 2 minutes, and 3725%60
     * = 5 seconds, shown as 01, 02 and 05; values above 99 hours show three or more digits.
     */
    fun updateDisplay() {
        val hours = baseTime / 3600
        val remainder = baseTime % 3600
        val minutes = remainder / 60
        val seconds = baseTime % 60
        val time1 = if (hours > 9) "$hours" else "0$hours"
        val time2 = if (minutes > 9) "$minutes" else "0$minutes"
        val time3 = if (seconds > 9) "$seconds" else "0$seconds"
        binding.hour.text = time1
        binding.minute.text = time2
        binding.second.text = time3
    }

    /**
     * Draws the current value at once, then ticks down every second; the loop stops at zero or
     * when the activity finishes, and lifecycleScope cancels it on destroy.
     */
    fun startCountDown(activity: Activity) {
        updateDisplay()
        (activity as BaseActivity<*>).lifecycleScope.launch {
            while (baseTime > 0 && !activity.isFinishing) {
                baseTime--
                updateDisplay()
                delay(1000L)
            }
        }
    }
}
