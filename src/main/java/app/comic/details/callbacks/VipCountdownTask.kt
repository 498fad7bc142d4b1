package app.comic.details.callbacks

import com.quadevik.comic.mvvm.view.activity.Vip2Activity
import kotlinx.coroutines.delay

/**
 * Ticks once per second while time remains and the activity is alive; 3725 seconds shows
 * "01:02:05".
 */
suspend fun VipCountdownTask(activity: Vip2Activity) {
    while (activity.remainingSeconds > 0 && !activity.isFinishing()) {
        val remainingSeconds = activity.remainingSeconds
        val hours = remainingSeconds / 3600
        val minutes = (remainingSeconds % 3600) / 60
        val seconds = remainingSeconds % 60
        val hoursStr: String = if (hours > 9) "$hours" else "0$hours"
        val minutesStr: String = if (minutes > 9) "$minutes" else "0$minutes"
        val secondsStr: String = if (seconds > 9) "$seconds" else "0$seconds"
        activity.binding.tvCountdown.setText("$hoursStr:$minutesStr:$secondsStr")
        activity.remainingSeconds--
        delay(1000L)
    }
    // The VIP prices (pay/list type 2) are reloaded only when the countdown ran out, not when the activity finished
    // first.
    if (activity.remainingSeconds <= 0) {
        activity.viewModel.onPayItemsReceived(2)
    }
}
