package app.bookshelf.ui.download

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.comic.download.adapter.DownloadQueueAdapter
import app.dialog.UnfavoriteDialog
import app.model.ErrorEvent
import app.ui.KeyboardCallback
import app.ui.base.BaseBindingAdapter
import app.ui.binding.BookCardBinding
import app.ui.binding.ShelfListBinding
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
class DownloadFragment : BaseFragment<ShelfListBinding>() {

    lateinit var adapter: DownloadQueueAdapter

    @JvmField
    var callback: KeyboardCallback? = null

    override fun createBinding(): ShelfListBinding = ShelfListBinding.inflate(layoutInflater)

    override fun initViews() {
        adapter = DownloadQueueAdapter(requireContext())
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
        binding.tvEmpty.text = getString(R.string.shelf_download_empty)
    }

    override fun initListeners() {
        adapter.listener = object : BaseBindingAdapter.OnItemClickListener<BookCardBinding, ComicDownloadQueueBean> {
            override fun onItemClick(v: View?, binding: BookCardBinding, item: ComicDownloadQueueBean, position: Int) {
                updateToolbar()
            }
        }
        binding.llCheckAll.setOnClickListener(this)
        binding.llDelete.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        reloadList()
    }

    /** A chapter's download state changed (DownloadService): the finished counts follow. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ErrorEvent<Any?>) {
        if (event.code == 666 && view != null && !adapter.selectionMode) {
            reloadList()
        }
    }

    fun reloadList() {
        val list: List<ComicDownloadQueueBean> = try {
            DbHolder.daoSession.comicDownloadQueueBeanDao.loadAll()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
        adapter.setItems(list)
        binding.tvEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        updateToolbar()
        callback?.onShow()
    }

    fun setEditMode(editing: Boolean) {
        adapter.selectionMode = editing
        if (!editing) {
            for (i in adapter.checkedStates.indices) adapter.checkedStates[i] = false
        }
        binding.llBottom.visibility = if (editing) View.VISIBLE else View.GONE
        adapter.notifyDataSetChanged()
        updateToolbar()
    }

    /** Select all ("cancel" once all are checked) and delete (active while one is checked). */
    fun updateToolbar() {
        val allChecked = adapter.checkedStates.isNotEmpty() && adapter.checkedStates.all { it }
        binding.tvCheckAll.text = StringUtils.format(getString(if (allChecked) 2131690194 else 2131690110), "lf")
        binding.ivCheckAll.setImageResource(if (allChecked) 2131493186 else 2131493183)
        val any = adapter.checkedStates.any { it }
        binding.tvDelete.setTextColor(ContextCompat.getColor(requireContext(), if (any) 2131034201 else 2131034123))
        binding.ivDelete.setImageResource(if (any) 2131493184 else 2131493185)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_check_all -> {
                val checked = !adapter.checkedStates.all { it }
                for (i in adapter.checkedStates.indices) adapter.checkedStates[i] = checked
                adapter.notifyDataSetChanged()
                updateToolbar()
            }
            R.id.ll_delete -> {
                val activity = activity ?: return
                if (adapter.checkedStates.any { it }) {
                    UnfavoriteDialog(activity).callback = { deleteChecked() }
                }
            }
        }
    }

    private fun deleteChecked() {
        val checked = adapter.items.filterIndexed { i, _ -> adapter.checkedStates[i] }
        try {
            val rows = checked.map { it as ComicDownloadQueueBean }
            DbHolder.daoSession.comicDownloadQueueBeanDao.deleteInTx(rows)
            rows.forEach { File(requireContext().filesDir, "download/" + it.workId).deleteRecursively() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        reloadList()
        ContextHelper.showToast(StringUtils.format(getString(2131689588), "lf"))
        if (adapter.itemCount == 0) {
            setEditMode(false)
        }
        callback?.onHide()
    }
}
