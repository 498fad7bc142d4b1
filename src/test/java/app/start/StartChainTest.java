/*
 * Runs the app's start path against ComicServer in three ways: launcher to splash to main, a
 * home-screen shortcut into the shelf, and the launcher's trimming of reading history. Each test
 * begins with a fresh launch through StartFlow, and AppTestRunner resets shared static state
 * between tests.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.widget.TextView;

import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.dto.DtoComicHistory;
import com.quadevik.comic.mvvm.model.bean.dto.DtoComicHistoryDao;
import com.quadevik.comic.mvvm.view.activity.LauncherActivity;
import com.quadevik.comic.mvvm.view.activity.MainActivity;
import com.quadevik.comic.mvvm.view.activity.ShortcutLauncher;
import com.quadevik.comic.mvvm.view.activity.SplashRotationV2Activity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import app.testing.AppTestRunner;

import app.bookshelf.ui.BookshelfFragment;
import app.comic.core.config.AppConfig;
import core.app.main.data.db.DbHolder;
import app.init.BaseApplication;
import stubs.server.ComicServer;

/** The app starts from its manifest's launcher, loads the config from the comic server and reaches the main screen. */
@RunWith(AppTestRunner.class)
public class StartChainTest {
    private static ComicServer server;

    @BeforeClass
    public static void startServer() {
        server = ComicServer.start();
        System.setProperty(BaseApplication.API_URL_SETTING, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void launcherLoadsConfigAndReachesMainScreenThroughSplash() throws Exception {
        Activity launcher = StartFlow.launch();
        assertTrue(launcher instanceof LauncherActivity);

        Activity splash = StartFlow.followTo(launcher, SplashRotationV2Activity.class);
        assertTrue(splash instanceof SplashRotationV2Activity);
        // AppConfig.config is cleared before each test, so this value was stored during this
        // launch.
        assertEquals("1", AppConfig.config.getCoMember());
        assertTrue(launcher.isFinishing());

        Activity main = StartFlow.followTo(splash, MainActivity.class);
        assertTrue(main instanceof MainActivity);
        // This is the first view with id tv inside nav_bar, which is the first tab.
        TextView firstTab = main.findViewById(R.id.nav_bar).findViewById(R.id.tv);
        assertEquals(main.getString(R.string.tab_home), firstTab.getText().toString());
    }

    /** The launcher publishes the shortcuts; 我的收藏 ("uninstall_2") opens the main screen on the shelf's favourites. */
    @Test
    public void favouritesShortcutOpensTheShelfOnItsFavouritesTab() throws Exception {
        Activity first = StartFlow.followTo(StartFlow.launch(), MainActivity.class);
        Intent tapped = null;
        for (ShortcutInfo info : first.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            if (info.getId().equals("uninstall_2")) {
                // The intent is started from the application context below, and Android requires
                // FLAG_ACTIVITY_NEW_TASK to start an activity from outside an activity.
                tapped = info.getIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }
        first.getApplication().startActivity(tapped);
        // The shortcut's intent lands on ShortcutLauncher, which passes on through the splash to a
        // second MainActivity.
        Activity relay = StartFlow.followTo(first, ShortcutLauncher.class);
        Activity splash = StartFlow.followTo(relay, SplashRotationV2Activity.class);
        MainActivity main = (MainActivity) StartFlow.followTo(splash, MainActivity.class);
        assertTrue(main != first);

        assertTrue(main.fragmentSwitcher.currentFragment instanceof BookshelfFragment);
        assertEquals(0, ((BookshelfFragment) main.fragmentSwitcher.currentFragment).getBinding().vp.getCurrentItem());
        // AppConfig.shortcut must be empty again once the main screen has opened on the shelf.
        assertEquals("", AppConfig.shortcut);
    }

    @Test
    public void launcherKeepsOnlyTheNewest200HistoryRows() throws Exception {
        DtoComicHistoryDao history = DbHolder.daoSession.getDtoComicHistoryDao();
        // The loop writes 203 rows for uid "" with update times 1000 to 1202; the next insert adds
        // one row for another uid with the oldest time of all, 1.
        for (int i = 0; i < 203; i++) {
            history.insert(new DtoComicHistory(null, "", "c" + i, "comic " + i, "1", "ch", "cover", 1000L + i));
        }
        history.insert(new DtoComicHistory(null, "someone-else", "x", "other user", "1", "ch", "cover", 1L));

        StartFlow.launch();

        // The 200 newest rows for uid "" (times 1003 to 1202) plus the other user's row make 201,
        // so the other user's row survives although it is the oldest.
        assertEquals(201, history.count());
        // Times 1000, 1001 and 1002 are the three oldest of the 203 rows, and all of them must be
        // gone.
        assertEquals(0, history.queryBuilder().where(DtoComicHistoryDao.Properties.UpdateTime.lt(1003L),
                DtoComicHistoryDao.Properties.Uid.eq("")).count());
    }
}
