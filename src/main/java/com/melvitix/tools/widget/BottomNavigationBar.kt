/*
 * Turns each existing child view into a tab and redraws all tabs when one is selected. setTabs
 * must run first: it stores the title, icon and colour lists and builds the tab list that
 * updateSelection dereferences without a null check. updateSelection then walks every tab, giving
 * the chosen index its selected icon and colour and all others their normal ones, and tells the
 * listener about the chosen tab.
 */
package com.melvitix.tools.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.imagepicker.NavItemClickListener
import com.melvitix.tools.R

/**
 * 底部导航栏实现。
 */
class BottomNavigationBar(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    /**
     * One entry per child view, in child order; null until setTabs is called.
     */
    private var navigationTabs: List<TabItem>? = null
    private var listener: OnSelectListener? = null
    private var iconSelectedResId: List<Int>? = null
    private var iconNormalResId: List<Int>? = null
    private var titleResId: List<String>? = null
    private var activity: Activity
    private var selectedTextColor: Int = 0
    private var textColor: Int = 0
    private var lp: LayoutParams? = null

    init {
        // Fails with a ClassCastException when the view is inflated from a context that is not an
        // Activity.
        activity = (getContext() as Activity)
    }

    /** Makes each child view a tab (clicks select it) with its title, icons and text colours. */
    fun setTabs(titles: List<String>, normalIcons: List<Int>, selectedIcons: List<Int>, textColor: Int, selectedTextColor: Int) {
        titleResId = titles
        iconNormalResId = normalIcons
        iconSelectedResId = selectedIcons
        this.textColor = textColor
        this.selectedTextColor = selectedTextColor
        // Only children present at this moment become tabs, so children added later are never
        // given a click listener.
        navigationTabs = (0 until childCount).map { i ->
            TabItem(getChildAt(i), i).also { it.view.setOnClickListener(NavItemClickListener(this, it)) }
        }
    }

    fun setOnSelectListener(listener: OnSelectListener?) {
        this.listener = listener
    }

    fun updateSelection(index: Int) {
        // The normal icon list needs an entry for every tab index, because each unselected tab
        // indexes it. An index outside 0 until childCount leaves every tab unselected and the
        // listener uncalled.
        for (i in 0 until navigationTabs!!.size) {
            val imageView: ImageView = navigationTabs!![i].view.findViewById(R.id.iv)
            val title = navigationTabs!![i].view.findViewById<TextView>(R.id.tv)
            if (i == index) {
                // A null or empty selected-icon list makes the chosen tab fall back to its normal
                // icon.
                if (iconSelectedResId != null && iconSelectedResId!!.isNotEmpty()) {
                    imageView.setImageResource(iconSelectedResId!![i]) // 选中图标
                } else {
                    imageView.setImageResource(iconNormalResId!![i]) // 根据位置更新图标
                }
                if (titleResId != null && titleResId!!.size > i) {
                    // A colour of 0 counts as unset. For example, selectedTextColor 0 with
                    // textColor red gives the chosen tab red text, and both 0 keep the view's
                    // existing colour.
                    if(selectedTextColor != 0 || textColor != 0) {
                        title.setTextColor(if(selectedTextColor != 0) selectedTextColor else textColor)
                    }
                    title.text = titleResId!![i]
                } else {
                    title.visibility = View.GONE
                }
                // Fires on every call, even when the index was already selected.
                listener?.onSelect(navigationTabs!![i].view, i)
            } else {
                imageView.setImageResource(iconNormalResId!![i]) // 根据位置更新图标
                if (titleResId != null && titleResId!!.size > i) {
                    if(textColor != 0)title.setTextColor(textColor)
                    title.text = titleResId!![i]
                } else {
                    title.visibility = View.GONE
                }
            }
        }
    }

    interface OnSelectListener {
        fun onSelect(view: View, index: Int)
    }

    inner class TabItem(var view: View, var index: Int)

}
