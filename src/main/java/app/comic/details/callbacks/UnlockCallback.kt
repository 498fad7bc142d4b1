/*
 * Handles the server reply to a chapter unlock request. It first saves the unlock count to
 * preferences. On code 200 it records the work and chapter pair, calls set_buy(1), refreshes that
 * chapter's row in the chapter dialog, posts an event and shows a toast. Any other code shows the
 * server message, and errors reported to onError are ignored.
 */
package app.comic.details.callbacks

import android.content.Context
import android.widget.Toast
import app.base.core.mvvm.ResultCallback
import app.model.ErrorEvent
import app.util.ContextHelper
import app.util.StringUtils
import com.quadevik.comic.R
import com.quadevik.comic.mvvm.view.activity.ComicReadActivityV2
import com.melvitix.tools.bean.Bean
import org.greenrobot.eventbus.EventBus

class UnlockCallback(private val activity: ComicReadActivityV2) : ResultCallback<Bean<Int>> {
    override fun onSuccess(bean: Bean<Int>) {
        // data is read as an Int before the code is checked, and may be absent on failure.
        val unlockCount=bean.data as? Int
        //解锁次数减一
        val editor = activity.getSharedPreferences("unLockTimes", Context.MODE_PRIVATE).edit()
        // The stored count is the server value minus one whenever one is sent, whatever the result code.
        if (unlockCount != null) editor.putInt("unLockTimes", unlockCount - 1)
        editor.apply()
        if (bean.code == 200) {
            // This needs chapterList with non-null work_id and chapter_id; otherwise it throws
            // before the steps below run.
            activity.pairCallback.onPairSaved(
                activity.chapterList?.work_id!!,
                activity.chapterList?.chapter_id!!
            )
            activity.chapterList?.set_buy(1)
            activity.chapterList?.chapter_id?.also { chapterId ->
                activity.chapterDialog?.also { dialog ->
                    dialog.adapter.notifyItemChanged(dialog.positionOf(chapterId))
                }
            }
            // The event carries code 114 and a "work_id/chapter_id" string, for example "12/345".
            EventBus.getDefault().post(ErrorEvent(114, "${activity.chapterList?.work_id}/${activity.chapterList?.chapter_id}"))
            // If the string comes back null, text becomes empty and no toast is shown.
            val text: String = activity.getString(R.string.text_unlocked)?.let { StringUtils.format(it, "lf") } ?: ""
            if (text != "") {
                val toast = Toast.makeText(activity, text, Toast.LENGTH_LONG)
                toast.duration = Toast.LENGTH_LONG
                toast.setText(text)
                toast.show()
            }
        } else {
            ContextHelper.showToast(bean.msg)
        }
    }

    override fun onError(e: Throwable) {
    }
}
