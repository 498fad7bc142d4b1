/*
 * Handles a tap on a chapter item for the comic details activity and writes its results into that
 * activity's fields. For a logged-in user and a chapter with a non-blank work_id, it stores the
 * chapter and the tapped view, loads the work's download queue from the database, and lets the
 * queue's chapter list decide whether the activity's status and view model index go back to 0.
 */
package app.comic.details.callbacks

import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.quadevik.comic.mvvm.model.bean.ChapterList
import com.quadevik.comic.mvvm.model.bean.dto.ComicDownloadQueueBean
import com.quadevik.comic.mvvm.model.bean.dto.convert.DownloadComicBean
import com.quadevik.comic.mvvm.view.activity.ComicDetailsActivity
import app.ui.binding.CardGridBinding
import core.app.main.data.db.DbHolder
import app.ui.base.BaseBindingAdapter
import app.util2.ActivityNavigator
import app.base.core.util.LoginHelper
import app.util2.ToastUtils

class ChapterClickListener(private val activity: ComicDetailsActivity) : BaseBindingAdapter.OnItemClickListener<CardGridBinding, ChapterList> {
    override fun onItemClick(v: View?, binding: CardGridBinding, data: ChapterList, p: Int) {
        // Status 1 gates the chapter on user info: when userInfo is null, the login prompt is
        // shown and nothing else runs.
        if (data.status == 1) {
            if (activity.userInfo == null) {
                ComicDetailsActivity.showLoginRequired(activity)
                return
            }
        }
        if (LoginHelper.instance.isLoggedIn()) {
            if (data.work_id != null && !data.work_id!!.isBlank()) {
                activity.currentChapter = data
                // The tapped view must be a non-null ImageView, or this cast throws.
                activity.downloadIcon = v as ImageView
                val comicDownloadQueueBeanDao =
                    DbHolder.daoSession?.comicDownloadQueueBeanDao
                var comicDownloadQueueBean: ComicDownloadQueueBean? = null
                // A null DAO or a failing load is caught and leaves a null queue, which takes the
                // same path as a work that has no queue.
                try {
                    comicDownloadQueueBean =
                        comicDownloadQueueBeanDao!!.load(data.work_id!!)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
                activity.downloadQueue = comicDownloadQueueBean
                // With no queue entry for this work, status and index both go back to 0 and the
                // method stops.
                if (comicDownloadQueueBean == null) {
                    activity.currentStatus = 0
                    activity.detailsViewModel.onIndexChanged(0)
                    activity.currentChapter?.work_id
                    data.work_id
                    return
                }
                var selectedDownloadComicBean: DownloadComicBean? = null
                val iterator: Iterator<*> = comicDownloadQueueBean.downloadComics.iterator()
                // Scans every queued chapter without stopping early, so if chapter_ids repeat, the
                // last match is kept.
                while (iterator.hasNext()) {
                    val downloadComicBean = iterator.next() as DownloadComicBean
                    if (downloadComicBean.chapter_id == data.chapter_id) {
                        selectedDownloadComicBean = downloadComicBean
                    }
                }
                // A chapter that is already in the queue ends the tap here and leaves status and
                // index unchanged.
                if (selectedDownloadComicBean != null) {
                    selectedDownloadComicBean.chapter_id
                    data.chapter_id
                    return
                }
                val toastDownloading = "\u6f2b\u753b\u6b63\u5728\u4e0b\u8f7d\uff0c\u8bf7\u7b49\u5f85~"
                if (!toastDownloading.isBlank()) {
                    val topActivity = ActivityNavigator.getTopActivity()
                    if (topActivity != null && toastDownloading != "") {
                        // One shared toast is created on first use and then reused, with its
                        // duration and text reset before each show.
                        if (ToastUtils.toast == null) ToastUtils.toast = Toast.makeText(topActivity, toastDownloading, Toast.LENGTH_SHORT)
                        ToastUtils.toast?.setDuration(Toast.LENGTH_SHORT)
                        ToastUtils.toast?.setText(toastDownloading)
                        ToastUtils.toast?.show()
                    }
                }
                activity.currentStatus = 0
                activity.detailsViewModel.onIndexChanged(0)
            }
        }
    }
}
