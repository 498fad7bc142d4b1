/*
 * Points the app at a port where nothing listens. It then checks that the launcher's failure path
 * shows its toast, finishes itself, opens the splash and still reaches the main screen with its
 * pager.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.view.activity.MainActivity;
import com.quadevik.comic.mvvm.view.activity.SplashRotationV2Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import app.testing.AppTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import app.init.BaseApplication;

/** With the comic server down, the launcher tells the user and still moves on (its onError path). */
@RunWith(AppTestRunner.class)
public class ConfigFailureTest {
    @BeforeClass
    public static void pointAtClosedPort() throws Exception {
        int port;
        // Port 0 makes the system pick a free port; the socket closes when the try block ends, so
        // connections there are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty(BaseApplication.API_URL_SETTING, "http://127.0.0.1:" + port + "/");
    }

    @Test
    public void configFailureShowsToastAndLeavesLauncher() throws Exception {
        Activity launcher = StartFlow.launch();

        Activity next = StartFlow.followTo(launcher, SplashRotationV2Activity.class);

        assertTrue(next instanceof SplashRotationV2Activity);
        assertTrue(launcher.isFinishing());
        // The text is compared verbatim, so any change to the launcher's message breaks this
        // check.
        assertEquals("获取漫画内容失败，建议尝试重启APP！", ShadowToast.getTextOfLatestToast());
        // a first start with no saved config still opens the main screen and its home tab
        assertTrue(StartFlow.followTo(next, MainActivity.class).findViewById(R.id.pager) != null);
    }
}
