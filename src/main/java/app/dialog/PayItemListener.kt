/*
 * On a tap, the position goes both to the panel's selectedIndex and to its adapter's
 * selectedPosition. All rows are then redrawn so the old highlight clears; the tapped item itself
 * is not used.
 */
package app.dialog

import android.view.View
import app.ui.base.BaseBindingAdapter
import app.ui.binding.TripleInfoBinding
import com.quadevik.comic.mvvm.model.bean.PayItem

/**
 * A VIP item tapped in the unlock panel becomes the chosen one.
 */
class PayItemListener(private val panel: ChapterUnlockPanel) : BaseBindingAdapter.OnItemClickListener<TripleInfoBinding, PayItem> {
    override fun onItemClick(v: View?, binding: TripleInfoBinding?, item: PayItem?, position: Int) {
        panel.selectedIndex = position
        panel.payItemAdapter.selectedPosition = position
        panel.payItemAdapter.notifyDataSetChanged()
    }
}
