/*
 * Helpers for the pay screens: the status bar height read from the system dimension resource, a
 * paySuccess analytics event built as a JSON object with the common parameters added, and a Glide
 * target that sizes an ImageView to a bitmap's proportions.
 */
package app.bookshelf.util

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.pay.Analytics
import app.util2.AnalyticsHelper
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.quadevik.comic.mvvm.model.bean.PayItem
import org.json.JSONObject

/** The height of the activity's status bar in pixels (0 when the system has none). */
val Activity.statusBarHeight: Int
    get() {
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when no such resource exists, hence the 0 fallback.
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

/** Reports a paid order: the item, the order's source, the comic and the channel's pay type. */
fun trackPay(item: PayItem?, orderId: String, comicId: String, payType: String) {
    val params = JSONObject(mapOf("payItem" to item?.id, "price" to item?.price, "orderId" to orderId,
        "comicId" to comicId, "payType" to payType))
    AnalyticsHelper.addCommonParams(params)
    Analytics.track("paySuccess", params)
}

/** Shows a loaded bitmap in view at the view's width, its height following the bitmap's proportions. */
class BitmapTarget(private val view: ImageView, private val activity: Activity) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // A bitmap that arrives after the activity has started finishing is dropped.
        if (activity.isFinishing) return
        // Before layout the view's width is 0, so the screen width is used instead.
        val width = if (view.width > 0) view.width else activity.resources.displayMetrics.widthPixels
        // With width 1080 and a 600 by 300 bitmap, the height is 1080 * 300 / 600 = 540.
        // Multiplying before the integer division keeps the result from rounding down early.
        view.layoutParams = view.layoutParams.apply { height = width * resource.height / resource.width }
        view.setImageBitmap(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // Glide may reuse the bitmap once the load is cleared, so the view stops showing it and
        // takes the placeholder instead.
        view.setImageDrawable(placeholder)
    }
}
