package com.quadevik.comic.mvvm.view.activity;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.bean.Bean;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tools.widget.BottomNavigationBar;
import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.UserInfo;
import com.ut.device.UTDevice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.base.NoteViewModel;
import app.comic.api.UserInfoCallback2;
import app.comic.core.config.AppConfig;
import app.ui.base.BaseActivity;
import app.util2.PreferenceUtils;
import app.util2.FragmentSwitcher;
import app.viewmodel.UserInfoViewModel;

/**
 * Main screen: the bottom tabs (home, bookshelf, video feed, mine) switch the tab fragments in the
 * frame. A tab whose fragment is not built yet shows an empty page. On opening with no user it brings back
 * the user saved at login, or signs in as the device's tourist (touris/login with the device id).
 */
public final class MainActivity extends BaseActivity<ViewBinding> implements UserInfoCallback2 {
    static final String[] TAB_FRAGMENTS = {"app.bookshelf.ui.HomeFragment", "app.bookshelf.ui.BookshelfFragment",
            "app.bookshelf.ui.YouliaoFragment", "app.bookshelf.ui.MinePageFragment"};

    public FragmentSwitcher fragmentSwitcher;

    @Override
    public ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        return () -> root;
    }

    @Override
    public void initView() {
        List<Fragment> fragments = new ArrayList<>();
        for (String name : TAB_FRAGMENTS) {
            fragments.add(tabFragment(name));
        }
        fragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager(), fragments, R.id.frame);
        BottomNavigationBar navBar = findViewById(R.id.nav_bar);
        navBar.setTabs(Arrays.asList(getString(R.string.tab_home), getString(R.string.tab_bookshelf),
                        getString(R.string.tab_video), getString(R.string.tab_mine)),
                Arrays.asList(R.drawable.ic_tab_normal, R.drawable.ic_tab_normal, R.drawable.ic_tab_normal, R.drawable.ic_tab_normal),
                Arrays.asList(R.drawable.ic_tab_selected, R.drawable.ic_tab_selected, R.drawable.ic_tab_selected, R.drawable.ic_tab_selected),
                ContextCompat.getColor(this, R.color.tab_text), ContextCompat.getColor(this, R.color.main_accent));
        navBar.setOnSelectListener((view, index) -> fragmentSwitcher.switchTo(index));
        navBar.updateSelection(0);
        if (AppConfig.userInfo == null) {
            // The user saved at the last login ("userInfo" prefs) comes back; with none, the device's tourist signs in.
            UserInfo saved = PreferenceUtils.getObject(this, "userInfo", new TypeToken<UserInfo>() {
            });
            if (saved != null) {
                AppConfig.INSTANCE.setUid(saved.getId());
                AppConfig.INSTANCE.setToken(saved.getAccess_token());
                AppConfig.userInfo = saved;
            } else {
                NoteViewModel.get(this, UserInfoViewModel.class).onTextReceived(UTDevice.getUtdid(this));
            }
        }
    }

    @Override
    public void onUserInfoLoaded(Bean<UserInfo> userInfo) {
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void bindListeners() {
    }

    private Fragment tabFragment(String className) {
        try {
            return getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), className);
        } catch (Fragment.InstantiationException e) {
            return new Fragment();
        }
    }
}
