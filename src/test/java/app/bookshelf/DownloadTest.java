/*
 * Runs the download path end to end in Robolectric: the details page's chooser yields a service
 * intent, the test builds DownloadService from it, and results are read back from the greenDAO
 * tables through DbHolder.daoSession. stored() and status() look up one chapter's row inside a
 * comic's download queue. Tests run in name order so that the test that stops the shared server
 * comes after the one that needs it.
 */
package app.bookshelf;

import static app.bookshelf.ShelfTest.child;
import static app.bookshelf.ShelfTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.ChapterDetails;
import com.quadevik.comic.mvvm.model.bean.dto.ComicDownloadQueueBean;
import com.quadevik.comic.mvvm.model.bean.dto.convert.DownloadComicBean;
import com.quadevik.comic.mvvm.view.activity.ComicDetailsActivity;
import com.quadevik.comic.mvvm.view.activity.DownloadComicReadActivity;
import com.quadevik.comic.mvvm.view.activity.DownloadListActivity;
import com.quadevik.comic.mvvm.view.utils.download.DownloadService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import app.testing.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;

import app.bookshelf.ui.BookshelfFragment;
import app.bookshelf.ui.download.DownloadFragment;
import app.init.BaseApplication;
import app.reader.ReaderTest;
import app.start.StartFlow;
import com.quadevik.comic.mvvm.view.activity.MainActivity;
import core.app.main.data.db.DbHolder;
import kotlinx.coroutines.channels.SendChannel;
import stubs.server.ComicServer;

/**
 * Chapters that the details page's download chooser starts (DownloadService, "WORK_ID" / "CHAPTER_ID")
 * are stored with their pages and read, pictures shown, from the shelf without the server. The last
 * test stops the server.
 */
