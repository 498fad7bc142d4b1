/*
 * Click handler for one bottom navigation tab: it records the click with ClickTracker, then asks
 * the bar to select the index the tab item reports, so the item decides which position is
 * selected.
 */
package app.imagepicker;

import android.view.View;

import com.melvitix.tools.widget.BottomNavigationBar;

import app.track.core.click.ClickTracker;

public final class NavItemClickListener implements View.OnClickListener {
    public final BottomNavigationBar navigationBar;
    public final BottomNavigationBar.TabItem navItem;

    public NavItemClickListener(BottomNavigationBar bottomNavigationBar, BottomNavigationBar.TabItem tabItem) {
        this.navigationBar = bottomNavigationBar;
        this.navItem = tabItem;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.track(view);
        navigationBar.updateSelection(navItem.getIndex());
    }
}
