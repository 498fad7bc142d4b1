/*
 * Relays one fragment's lifecycle to the owner's ad container: resume and pause reach its
 * presenter, and destruction of that fragment's view releases the owner. Every callback also
 * passes through to the superclass.
 */
package cn.zalretro.adsuyi.cache;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class FragmentWatcher extends FragmentManager.FragmentLifecycleCallbacks {

    public final AdContainer owner;
    public final Fragment fragment;

    public FragmentWatcher(AdContainer owner, Fragment fragment) {
        this.owner = owner;
        this.fragment = fragment;
    }

    @Override
    public void onFragmentResumed(FragmentManager fragmentManager, Fragment f) {
        // Reference comparison, so only the exact fragment instance given to the constructor
        // counts.
        if (owner.presenter != null && fragment == f) {
            owner.presenter.onResumed();
        }
        super.onFragmentResumed(fragmentManager, f);
    }

    @Override
    public void onFragmentPaused(FragmentManager fragmentManager, Fragment f) {
        if (owner.presenter != null && fragment == f) {
            owner.presenter.onPaused();
        }
        super.onFragmentPaused(fragmentManager, f);
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fragmentManager, Fragment f) {
        // No presenter check here: release runs whenever this fragment's view is destroyed, even
        // with no presenter set.
        if (fragment == f) {
            owner.release();
        }
        super.onFragmentViewDestroyed(fragmentManager, f);
    }
}
