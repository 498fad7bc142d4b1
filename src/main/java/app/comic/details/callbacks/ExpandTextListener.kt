/*
 * Before the text view draws, either cuts the text to its first two lines with a tappable tail or
 * shows it whole, with characters from index 4 on in bold. The shared IntRef works as a run-once
 * flag: both branches increment it, so later pre-draw passes leave the text alone.
 */
package app.comic.details.callbacks

import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import app.track.core.click.ClickTracker
import com.quadevik.comic.R
import com.quadevik.comic.mvvm.view.activity.ReimburseActivity
import kotlin.jvm.internal.Ref

class ExpandTextListener(
    private val activity: ReimburseActivity, private val state: Ref.IntRef,
    private val text: String,
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Text of four characters or fewer is skipped, which keeps the bold span's start at 4
        // inside the string.
        if (state.element == 0 && text.length > 4) {
            val layout: Layout = activity.binding.textD.layout
            // This is the offset where the third laid-out line starts; an offset inside the text
            // means it runs past two lines.
            val idx = layout.getLineStart(2)
            if (idx < text.length) {
                val endStr = "\u201d更多"
                // Five characters are dropped before that offset to make room for the suffix. For
                // example, idx 40 keeps 35 characters, then adds " ..." and endStr, giving length
                // 42.
                val str = text.substring(0, idx - 5) + " ...$endStr"
                val spanString = SpannableString(str)
                spanString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    4,
                    str.length - 2,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                var color: Int = ContextCompat.getColor(activity, R.color.dialog_item_bg)
                // The last two characters get this color and the click span below, so they act as
                // the expand link.
                spanString.setSpan(
                    ForegroundColorSpan(color),
                    str.length - 2,
                    str.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spanString.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        //点击事件
                        ReimburseActivity.showHistoryDialog(activity, this@ExpandTextListener.text)
                    }
                    // Without a call to super, the span adds no underline or link color, and the
                    // foreground color above stays in effect.
                    override fun updateDrawState(ds: TextPaint) {
                        //不设置无下划线
                    }
                }, str.length - 2, str.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                activity.binding.textD.text = spanString
                // A tap anywhere on the view is tracked and opens the same dialog with the full
                // text.
                activity.binding.textD.setOnClickListener { view ->
                    ClickTracker.track(view)
                    ReimburseActivity.showHistoryDialog(
                        activity, text
                    )
                }
                state.element++
            } else {
                state.element++
                val spanString = SpannableString(text)
                spanString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    4,
                    text.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                activity.binding.textD.text = spanString
            }
        }
        // Returning true lets the current draw go ahead.
        return true
    }
}
