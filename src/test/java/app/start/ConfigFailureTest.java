/*
 * Runs the start flow with the API unusable and checks it still reaches the splash screen. The
 * class points the API setting at a local port on which nothing listens, so every request is
 * refused. The second test swaps in a JDK HttpServer that answers HTTP 200 with a JSON body whose
 * own code is 500. It then restores the setting in a finally block.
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

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import app.init.BaseApplication;

/** With the comic server down, or refusing the config, the launcher still moves on (onError, onConfig). */
@RunWith(AppTestRunner.class)
public class ConfigFailureTest {
    @BeforeClass
    public static void pointAtClosedPort() throws Exception {
        int port;
        // Port 0 lets the system pick a free port. Closing the socket in try-with-resources leaves
        // nothing listening there.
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
        // The toast text is compared exactly, so any change to the message breaks this test.
        assertEquals("获取漫画内容失败，建议尝试重启APP！", ShadowToast.getTextOfLatestToast());
        // a first start with no saved config still opens the main screen and its home tab
        assertTrue(StartFlow.followTo(next, MainActivity.class).findViewById(R.id.pager) != null);
    }

    @Test
    public void aConfigReplyOtherThan200StillLeavesTheLauncher() throws Exception {
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The HTTP status sent is 200, so only the JSON code field marks the reply as refused.
        byte[] reply = "{\"code\":500,\"msg\":\"维护中\",\"data\":null}".getBytes(StandardCharsets.UTF_8);
        refusing.createContext("/", exchange -> {
            // The length passed is the UTF-8 byte count, not the character count of the string.
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        refusing.start();
        // The closed-port URL is saved so that the finally block can put it back.
        String closed = System.getProperty(BaseApplication.API_URL_SETTING);
        System.setProperty(BaseApplication.API_URL_SETTING, "http://127.0.0.1:" + refusing.getAddress().getPort() + "/");
        try {
            BaseApplication.retrofit = BaseApplication.createRetrofit(closed); // the app as started with that setting
            Activity launcher = StartFlow.launch();
            assertTrue(StartFlow.followTo(launcher, SplashRotationV2Activity.class) instanceof SplashRotationV2Activity);
            assertTrue(launcher.isFinishing());
        } finally {
            // Restored and stopped even when an assertion fails, so the other test still sees the
            // closed port. stop(0) shuts down without waiting.
            System.setProperty(BaseApplication.API_URL_SETTING, closed);
            refusing.stop(0);
        }
    }
}
