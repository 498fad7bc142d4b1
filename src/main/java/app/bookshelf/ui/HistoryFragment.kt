/*
 * Plugs the history table into ShelfEditFragment: the edit flag and check marks are the adapter's
 * own, load runs one database query, and deletion is handed to DeleteHistoryTask. The listener's
 * onShow runs after every load.
 */
package app.bookshelf.ui

import androidx.fragment.app.FragmentActivity
import app.comic.core.config.AppConfig
import app.ui.ToolbarVisibilityListener
import app.ui.adapter.ShelfHistoryAdapter
import com.quadevik.comic.R
import com.quadevik.comic.mvvm.model.bean.dto.DtoComicHistoryDao
import core.app.main.data.db.DbHolder

/**
 * The shelf's reading history (tab 历史): the DtoComicHistory rows of this user (and of no user),
 * newest first; edit mode checks rows and deletes them through the confirm dialog (DeleteHistoryTask).
 */
class HistoryFragment : ShelfEditFragment<ShelfHistoryAdapter>(R.string.shelf_history_empty) {

    @JvmField
    var listener: ToolbarVisibilityListener? = null

    /**
     * editing and checks read the adapter's own state, so when ShelfEditFragment changes them it
     * changes what the adapter draws, with no copy to keep in step.
     */
    override var editing: Boolean
        get() = adapter.editing
        set(value) {
            adapter.editing = value
        }

    override val checks: MutableList<Boolean> get() = adapter.checkedStates

    override fun newAdapter() = ShelfHistoryAdapter(requireContext())

    /**
     * Rows whose Uid equals the current AppConfig.uid or is empty are returned in one list, the
     * most recently updated first.
     */
    override fun load(): List<Any> = DbHolder.daoSession.dtoComicHistoryDao.queryBuilder()
        .whereOr(DtoComicHistoryDao.Properties.Uid.eq(AppConfig.uid), DtoComicHistoryDao.Properties.Uid.eq(""))
        .orderDesc(DtoComicHistoryDao.Properties.UpdateTime).build().list()

    override fun shown() {
        listener?.onShow()
    }

    override fun delete(activity: FragmentActivity): () -> Unit = DeleteHistoryTask(activity, this)

    /** The delete button also shows the number of checked rows. */
    override fun refreshCount() {
        super.refreshCount()
        val count = checks.count { it }
        // With 3 rows checked the text is the count string formatted with 3; with none checked it
        // is the plain delete label.
        binding.tvDelete.text = if (count > 0) getString(R.string.shelf_delete_count, count) else getString(R.string.shelf_delete)
    }
}
