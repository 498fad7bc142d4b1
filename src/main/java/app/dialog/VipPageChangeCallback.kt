/*
 * Forwards ViewPager2 scroll steps to the panel's indicator view.
 */
package app.dialog

import androidx.viewpager2.widget.ViewPager2

/**
 * Moves the unlock panel's dots with its VIP privilege pages.
 */
class VipPageChangeCallback(private val panel: ChapterUnlockPanel) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val count = panel.binding.rcVipPrivilege.adapter?.itemCount ?: 0
        // The next page is clamped to the last index, so with 3 pages at position 2 it stays 2,
        // and with no adapter it is 0. The offset is inverted before it is passed on.
        panel.binding.indicatorView.onPageScrolled(position, minOf(position + 1, maxOf(count - 1, 0)), 1 - positionOffset)
    }
}
