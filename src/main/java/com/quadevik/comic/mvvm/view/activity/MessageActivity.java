/*
 * Builds a two-page ViewPager over an interaction and a system message fragment, links it to the
 * TabLayout, and pads the header below the status bar. Each fragment reports its unread count
 * through a callback set here before the adapter is attached, and setUnread then rewrites the
 * matching tab's title. Positions tie the parts together: 0 is always interaction and 1 is system,
 * for the adapter, the page titles and the callbacks alike.
 */
package com.quadevik.comic.mvvm.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quadevik.comic.R;

import app.bookshelf.ui.MessageInteractFragment;
import app.bookshelf.ui.SystemMessageFragment;
import app.ui.base.BaseActivity;
import app.ui.binding.TabsBinding;

/**
 * Message center: the interaction and system message tabs, each titled with its unread count as
 * its fragment reports it.
 */
public final class MessageActivity extends BaseActivity<TabsBinding> {
    /**
     * Created once in initView and returned by the adapter for every request of its position, so
     * the callback set on it stays in force.
     */
    public MessageInteractFragment interactFragment;
    public SystemMessageFragment systemFragment;

    @Override
    public TabsBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_message, null, false);
        return new TabsBinding((FrameLayout) root, (FrameLayout) root.findViewById(R.id.fl),
                (LinearLayout) root.findViewById(R.id.ll_back), (LinearLayout) root.findViewById(R.id.ll_right),
                (TabLayout) root.findViewById(R.id.tabs), (TextView) root.findViewById(R.id.tv_title),
                (ViewPager) root.findViewById(R.id.vp));
    }

    @Override
    public void initView() {
        // Looks up the platform's status_bar_height dimension by name; 0 means it was not found.
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        getBinding().flTop.setPadding(0, identifier > 0 ? getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
        setLightStatusBar(true);
        getBinding().tvEdit.setText(R.string.message_center);
        interactFragment = new MessageInteractFragment();
        systemFragment = new SystemMessageFragment();
        // The callbacks are in place before the adapter hands the fragments to the pager.
        interactFragment.unreadCallback = total -> setUnread(0, R.string.message_interact, total);
        systemFragment.unreadListener = count -> setUnread(1, R.string.message_system, count);
        getBinding().vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? interactFragment : systemFragment;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.message_interact : R.string.message_system);
            }
        });
        // With two pages, a limit of 1 keeps both alive, so the hidden page can still report its
        // count.
        getBinding().vp.setOffscreenPageLimit(1);
        // Creates the tabs from the adapter's page titles, at positions 0 and 1.
        getBinding().tabs.setupWithViewPager(getBinding().vp);
    }

    private void setUnread(int position, int title, int unread) {
        TabLayout.Tab tab = getBinding().tabs.getTabAt(position);
        // getTabAt returns null for a position with no tab, and the update is then dropped.
        if (tab != null) {
            // A count of 3 at position 0 gives the interaction title followed by "(3)"; a count of
            // 0 or less gives the bare title.
            tab.setText(unread > 0 ? getString(title) + "(" + unread + ")" : getString(title));
        }
    }

    @Override
    public void bindListeners() {
        // llContent closes the screen.
        getBinding().llContent.setOnClickListener(v -> finish());
    }
}
