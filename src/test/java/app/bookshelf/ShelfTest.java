/*
 * Drives the shelf tab end to end under AppTestRunner, against a ComicServer that starts once for
 * the class. Its URL goes into a system property before any test launches the app. Each test signs
 * in a fresh tourist, then seeds data: favourites go through BookLikeRepository, and history rows
 * go straight into the database. It then follows the app from its launcher to the main screen and
 * taps the shelf tab. It polls the main looper until the lists fill, and uses edit mode to check
 * items and confirm the delete dialog. Afterwards it checks the on-screen list and the server or
 * database behind it.
 */
package app.bookshelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.tools.bean.Bean;
import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.Comic;
import com.quadevik.comic.mvvm.model.bean.UserInfo;
import com.quadevik.comic.mvvm.model.bean.dto.DtoComicHistory;
import com.quadevik.comic.mvvm.model.bean.dto.DtoComicHistoryDao;
import com.quadevik.comic.mvvm.view.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import app.testing.AppTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.api.BookLikeRepository;
import app.api.UserRepositoryImpl;
import app.bookshelf.ui.BookshelfFragment;
import app.bookshelf.ui.HistoryFragment;
import app.bookshelf.ui.ShelfCollectionFragment;
import app.comic.core.config.AppConfig;
import app.init.BaseApplication;
import app.start.StartFlow;
import core.app.main.data.db.DbHolder;
import stubs.server.ComicServer;

/** The shelf tab as a new user finds it: what they favourited and what they read, and deleting both in edit mode. */
@RunWith(AppTestRunner.class)
public class ShelfTest {
    /**
     * Shared by both tests: assigned once before the first test and stopped after the last, so it
     * is never restarted between tests.
     */
    private static ComicServer server;

