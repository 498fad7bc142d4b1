/*
 * Runs the start flow in Robolectric against a local ComicServer to see when the hot-start ad
 * screen opens and how its interstitial and the quit popup keep the user from leaving. The hot
 * start is keyed on the static AppConfig.splashType: one test sets it directly, one reaches it by
 * stopping every screen, and one checks that recreating the main screen leaves it empty. waitFor
 * polls the main looper for up to ten seconds.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.view.activity.ExternalAdActivity;
import com.quadevik.comic.mvvm.view.activity.LauncherActivity;
import com.quadevik.comic.mvvm.view.activity.MainActivity;
import com.quadevik.comic.mvvm.view.activity.SplashRotationV2Activity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import app.testing.AppTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.comic.core.config.AppConfig;
import app.init.BaseApplication;
import app.start.StartFlow;
import stubs.server.ComicServer;

/** The app's ad screens and ad listeners, run through the ad stand-ins' placeholder ads. */
@RunWith(AppTestRunner.class)
public class AdsTest {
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

    /**
     * Runs queued main-looper tasks every 20 ms until the condition holds or 10,000 ms pass, then
     * asserts; there is no final idle, so the assert sees the state of the last pass.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Back from the background (LifecycleCallbacks sets splashType): the launcher shows the hot-start ad, then the main
     * screen, whose back asks with the quit popup.
     */
    @Test
    public void hotStartShowsTheInterstitialAndClosesBackToTheMainScreen() throws Exception {
        // "1" marks the next launch as a hot start; the launcher must consume it, leaving the
        // empty string checked below.
        AppConfig.INSTANCE.setSplashType("1");
        Activity ad = StartFlow.followTo(StartFlow.launch(), ExternalAdActivity.class);
        assertTrue(ad instanceof ExternalAdActivity);
        assertEquals("", AppConfig.splashType);

        // The interstitial is a dialog shown some time after the ad screen opens, so the test
        // waits for it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog interstitial = ShadowDialog.getLatestDialog();
        // Back is ignored while the interstitial is up.
        ad.onBackPressed();
        assertFalse(ad.isFinishing());

        // Dismissing it sets closeAllowed and finishes the ad screen, which then leads to the main
        // screen.
        interstitial.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((ExternalAdActivity) ad).closeAllowed);
        assertTrue(ad.isFinishing());
        Activity main = StartFlow.followTo(ad, MainActivity.class);
        assertTrue(main instanceof MainActivity);

        // Back on the main screen asks first, with the quit popup's ad (QuitDialog).
        waitFor(() -> ((MainActivity) main).quitAd != null);
        // The test waited for quitAd first, so the popup shown is the quit one with its stay
        // button.
        main.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.stay) != null);
        assertFalse(main.isFinishing());
    }

    /** The app icon tapped after the app went to the background: that one launcher opens the hot-start ad screen. */
    @Test
    public void launcherStartedFromTheBackgroundRunsTheHotStartAlone() throws Exception {
        Activity launcher = StartFlow.launch();
        Activity splash = StartFlow.followTo(launcher, SplashRotationV2Activity.class);
        Activity main = StartFlow.followTo(splash, MainActivity.class);
        // All three screens stopped with none started again is what the app treats as a trip to
        // the background.
        for (Activity screen : new Activity[] {launcher, splash, main}) {
            InstrumentationRegistry.getInstrumentation().callActivityOnStop(screen);
        }

        Activity again = StartFlow.launch();
        // The new launcher finishes itself, and the only activity it started must be the ad
        // screen, not the splash or main screen.
        waitFor(again::isFinishing);
        List<String> opened = new ArrayList<>();
        // Drains every recorded start; the loop ends when getNextStartedActivity returns null.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            opened.add(next.getComponent().getClassName());
        }
        assertEquals(Collections.singletonList(ExternalAdActivity.class.getName()), opened);
    }

    /** Rotating the main screen recreates it: that is no trip to the background, so no hot-start ad opens. */
    @Test
    public void recreatingTheMainScreenIsNoHotStart() throws Exception {
        // recreate() tears the activity down and builds a new one, passing through onStop as a
        // real background trip would.
        Robolectric.buildActivity(MainActivity.class).setup().recreate();
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // A launcher start here would mean a hot start; splashType must also stay empty.
            assertFalse(next.getComponent().getClassName().equals(LauncherActivity.class.getName()));
        }
        assertEquals("", AppConfig.splashType);
    }
}
