/*
 * Binds VIP payment items into item_vip rows, showing titles, prices, struck-through old prices
 * and an optional extension block. A checked list parallel to the items tracks which rows are
 * selected. It is rebuilt as all false whenever items are set or resetChecked runs, and each bind
 * reads it by position. Taps on the icon, cover and tag views go to PayItemClickListener with
 * codes 0, 1 and 2, plus the position, this adapter and the row binding. The type value picks
 * between two icon sets.
 */
package app.ui.adapter

import android.content.Context
import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingAdapter
import app.ui.binding.DetailPanelBinding
import com.quadevik.comic.R
import com.quadevik.comic.mvvm.model.bean.PayItem
import unnamed.PayItemClickListener

class VipPayItemAdapter(context: Context, val type:Int):
    BaseBindingAdapter<ViewBinding, Any>(context, null, 2) {
    /**
     * Holds -1 when nothing is selected; resetChecked restores that value.
     */
    var selectedIndex = -1
    /**
     * Must stay the same size as the item list, since bindItem indexes it by position.
     */
    val checked = mutableListOf<Boolean>()
    /**
     * When true, the extension block shows avatarImage and the yellow tag; when false, it hides
     * avatarImage and shows the team flag.
     */
    var showStroke:Boolean = true
    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ): ViewBinding {
        // The view is inflated unattached and added by hand only when attachToParent is true.
        val view = inflater.inflate(R.layout.item_vip, parent, false)
        if (attachToParent) parent.addView(view)
        return DetailPanelBinding.bind(view)
    }

    override fun setItems(list: List<*>) {
        super.setItems(list)
        checked.clear()
        list.forEach {
            checked.add(false)
        }
    }

    override fun bindView(view: View): ViewBinding = DetailPanelBinding.bind(view)

    override fun bindItem(holder: ViewBinding, data: Any, position: Int) {
        (holder as DetailPanelBinding).run {
            data as PayItem
            // Sets the unselected icon first; the checked branch below overrides it for selected
            // rows.
            iconImage.setImageResource(if (type == 1)R.mipmap.unchoose else R.drawable.be_selected)
            // The extension group is hidden for items without story_ext, and its text fields are
            // then left as they were.
            contentGroup.visibility = if (data.story_ext != null) View.VISIBLE else View.GONE
            data.story_ext?.let { ext ->
                authorText.text = ext.name
                // The currency sign is stripped from the extension price, so "￥30" shows as "30".
                ratingText.text = ext.price?.replace("￥", "", true)
                val old = SpannableString(ext.old_price)
                old.setSpan(StrikethroughSpan(), 0, old.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                statusText.text = old
                dateText.text = ext.des
                if (showStroke){
                    avatarImage.visibility = View.VISIBLE
                    thumbnailImage.setImageResource(R.mipmap.tag_yellow)
                }
                else{
                    avatarImage.visibility = View.GONE
                    thumbnailImage.setImageResource(R.mipmap.vip_team_flag)
                }
            }
            extraText.text = data.center_info
            titleText.text = data.title
            countText.text = data.price
            subtitleText.text = data.sub_title_c

            val strokeSpan = SpannableString(data.sub_title_b)
            strokeSpan.setSpan(StrikethroughSpan(), 0, strokeSpan.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            moreText.text = strokeSpan

            // Selected rows get 2 dp margins on the left, right and bottom, converted with system
            // display metrics; at density 3 that is 6 px. Unselected rows reset all margins to 0,
            // so a row bound earlier as selected does not keep its margins.
            if (checked[position]) {
                iconImage.setImageResource(if (type == 1) R.mipmap.be_selected else R.drawable.selected)
                subtitleText.layoutParams = (subtitleText.layoutParams as ConstraintLayout.LayoutParams).apply {
                    setMargins(
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics).toInt(),
                        0,
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics).toInt(),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics).toInt()
                    )
                }
                subtitleText.setTextColor(context.resources.getColor(R.color.secondary))
            } else {
                iconImage.setImageResource(if (type == 1) R.mipmap.unchoose else R.drawable.be_selected)
                subtitleText.layoutParams = (subtitleText.layoutParams as ConstraintLayout.LayoutParams).apply { setMargins(0,0,0,0) }
                subtitleText.setTextColor(context.resources.getColor(R.color.hintTextColor))
            }

            iconImage.setOnClickListener(PayItemClickListener(0, position, this@VipPayItemAdapter, this, data))
            coverImage.setOnClickListener(PayItemClickListener(1, position, this@VipPayItemAdapter, this, data))
            tagText.setOnClickListener(PayItemClickListener(2, position, this@VipPayItemAdapter, this, data))
        }
    }

    /**
     * Clears the selection and rebuilds checked as all false for the current items, then redraws
     * every row.
     */
    fun resetChecked() {
        selectedIndex = -1
        checked.clear()
        items?.forEach {
            checked.add(false)
        }
        notifyDataSetChanged()
    }
}
