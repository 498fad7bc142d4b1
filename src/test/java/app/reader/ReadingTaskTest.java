/*
 * Drives the reading task end to end against a local ComicServer. A signed-in user opens the
 * reader for "102", taps the finish action in a task dialog, and then watches a reward video.
 * Every check sends a fresh request to the server, and the last step checks that the reader's
 * refresh brings the new score into AppConfig.userInfo. The steps must run in this order, because
 * the score baseline is read only after the task is done.
 */
package app.reader;

import static app.reader.ReaderTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.Task;
import com.quadevik.comic.mvvm.view.activity.ComicReadActivityV2;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import app.testing.AppTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.api.ActivityMessageDetailsBinding;
import app.api.Log2;
import app.comic.core.config.AppConfig;
import app.comic.core.mvvm.view.widget.dialog.DialogHolder;
import app.comic.details.callbacks.ComicReadRefreshTask;
import app.comic.details.callbacks.FinishTaskClickAction;
import app.comic.details.callbacks.ReaderRewardAdListener;
import app.helper.AdLoader;
import app.imagepicker.DialogHelper;
import app.init.BaseApplication;
import stubs.server.ComicServer;

/** The reader's reading task (task 22) and its user refresh, joined to the reader's view models, against the comic server. */
@RunWith(AppTestRunner.class)
public class ReadingTaskTest {
    private static ComicServer server;

    @BeforeClass
    public static void startServer() {
        server = ComicServer.start();
        // This is set once per class, before any test here runs, so every request the app makes
        // reaches this server.
        System.setProperty(BaseApplication.API_URL_SETTING, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static Task.Item readingTask() {
        // Each call sends a new task-list request and blocks for the first reply; get() throws if
        // no normal task has id "22".
        return new ActivityMessageDetailsBinding().getTask().blockingFirst().getData().getNormal().stream()
                .filter(t -> "22".equals(t.getTask_id())).findFirst().get();
    }

    private static int score() {
        // Each call sends a new blocking request for the signed-in user's score.
        return new Log2().getUserInfo().blockingFirst().getData().getScore();
    }

    @Test
    public void theTaskDialogFinishesTheReadingTaskAndItsVideoPaysTheGoldDoubled() throws Exception {
        ReaderTest.signIn(true);
        ComicReadActivityV2 reader = ReaderTest.readFromDetails("102", 0);
        DialogHolder task = new DialogHolder();
        task.dialogHelper = new DialogHelper(reader, new View(reader), Gravity.CENTER).apply();
        task.dialogHelper.show();

        new FinishTaskClickAction(reader, task).invoke(new View(reader));
        // A single assertFalse over an OR, so it fails if page turning, ads or the dialog is still
        // on.
        assertFalse(reader.pageTurnEnabled || reader.adEnabled || task.dialogHelper.isShowing());
        assertEquals(reader.getString(R.string.ding),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_message)).getText().toString());
        waitFor(() -> readingTask().getComplete_status() == 1);

        // This is read after completion, so the 20-point rise awaited below comes from the reward
        // ad alone.
        int before = score();
        AdLoader.loadRewardAd(reader, 22, new ReaderRewardAdListener(reader, 2));
        waitFor(() -> score() == before + 20);
        new ComicReadRefreshTask(reader).invoke();
        // The server score has already risen; this checks that the refresh copies it into the
        // local user info.
        waitFor(() -> AppConfig.userInfo.getScore() == before + 20);
    }
}
