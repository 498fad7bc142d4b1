/*
 * Enlarges the selected tab's view 1.4 times and lifts it 6 pixels, restores unselected tabs to
 * normal size and position, and does nothing on reselection.
 */
package app.bookshelf.ui

import com.google.android.material.tabs.TabLayout

class TabAnimationListener : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab) {
        // 恢复当前tab大小
        var tabView = tab.view
        val animator = tabView.animate()
        animator.scaleX(1f)
            .scaleY(1f)
            .translationY(0f)
            .start()
    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // 放大当前tab
        val tabView = tab.view
        tabView.animate()
            .scaleX(1.4f)
            .scaleY(1.4f)
            .translationY(-6f)
            .start()
    }
}
