package app.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.tools.bean.Bean;
import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.UserInfo;
import com.quadevik.comic.mvvm.view.activity.ComicDetailsActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.api.Log2;
import app.api.UserRepositoryImpl;
import app.comic.core.config.AppConfig;
import app.init.BaseApplication;
import app.util2.ActivityNavigator;
import stubs.server.ComicServer;

/** The details page, the online reader, locked chapters and comments, opened as the app opens them, against the comic server. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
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

    @Before
    public void signedOut() {
        ActivityNavigator.activities.clear();
        AppConfig.userInfo = null;
        AppConfig.INSTANCE.setToken("");
        AppConfig.INSTANCE.setUid("");
    }

    /** Signs in as the app's login does (the account with 100 coins, or a new tourist with none). */
    static UserInfo signIn(boolean account) {
        Bean<UserInfo> bean = account ? new Log2().login("13800000000", "123456").blockingFirst()
                : new UserRepositoryImpl().fetchUserInfo("t" + System.nanoTime()).blockingFirst();
        AppConfig.userInfo = bean.getData();
        AppConfig.INSTANCE.setToken(bean.getData().getAccess_token());
        AppConfig.INSTANCE.setUid(bean.getData().getId());
        return bean.getData();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    static <T extends Activity> T open(Class<T> screen, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsShowsTheComicAndItsChaptersAndAddsItToTheShelf() throws Exception {
        signIn(true);
        ComicDetailsActivity details = open(ComicDetailsActivity.class, "id", "101");
        RecyclerView chapters = details.findViewById(R.id.rv_chapter);
        waitFor(() -> chapters.getAdapter().getItemCount() == 4 && details.comic != null);
        assertEquals("星海拾光", text(details, R.id.tv_title));
        assertEquals(details.getString(R.string.details_start_read), text(details, R.id.tv_read));

        details.findViewById(R.id.tv_favorite).performClick();
        waitFor(() -> text(details, R.id.tv_favorite).equals(details.getString(R.string.details_favorited)));
        assertEquals(1, new app.api.ComicService().getComic("101").blockingFirst().getData().isLike());
    }
}
