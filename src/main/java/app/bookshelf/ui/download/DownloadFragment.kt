/*
 * Fills ShelfEditFragment from the download queue table: the edit flag and marks are the adapter's
 * selectionMode and checkedStates. Deleting removes the checked queue rows in one transaction and
 * then each comic's folder under the app's files directory. A main-thread event with code 666
 * reloads the list.
 */
package app.bookshelf.ui.download

import androidx.fragment.app.FragmentActivity
import app.bookshelf.ui.ShelfEditFragment
import app.comic.download.adapter.DownloadQueueAdapter
import app.model.ErrorEvent
import app.ui.KeyboardCallback
import app.util.ContextHelper
import app.util.StringUtils
import com.quadevik.comic.R
import com.quadevik.comic.mvvm.model.bean.dto.ComicDownloadQueueBean
import core.app.main.data.db.DbHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

/**
 * The shelf's downloads (tab 下载): one row per comic in the download queue with its finished
 * chapters; a row opens its chapters (DownloadListActivity), or in edit mode is checked and the
 * checked comics are deleted with their chapters and their saved pages.
 */
class DownloadFragment : ShelfEditFragment<DownloadQueueAdapter>(R.string.shelf_download_empty) {

    /**
     * Its onShow runs after every load and its onHide after a deletion.
     */
    @JvmField
    var callback: KeyboardCallback? = null

    override var editing: Boolean
        get() = adapter.selectionMode
        set(value) {
            adapter.selectionMode = value
        }

    override val checks: MutableList<Boolean> get() = adapter.checkedStates

    override fun newAdapter() = DownloadQueueAdapter(requireContext())

    override fun load(): List<Any> = DbHolder.daoSession.comicDownloadQueueBeanDao.loadAll()

    override fun shown() {
        callback?.onShow()
    }

    /** A chapter's download state changed (DownloadService): the finished counts follow. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ErrorEvent<Any?>) {
        // view != null skips events that arrive before onViewCreated has set the adapter or after
        // the view is gone. While editing, no reload runs, so the rows keep the positions the
        // marks were set against.
        if (event.code == 666 && view != null && !adapter.selectionMode) {
            reloadList()
        }
    }

    override fun delete(activity: FragmentActivity): () -> Unit = { deleteChecked() }

    private fun deleteChecked() {
        // Marks are matched to items by index, so an item is deleted only if the mark at its
        // position is set.
        val checked = adapter.items.filterIndexed { i, _ -> adapter.checkedStates[i] }
        try {
            val rows = checked.map { it as ComicDownloadQueueBean }
            DbHolder.daoSession.comicDownloadQueueBeanDao.deleteInTx(rows)
            // Each comic's saved pages are under files/download/<workId>, and deleteRecursively
            // removes that folder with everything in it; workId 42, for example, removes
            // files/download/42.
            rows.forEach { File(requireContext().filesDir, "download/" + it.workId).deleteRecursively() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        reloadList()
        ContextHelper.showToast(StringUtils.format(getString(R.string.delete_success), "lf"))
        if (adapter.itemCount == 0) {
            // With no rows left, edit mode ends, which clears the marks and hides the bottom bar.
            setEditMode(false)
        }
        callback?.onHide()
    }
}
