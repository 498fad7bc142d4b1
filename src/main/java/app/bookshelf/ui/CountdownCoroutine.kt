/*
 * Counts the fragment's remaining seconds down once per second and writes them as zero-padded
 * hours:minutes:seconds into the countdown view. It calls the coupon view model with position 2
 * only if the count reached zero, not when the activity finished first.
 */
package app.bookshelf.ui

import kotlinx.coroutines.delay

suspend fun JointMemberFragment.countdownCoroutine(fragment: JointMemberFragment) {
    while (fragment.remainTime > 0 && !fragment.activity?.isFinishing!!) {
        val remainTime = fragment.remainTime
        val h = remainTime / 3600
        val m = remainTime % 3600 / 60
        val s = remainTime % 60
        // For example, 3725 seconds gives h=1, m=2, s=5, shown as 01:02:05.
        val sc = if (h > 9) {
            "${h}:"
        } else {
            "0${h}:"
        } + if (m > 9) {
            "${m}:"
        } else {
            "0${m}:"
        } + if (s > 9) {
            "${s}"
        } else {
            "0${s}"
        }
        fragment.binding.tvCountdown.text = sc
        fragment.remainTime -= 1
        delay(1000)
    }
    //倒计时结束
    if(fragment.remainTime<=0){
        fragment.couponViewMode.onPositionChanged(2)
    }
}
