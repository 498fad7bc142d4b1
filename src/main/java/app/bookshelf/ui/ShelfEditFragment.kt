/*
 * Subclasses supply the adapter, the row source, the edit flag and check list, and the delete
 * action, and this class drives them. Rows are read from load on each resume. Every change of the
 * checks is followed by updateToolbar and refreshCount, so the select-all label and the delete
 * button always match the check list.
 */
package app.bookshelf.ui

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.base.BaseFragment
import app.dialog.UnfavoriteDialog
import app.ui.base.BaseBindingAdapter
import app.ui.binding.ShelfListBinding
import app.util.StringUtils
import com.quadevik.comic.R

/**
 * A shelf tab's list with edit mode (history, downloads): the rows of load() (shown() hears each load), the empty
 * text; editing, rows are checked, the bottom bar selects all ("cancel" once all are checked) and deletes the checked
 * rows through the confirm dialog (delete, active while one is checked).
 */
abstract class ShelfEditFragment<A : BaseBindingAdapter<ViewBinding, Any>>(private val emptyText: Int) :
    BaseFragment<ShelfListBinding>() {

    /**
     * Set in initViews; reading it before onViewCreated has run throws.
     */
    lateinit var adapter: A

    /** The adapter's edit flag and its check marks, one a row. */
    abstract var editing: Boolean
    /**
     * Marks are indexed by row position, so the list must stay as long as the adapter's rows.
     */
    abstract val checks: MutableList<Boolean>

    abstract fun newAdapter(): A

    abstract fun load(): List<Any>

    abstract fun shown()

    abstract fun delete(activity: FragmentActivity): () -> Unit

    override fun createBinding(): ShelfListBinding = ShelfListBinding.inflate(layoutInflater)

    override fun initViews() {
        adapter = newAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
        binding.tvEmpty.text = getString(emptyText)
    }

    override fun initListeners() {
        // After any item click, the select-all label and the delete button are computed again from
        // checks.
        adapter.listener = BaseBindingAdapter.OnItemClickListener { _, _, _, _ ->
            updateToolbar()
            refreshCount()
        }
        binding.llCheckAll.setOnClickListener(this)
        binding.llDelete.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Reading again on each resume shows rows changed on other screens when the user comes
        // back.
        reloadList()
    }

    /** Reads the rows again. */
    fun reloadList() {
        // A failing load is printed and shown as an empty list with the empty text, so the page
        // stays up.
        val list: List<Any> = try {
            load()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
        adapter.setItems(list)
        binding.tvEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        updateToolbar()
        refreshCount()
        // shown runs after every load, a failed one included.
        shown()
    }

    fun setEditMode(editing: Boolean) {
        this.editing = editing
        if (!editing) {
            // Leaving edit mode clears every mark, so the next edit starts with nothing checked
            // and the delete button inactive.
            for (i in checks.indices) checks[i] = false
        }
        binding.llBottom.visibility = if (editing) View.VISIBLE else View.GONE
        adapter.notifyDataSetChanged()
        updateToolbar()
        refreshCount()
    }

    /** The select-all button: "cancel" once every row is checked. */
    fun updateToolbar() {
        // all on an empty list is true, so without isNotEmpty an empty shelf would offer "cancel".
        // With 3 rows all checked this is true; with 2 of 3 checked it is false.
        val allChecked = checks.isNotEmpty() && checks.all { it }
        binding.tvCheckAll.text = StringUtils.format(getString(if (allChecked) R.string.cancel_select_all else R.string.select_all), "lf")
        binding.ivCheckAll.setImageResource(if (allChecked) R.mipmap.ic_select_all_on else R.mipmap.ic_select_all_off)
    }

    /** The delete button: active while a row is checked. */
    open fun refreshCount() {
        val any = checks.any { it }
        binding.tvDelete.setTextColor(ContextCompat.getColor(requireContext(), if (any) R.color.main_accent else R.color.text_disabled))
        binding.ivDelete.setImageResource(if (any) R.mipmap.ic_delete_on else R.mipmap.ic_delete_off)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_check_all -> {
                // If every row is checked this unchecks them all, otherwise it checks them all:
                // with 2 of 3 checked, all 3 become checked.
                val checked = !checks.all { it }
                for (i in checks.indices) checks[i] = checked
                adapter.notifyDataSetChanged()
                updateToolbar()
                refreshCount()
            }
            R.id.ll_delete -> {
                // A fragment that is no longer attached has no activity, so the click does
                // nothing.
                val activity = activity ?: return
                if (checks.any { it }) {
                    // The dialog is only built while a row is checked, and it gets the function
                    // from delete as its callback.
                    UnfavoriteDialog(activity).callback = delete(activity)
                }
            }
        }
    }
}
