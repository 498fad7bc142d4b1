/*
 * When run, slides the layout up from below into place while fading it in over 1.5 seconds. It
 * then cancels the owner's popTimer and popTask and tracks a PageShow analytics event with common
 * parameters added.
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

class PageShowRunnable(private val owner: HomeHotFragment, private val layout: FrameLayout) :
    Runnable {
    override fun run() {
        // The start offset is the layout's own height plus 20dp, converted with the system display
        // metrics, so it begins fully out of view.
        layout.translationY = layout.height.toFloat() + TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics,
        )
        layout.animate().translationY(0f).alpha(1f)
            .setDuration(1500).setInterpolator(DecelerateInterpolator()).start()
        owner.popTimer?.cancel()
        owner.popTask?.cancel()

        Analytics.track("PageShow", JSONObject(StringUtils.newLinkedMap(
            "changePopShow", "key",
            "changePopShow", "hotShow",
        )).also { jsonObject -> AnalyticsHelper.addCommonParams(jsonObject) })
    }
}
