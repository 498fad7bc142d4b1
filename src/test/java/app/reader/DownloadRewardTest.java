/*
 * Opens comic 101's details as a new tourist, opens the download dialog and taps the first
 * chapter's download icon, expecting the reward video flow to end with the download success toast.
 * The server starts once per class and reaches the app through a system property; sign-in, opening
 * and waiting come from ReaderTest's helpers.
 */
package app.reader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.view.activity.ComicDetailsActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import app.init.BaseApplication;
import app.testing.AppTestRunner;
import app.util2.ActivityNavigator;
import stubs.server.ComicServer;

/** A chapter's download icon in the details page's download dialog runs the download's reward video and its tips. */
@RunWith(AppTestRunner.class)
public class DownloadRewardTest {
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
    public void downloadIconPlaysTheRewardVideoThenTellsTheDownloadIsDone() throws Exception {
        ActivityNavigator.activities.clear();
        ReaderTest.signIn(false);
        ComicDetailsActivity details = ReaderTest.open(ComicDetailsActivity.class, "id", "101");
        // The dialog needs all four chapters loaded to have rows to show.
        ReaderTest.waitFor(() -> details.chapters.size() == 4);
        details.findViewById(R.id.iv_download).performClick();
        RecyclerView rows = details.downloadDialog.binding.listView;
        // The dialog's list is laid out by hand and the looper idled so row 0 has a view holder to
        // click.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        // Reset just before the tap so the count below covers only this download.
        ShadowToast.reset();

        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_image_2).performClick();
        String done = details.getString(R.string.toast_comic_download_success);
        ReaderTest.waitFor(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        // the coin tip when the video is ready, the download tip when it is closed
        assertEquals(2, ShadowToast.shownToastCount());
        // currentStatus must be back at 0 once the flow ends.
        assertEquals(0, details.currentStatus);
    }
}