@RunWith(AppTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DownloadTest {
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

    /** Taps the chapter's download icon in the details page's chooser, as a user does; the service start it asks. */
    static Intent downloadFromDetails(String comicId, int row) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComicDetailsActivity.class).putExtra("id", comicId);
        ComicDetailsActivity details = Robolectric.buildActivity(ComicDetailsActivity.class, intent).setup().get();
        // Waits until the list has more than row entries, so the requested row exists, before
        // opening the chooser.
        idleUntil(() -> details.chapters.size() > row, 5000);
        details.findViewById(R.id.iv_download).performClick();
        RecyclerView rows = details.downloadDialog.binding.listView;
        rows.measure(0, 0);
        // Measured and laid out by hand into a tall box, so the row's view holder exists.
        rows.layout(0, 0, 1080, 5000);
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.cb_image_2).performClick();
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null, 5000);
        // The service is only requested here; getNextStartedService removes the intent, so peek is
        // used just to wait.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    static DownloadComicBean stored(String workId, String chapterId) {
        // Queue rows are keyed by work id; a missing comic or chapter gives null.
        ComicDownloadQueueBean queue = DbHolder.daoSession.getComicDownloadQueueBeanDao().load(workId);
        if (queue != null) {
            for (DownloadComicBean bean : queue.getDownloadComics()) {
                if (bean.getChapter_id().equals(chapterId)) {
                    return bean;
                }
            }
        }
        return null;
    }

    static Integer status(String workId, String chapterId) {
        DownloadComicBean bean = stored(workId, chapterId);
        // Null means not stored; the tests wait for 5 on a finished chapter and 4 on one locked to
        // the user.
        return bean == null ? null : bean.getStatus();
    }

    @Test
    public void aStartAfterTheIdleQueueClosedStillDownloadsAndTheShelfDeletesItWithItsPages() throws Exception {
        ShelfTest.signInAsNewUser();
        // Only create() runs, starting the service loop before any command arrives.
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class, downloadFromDetails("102", 0)).create();
        // The pause lets the loop reach the empty queue before the channel is closed.
        Thread.sleep(300); // the service's first loop finds the queue empty and waits
        // downloadQueue is private, so it is reached by reflection and then closed with no cause.
        Field queue = DownloadService.class.getDeclaredField("downloadQueue");
        queue.setAccessible(true);
        ((SendChannel<?>) queue.get(service.get())).close(null); // as waitingToStop leaves it

        // The first command arrives only after the channel closed; the service must still bring
        // chapter 10201 to 5.
        service.startCommand(0, 1);
        idleUntil(() -> Integer.valueOf(5).equals(status("102", "10201")), 10_000);

        // The queue row also keeps the comic's title and cover path.
        ComicDownloadQueueBean row = DbHolder.daoSession.getComicDownloadQueueBeanDao().load("102");
        assertEquals("青梅与晚风", row.getComicTitle());
        assertTrue(row.getThumb().endsWith("/img/cover-102.png"));
        assertEquals(5, (int) status("102", "10201"));

        // Pages are stored under filesDir/download/<comicId>; deleting from the shelf must remove
        // this folder too.
        File pages = new File(RuntimeEnvironment.getApplication().getFilesDir(), "download/102");
        assertTrue(pages.isDirectory());
        BookshelfFragment shelf = ShelfTest.openShelf();
        DownloadFragment downloads = child(shelf, DownloadFragment.class);
        // Page 2 of the shelf's pager is the download list.
        shelf.getBinding().vp.setCurrentItem(2);
        idleUntil(() -> downloads.adapter.getItemCount() == 1, 5000);
        // Edit switches the list to selection; the short idle applies it before a row is tapped to
        // select it.
        shelf.getBinding().tvEdit.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        downloads.getBinding().recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Delete asks first; after confirming, the adapter item, the database row and the page
        // folder are all gone.
        downloads.getBinding().llDelete.performClick();
        ShelfTest.confirmDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, downloads.adapter.getItemCount());
        assertNull(DbHolder.daoSession.getComicDownloadQueueBeanDao().load("102"));
        assertTrue(!pages.exists());
    }

    @Test
    public void downloadedChapterOpensInTheOfflineReaderWithTheServerStopped() throws Exception {
        ShelfTest.signInAsNewUser();
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class, downloadFromDetails("101", 0))
                .create().startCommand(0, 1);
        // A second command on the same service queues chapter 10103 behind 10101.
        service.withIntent(downloadFromDetails("101", 2)).startCommand(0, 2); // locked for a new user
        // Waits up to 25,000 ms for 10103 to reach 4; by then 10101 must be at 5, and the refused
        // chapter has no pages.
        idleUntil(() -> status("101", "10103") != null && status("101", "10103") == 4, 25_000);
        assertEquals(5, (int) status("101", "10101"));
        assertNull(stored("101", "10103").getContent());
        assertEquals("第1话 星港", stored("101", "10101").getTitle());
        // Each page URL is a file URI, so URI.create and File resolve it to a stored picture.
        for (ChapterDetails.Content page : stored("101", "10101").getContent()) {
            assertTrue(new File(URI.create(page.getUrl())).isFile());
        }
        StartFlow.followTo(StartFlow.launch(), MainActivity.class); // started once online: the config is kept
        // From here no request can reach the server, so all that follows comes from the database
        // and files.
        server.stop();

        BookshelfFragment shelf = ShelfTest.openShelf();
        DownloadFragment downloads = child(shelf, DownloadFragment.class);
        shelf.getBinding().vp.setCurrentItem(2);
        idleUntil(() -> downloads.adapter.getItemCount() == 1, 5000);
        RecyclerView list = downloads.getBinding().recyclerView;
        // The count reads one finished chapter, since the locked one never finished.
        assertEquals("已完成：1话", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_download_count)).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Activity chapters = StartFlow.followTo(shelf.requireActivity(), DownloadListActivity.class);
        assertEquals("星海拾光", ((TextView) chapters.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView done = chapters.findViewById(R.id.recycler_view);
        // A short idle lets the chapter list fill before it is counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(1, done.getAdapter().getItemCount());
        done.findViewHolderForAdapterPosition(0).itemView.performClick();

        DownloadComicReadActivity reader = (DownloadComicReadActivity) StartFlow.followTo(chapters, DownloadComicReadActivity.class);
        assertEquals("第1话 星港", ((TextView) reader.findViewById(R.id.top_tv_name)).getText().toString());
        assertEquals(3, reader.contentAdapter.getItemCount());
        String firstPage = ((ChapterDetails.Content) reader.contentAdapter.items.get(0)).getUrl();
        ImageView shown = reader.getBinding().crrv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv);
        // Pictures load later, so the test waits until the image view shows the first page's file.
        idleUntil(() -> ReaderTest.showsPicture(shown, firstPage), 5000);
        assertTrue(ReaderTest.showsPicture(shown, firstPage));
        TextView progress = reader.findViewById(R.id.tv_progress);
        assertEquals("1/3", progress.getText().toString());
        SeekBar seekBar = reader.findViewById(R.id.sb_progress);
        // Three pages give a max of 2; both seek callbacks are then called as a drag ending at 2
        // would, scrolling to the last page and showing 3/3.
        assertEquals(2, seekBar.getMax());
        SeekBar.OnSeekBarChangeListener seek = shadowOf(seekBar).getOnSeekBarChangeListener();
        seek.onProgressChanged(seekBar, 2, true);
        seek.onStopTrackingTouch(seekBar);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(2, reader.layoutManager.findFirstVisibleItemPosition());
        assertEquals("3/3", progress.getText().toString());

        // Night mode is saved in the "night" preferences file under the key "night".
        reader.findViewById(R.id.iv_night_mode).performClick();
        assertTrue(reader.getSharedPreferences("night", 0).getBoolean("night", false));
        // Collecting is refused offline with a toast, while the detail button still opens comic
        // 101's details.
        reader.findViewById(R.id.iv_collect).performClick();
        assertEquals("离线阅读暂不支持收藏", ShadowToast.getTextOfLatestToast());
        reader.findViewById(R.id.iv_detail).performClick();
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ComicDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("101", details.getStringExtra("id"));
    }
}
