/*
 * Shows one fragment at a time in a container and tracks the one on screen. Fragments are added on
 * first show and only hidden afterwards, so each keeps its state across switches.
 */
package app.util2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public final class FragmentSwitcher {
    public final FragmentManager fragmentManager;
    public final List<Fragment> fragments;
    public final int containerId;
    public int currentIndex;
    public Fragment currentFragment;


    public FragmentSwitcher(FragmentManager fragmentManager, List<? extends Fragment> fragments, int containerId) {
        this.fragmentManager = fragmentManager;
        this.fragments = (List<Fragment>) fragments;
        this.containerId = containerId;
    }




    /**
     * The first call adds the fragment; later calls hide the current one and then add or show the
     * target. Switching to the fragment already shown builds a transaction but commits nothing.
     * currentIndex is updated in every case, and an index outside the list throws from get.
     */
    public final void switchTo(int index) {
        Fragment fragment = fragments.get(index);
        FragmentManager manager = fragmentManager;
        FragmentTransaction transaction = manager.beginTransaction();
        if (currentFragment == null) {
            currentFragment = fragment;
            transaction.add(containerId, fragment);
            transaction.commit();
        } else if (currentFragment != fragment) {
            Fragment fragment2 = currentFragment;
            transaction.hide(fragment2);
            currentFragment = fragment;
            if (!fragment.isAdded()) {
                transaction.add(containerId, fragment);
                transaction.commit();
            } else {
                transaction.show(fragment);
                transaction.commit();
            }
        }

        currentIndex = index;
    }
}