    @BeforeClass
    public static void startServer() {
        server = ComicServer.start();
        // Set in class-level setup so the property already holds the server's URL before either
        // test launches the app.
        System.setProperty(BaseApplication.API_URL_SETTING, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A new tourist, kept as the app keeps a signed-in user. */
    public static void signInAsNewUser() {
        // System.nanoTime makes each tourist name new, so every call signs in a user not seen
        // before rather than reusing one; blockingFirst waits for the login reply.
        Bean<UserInfo> bean = new UserRepositoryImpl().touristLogin("shelf" + System.nanoTime()).blockingFirst();
        // The uid, token, user info and live data are all written into AppConfig as a sign-in
        // keeps them; the second test keys its history rows by AppConfig.uid, so this must run
        // before those inserts.
        AppConfig.INSTANCE.setUid(bean.getData().getId());
        AppConfig.INSTANCE.setToken(bean.getData().getAccess_token());
        AppConfig.userInfo = bean.getData();
        AppConfig.userLiveData.setValue(bean);
    }

    /**
     * Alternates 20 ms of main-looper time with 20 ms of real sleep, so posted UI work and work on
     * other threads both advance. It stops when done holds or millis of wall-clock time pass, and
     * never fails on timeout, so callers assert afterwards; millis 5000 allows about 125 rounds of
     * roughly 40 ms.
     */
    public static void idleUntil(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // One more 20 ms of looper time after the loop, so main-thread work posted just as the
        // condition turned true also runs before the caller checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The app from its launcher to the main screen, then the bottom bar's shelf tab. */
    public static BookshelfFragment openShelf() throws Exception {
        // The cast holds only if followTo ends on MainActivity; the tap below goes to the second
        // child of the bottom bar.
        MainActivity main = (MainActivity) StartFlow.followTo(StartFlow.launch(), MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.nav_bar)).getChildAt(1).performClick();
        // Runs the click's queued work so the fragment switcher has switched before
        // currentFragment is read; the cast throws if the shown tab is not the shelf.
        shadowOf(Looper.getMainLooper()).idle();
        return (BookshelfFragment) main.fragmentSwitcher.currentFragment;
    }

    /**
     * Returns the first attached child fragment of the given type, and fails the test with an
     * AssertionError instead of returning null when none is attached.
     */
    public static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    static String text(RecyclerView list, int position, int id) {
        // Idles first so the list lays out rows for its newest items;
        // findViewHolderForAdapterPosition returns null for a row not laid out, and the chained
        // call would then throw NullPointerException.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    static void confirmDialog() {
        // Clicks the confirm button of the most recently shown dialog, so it must run right after
        // the step that opens the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
    }

    /**
     * The three follows go through the repository before the shelf opens, and each must answer
     * code 200, so the favourites list has to come from the server on its first load.
     */
    @Test
    public void favouriteShowsOnTheShelfAndBatchDeleteRemovesIt() throws Exception {
        signInAsNewUser();
        for (String comic : new String[] {"101", "103", "102"}) {
            assertEquals(200, new BookLikeRepository().followComic(comic).blockingFirst().getCode());
        }

        BookshelfFragment shelf = openShelf();
        ShelfCollectionFragment favourites = child(shelf, ShelfCollectionFragment.class);
        shelf.getBinding().vp.setCurrentItem(0, false); // shown at once: the tests draw no frames to scroll it in
        // Up to 5 s for all three followed comics to reach the adapter.
        idleUntil(() -> favourites.adapter.getItemCount() == 3, 5000);
        assertEquals("青梅与晚风", text(favourites.getBinding().spaceRecycler, 0, R.id.tv_title));
        // once the ad above them has loaded, every favourite's title is on screen above the bottom tabs
        ViewGroup ad = favourites.getBinding().bannerTop;
        View tabs = shelf.requireActivity().findViewById(R.id.nav_bar);
        // Each of the three rows must have its title wholly on screen, with its visible rect as
        // tall as the view, and the title's bottom must sit no lower than the top of the tab bar.
        // A row not laid out makes findViewHolderForAdapterPosition return null and throws.
        BooleanSupplier titlesShown = () -> {
            for (int i = 0; i < 3; i++) {
                View title = favourites.getBinding().spaceRecycler.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_title);
                Rect shown = new Rect(), bar = new Rect();
                if (!title.getGlobalVisibleRect(shown) || shown.height() < title.getHeight() || !tabs.getGlobalVisibleRect(bar)
                        || shown.bottom > bar.top) {
                    return false;
                }
            }
            return true;
        };
        // Also waits for the ad's first child to hold a drawable, because the layout checked is
        // the one after the ad takes its space; the assertion below repeats the check since
        // idleUntil does not fail on timeout.
        idleUntil(() -> ad.getChildCount() > 0 && ((ImageView) ad.getChildAt(0)).getDrawable() != null && titlesShown.getAsBoolean(), 5000);
        assertTrue(titlesShown.getAsBoolean());
        assertEquals(View.VISIBLE, shelf.getBinding().tvEdit.getVisibility());

        // Edit mode; the edit button's text switching is checked right after.
        shelf.getBinding().tvEdit.performClick();
        assertEquals("完成", shelf.getBinding().tvEdit.getText().toString());
        Object shownBefore = ShadowDialog.getLatestDialog(); // the main screen's coupon offer, if any
        favourites.getBinding().centerPanel.performClick(); // nothing checked: no dialog
        // The latest dialog is still the same object, so the tap with nothing checked opened none.
        assertEquals(shownBefore, ShadowDialog.getLatestDialog());
        // Clicking likeViewModel checks the favourites; the test reads the check-all label's new
        // text as the sign that all are checked.
        favourites.getBinding().likeViewModel.performClick();
        assertEquals("取消全选", favourites.getBinding().tvCheckAll.getText().toString());
        // With items checked, the same tap now opens the confirm dialog, which confirmDialog
        // accepts.
        favourites.getBinding().centerPanel.performClick();
        confirmDialog();
        idleUntil(() -> favourites.adapter.getItemCount() == 0, 5000);

        // Asks the server directly, page 1 with size 30, so the delete must have reached it and
        // not only the local adapter.
        assertTrue(new BookLikeRepository().getMyComics(1, 30).blockingFirst().getData().getList().isEmpty());
        // The empty state: scrollView shown, the likeAdapter recommendations filled, and the edit
        // button gone once nothing is left to edit.
        assertEquals(View.VISIBLE, favourites.getBinding().scrollView.getVisibility());
        idleUntil(() -> favourites.likeAdapter.getItemCount() > 0, 5000);
        assertTrue(favourites.likeAdapter.getItemCount() > 0); // "guess you like" under the empty shelf
        assertEquals(View.GONE, shelf.getBinding().tvEdit.getVisibility());
    }

    /**
     * History is written straight into the table: two rows for the signed-in uid, one a minute
     * older, and a third for another uid that must neither show nor be deleted.
     */
    @Test
    public void readChaptersShowInHistoryNewestFirstAndDeleteOnlyTheChecked() throws Exception {
        signInAsNewUser();
        DtoComicHistoryDao history = DbHolder.daoSession.getDtoComicHistoryDao();
        // A single now keeps the gap exact: comic 101's row is 60 000 ms older than 103's.
        long now = System.currentTimeMillis();
        history.insert(new DtoComicHistory(null, AppConfig.uid, "101", "星海拾光", "10101", "第1话 星港", "c", now - 60_000));
        history.insert(new DtoComicHistory(null, AppConfig.uid, "103", "雾港谜案", "10302", "第2话", "c", now));
        history.insert(new DtoComicHistory(null, "someone-else", "104", "剑起长安", "10401", "第1话", "c", now));

        BookshelfFragment shelf = openShelf();
        HistoryFragment read = child(shelf, HistoryFragment.class);
        // Only the two rows of AppConfig.uid count, so the other user's row being left out is part
        // of this wait.
        idleUntil(() -> read.adapter.getItemCount() == 2, 5000);
        assertEquals(1, shelf.getBinding().vp.getCurrentItem()); // the shelf opens on its history
        RecyclerView list = read.getBinding().recyclerView;
        // Newest first: 103, stamped now, is at position 0, and 101, a minute older, at 1 with its
        // last chapter after a prefix.
        assertEquals("雾港谜案", text(list, 0, R.id.content));
        assertEquals("最近:第1话 星港", text(list, 1, R.id.title));

        shelf.getBinding().tvEdit.performClick();
        // Lets edit mode's changes run before the row is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // Checks only the older row at position 1; the delete label then shows a count of one.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("删除(1)", read.getBinding().tvDelete.getText().toString());
        read.getBinding().llDelete.performClick();
        confirmDialog();
        // Runs the deletion's queued work before the results are read.
        shadowOf(Looper.getMainLooper()).idle();

        // One row left on screen but two in the table, because the other uid's row stays; unique()
        // throws if more than one row matched this uid, so it also proves only 103 remains.
        assertEquals(1, read.adapter.getItemCount());
        assertEquals(2, history.count());
        assertEquals("103", history.queryBuilder().where(DtoComicHistoryDao.Properties.Uid.eq(AppConfig.uid))
                .unique().getComicId());
    }
}
