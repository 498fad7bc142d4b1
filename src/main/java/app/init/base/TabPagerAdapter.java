/*
 * Maps pager positions directly onto the two given collections, which are kept by reference rather
 * than copied. titles must have at least as many entries as fragments, or getPageTitle throws for
 * the extra pages.
 */
package app.init.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a tab bar: the fragments in order, with the tab titles of the same index. The pages
 * learn that they are shown through setUserVisibleHint.
 */
public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final String[] titles;
    public final List<Fragment> fragments;

    @SuppressWarnings("deprecation")
    public TabPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        // super(fm) is the deprecated one-argument constructor, which is why the warning is
        // suppressed.
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
