/*
 * Refreshes the reader's native ad until the activity finishes. When ads are enabled and shown, it
 * releases the cached ad, loads a new one through NativeAdListener, and ten seconds later fades
 * llAd out. Every pass then waits 40 seconds.
 */
package app.comic.details.callbacks

import android.view.ViewPropertyAnimator
import app.helper.AdLoader
import com.quadevik.comic.mvvm.view.activity.ComicReadActivityV2
import kotlinx.coroutines.delay

suspend fun ComicReadActivityV2.AdRefreshCoroutine() {
    var refresh = 40000L
    while (!isFinishing) {
        if (adEnabled && adShown) {
            adInfo?.release()
            adInfo = null

            AdLoader.load(this, binding.lyAd, 13,
                NativeAdListener(
                    this
                )
            )

            delay(10000)

            val animator: ViewPropertyAnimator = binding.llAd.animate()
            animator.alpha(0f)
                .translationY((binding.llAd.height / 3).toFloat())
                .setDuration(1000)
                .start()
        }
        delay(refresh)
    }
}
