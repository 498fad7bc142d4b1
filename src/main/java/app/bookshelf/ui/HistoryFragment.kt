package app.bookshelf.ui

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.comic.core.config.AppConfig
import app.dialog.UnfavoriteDialog
import app.ui.ToolbarVisibilityListener
import app.ui.adapter.ShelfHistoryAdapter
import app.ui.base.BaseBindingAdapter
import app.ui.binding.CardItemBinding
import app.ui.binding.ShelfListBinding
import app.util.StringUtils
import com.quadevik.comic.R
import com.quadevik.comic.mvvm.model.bean.dto.DtoComicHistory
import com.quadevik.comic.mvvm.model.bean.dto.DtoComicHistoryDao
import core.app.main.data.db.DbHolder

/**
 * The shelf's reading history (tab 历史): the DtoComicHistory rows of this user (and of no user),
 * newest first; edit mode checks rows and deletes them through the confirm dialog (DeleteHistoryTask).
 */
class HistoryFragment : BaseFragment<ShelfListBinding>() {

    lateinit var adapter: ShelfHistoryAdapter

    @JvmField
    var listener: ToolbarVisibilityListener? = null

    override fun createBinding(): ShelfListBinding = ShelfListBinding.inflate(layoutInflater)

    override fun initViews() {
        adapter = ShelfHistoryAdapter(requireContext())
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
        binding.tvEmpty.text = getString(R.string.shelf_history_empty)
    }

    override fun initListeners() {
        adapter.listener = object : BaseBindingAdapter.OnItemClickListener<CardItemBinding, DtoComicHistory> {
            override fun onItemClick(v: View?, binding: CardItemBinding, item: DtoComicHistory, position: Int) {
                updateToolbar()
                refreshCount()
            }
        }
        binding.llCheckAll.setOnClickListener(this)
        binding.llDelete.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        reloadList()
    }

    /** Reads the history again from the database. */
    fun reloadList() {
        val list: List<DtoComicHistory> = try {
            DbHolder.daoSession.dtoComicHistoryDao.queryBuilder()
                .whereOr(DtoComicHistoryDao.Properties.Uid.eq(AppConfig.uid), DtoComicHistoryDao.Properties.Uid.eq(""))
                .orderDesc(DtoComicHistoryDao.Properties.UpdateTime).build().list()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
        adapter.setItems(list)
        binding.tvEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        updateToolbar()
        refreshCount()
        listener?.onShow()
    }

    fun setEditMode(editing: Boolean) {
        adapter.editing = editing
        if (!editing) {
            for (i in adapter.checkedStates.indices) adapter.checkedStates[i] = false
        }
        binding.llBottom.visibility = if (editing) View.VISIBLE else View.GONE
        adapter.notifyDataSetChanged()
        updateToolbar()
        refreshCount()
    }

    /** The select-all button: "cancel" once every row is checked. */
    fun updateToolbar() {
        val allChecked = adapter.checkedStates.isNotEmpty() && adapter.checkedStates.all { it }
        binding.tvCheckAll.text = StringUtils.format(getString(if (allChecked) 2131690194 else 2131690110), "lf")
        binding.ivCheckAll.setImageResource(if (allChecked) 2131493186 else 2131493183)
    }

    /** The delete button: the number of checked rows, active while there is one. */
    fun refreshCount() {
        val count = adapter.checkedStates.count { it }
        binding.tvDelete.text = if (count > 0) getString(R.string.shelf_delete_count, count) else getString(R.string.shelf_delete)
        binding.tvDelete.setTextColor(ContextCompat.getColor(requireContext(), if (count > 0) 2131034201 else 2131034123))
        binding.ivDelete.setImageResource(if (count > 0) 2131493184 else 2131493185)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_check_all -> {
                val checked = !adapter.checkedStates.all { it }
                for (i in adapter.checkedStates.indices) adapter.checkedStates[i] = checked
                adapter.notifyDataSetChanged()
                updateToolbar()
                refreshCount()
            }
            R.id.ll_delete -> {
                val activity = activity ?: return
                if (adapter.checkedStates.any { it }) {
                    UnfavoriteDialog(activity).callback = DeleteHistoryTask(activity, this)
                }
            }
        }
    }
}
