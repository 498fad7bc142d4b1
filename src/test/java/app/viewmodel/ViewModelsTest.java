/*
 * Drives the app's view models through NoteViewModel.get against one ComicServer per class, using
 * a Robolectric activity that records every callback result, every error and every EventBus
 * ErrorEvent in three lists. Each test starts from a fresh Screen registered on the default
 * EventBus. Most tests sign in a new tourist first, then fire view-model calls and read the
 * answers in arrival order through result(n), which pumps the main looper until the n-th result
 * lands. await fails as soon as any error is recorded, so the no-network test reads the lists
 * directly instead of waiting.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.activity.ComponentActivity;

import com.melvitix.tools.bean.Bean;
import com.quadevik.comic.mvvm.model.bean.BlindBoxBean;
import com.quadevik.comic.mvvm.model.bean.UserInfo;
import com.quadevik.comic.mvvm.model.bean.message.MyInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import app.testing.AppTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.base.NoteViewModel;
import app.comic.api.BlindBoxCallback;
import app.comic.api.MyInfoCallback;
import app.comic.api.ObjectResultCallback;
import app.comic.api.UserInfoCallback2;
import app.comic.core.config.AppConfig;
import app.init.BaseApplication;
import app.model.ErrorEvent;
import stubs.server.ComicServer;

/** The view models as a screen joins them (NoteViewModel.get): each result, error and event reaches the screen. */
@RunWith(AppTestRunner.class)
public class ViewModelsTest {
    /**
     * Started before the first test and stopped after the last, so every test in the class talks
     * to the same server instance.
     */
    private static ComicServer server;
    private Screen screen;

    /** A screen that shows every view model's answers: results, errors and the EventBus events. */
    public static class Screen extends ComponentActivity
            implements UserInfoCallback2, ObjectResultCallback, MyInfoCallback, BlindBoxCallback {
        /**
         * Every callback appends here in arrival order, and result(n) reads it counting from 1.
         */
        final List<Bean<?>> results = new ArrayList<>();
        /**
         * Any entry here ends await early and then fails it.
         */
        final List<Throwable> errors = new ArrayList<>();
        /**
         * Filled only while the screen is registered on the default EventBus, which is between
         * openScreen and closeScreen.
         */
        final List<ErrorEvent<?>> events = new ArrayList<>();

        @Override
        public void onUserInfoLoaded(Bean<UserInfo> bean) {
            results.add(bean);
        }

        @Override
        public void onObjectResult(Bean<Object> bean) {
            results.add(bean);
        }

        @Override
        public void onMyInfo(Bean<MyInfo> bean) {
            results.add(bean);
        }

        @Override
        public void onBlindBoxLoaded(Bean<BlindBoxBean> bean) {
            results.add(bean);
        }

        @Override
        public void onBlindBoxAction(Bean<Object> bean) {
            results.add(bean);
        }

        @Override
        public void onError(Throwable e) {
            errors.add(e);
        }

        @Subscribe
        public void onEvent(ErrorEvent<?> event) {
            events.add(event);
        }
    }

    @BeforeClass
    public static void startServer() {
        server = ComicServer.start();
        // Set once, before openScreen builds the first Screen, so the address is in place before
        // any view model exists.
        System.setProperty(BaseApplication.API_URL_SETTING, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void openScreen() {
        // setup() takes the activity through create, start and resume, so view models are attached
        // to a resumed screen.
        screen = Robolectric.buildActivity(Screen.class).setup().get();
        // Without this registration onEvent never fires. Unregistering in closeScreen keeps a
        // finished test's screen from collecting the next test's events.
        EventBus.getDefault().register(screen);
    }

    @After
    public void closeScreen() {
        EventBus.getDefault().unregister(screen);
    }

    /** Runs the main looper until done holds or the screen has an error. */
    private void await(BooleanSupplier done) throws InterruptedException {
        // Gives up after ten seconds of wall time. The final check only looks at errors, so a
        // timed-out wait shows up in the caller instead; in result it appears as an index error.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && screen.errors.isEmpty() && System.currentTimeMillis() < end) {
            // Runs whatever has been posted to the main looper so far, then sleeps 10 ms so work
            // on other threads can post more.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Comparing against an empty list prints every recorded error when the check fails, which
        // also covers a wait that stopped because of an error.
        assertEquals(new ArrayList<Throwable>(), screen.errors);
    }

    /**
     * Waits until at least n results exist and returns the n-th, counted from 1; with n = 3 it
     * returns results.get(2).
     */
    private Bean<?> result(int n) throws InterruptedException {
        await(() -> screen.results.size() >= n);
        return screen.results.get(n - 1);
    }

    /**
     * The tourist login answers the screen (onUserInfoLoaded), AppConfig.userLiveData and event 103, as the main
     * screen, the mine page and others read it.
     */
    private UserInfo touristLogin() throws InterruptedException {
        // The nanoTime suffix makes the device string different on every call, so each test signs
        // in as a new tourist.
        NoteViewModel.get(screen, UserInfoViewModel.class).onTextReceived("device-" + System.nanoTime());
        Object user = result(1).getData();
        // Cleared so that later calls in the same test are numbered from result(1) again.
        screen.results.clear();
        // assertSame checks identity: the very object the screen received must also sit in
        // AppConfig.userLiveData.
        assertSame(user, AppConfig.userLiveData.getValue().getData());
        return (UserInfo) user;
    }

    @Test
    public void touristLoginKeepsTheUserEverywhereTheAppReadsIt() throws Exception {
        UserInfo user = touristLogin();
        assertEquals(user.getAccess_token(), AppConfig.token);
        assertEquals(user.getId(), AppConfig.uid);
        assertSame(user, AppConfig.userInfo);
        // Reads key "userInfo" from the private preferences file "userInfo"; the saved text must
        // contain the token.
        String saved = screen.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("userInfo", "");
        assertTrue(saved, saved.contains(user.getAccess_token()));
        // The login's event is expected first in the list, carrying code 103 and data TOURS.
        assertEquals(103, screen.events.get(0).code);
        assertEquals("TOURS", screen.events.get(0).data);
    }

    @Test
    public void signedInCallsAnswerTheScreenWithTheServersCodeAndMessage() throws Exception {
        touristLogin();
        NoteViewModel.get(screen, HomeViewModel.class).onRefresh();
        // The home refresh's MyInfo is result 1 because touristLogin cleared the list.
        assertEquals(2, ((MyInfo) result(1).getData()).getMessageCount());

        PasswordViewModel password = NoteViewModel.get(screen, PasswordViewModel.class);
        // A six-character password answers with code 200, and a three-character one answers with
        // code 400 and the server's message. Both come back as results, not errors.
        password.onShow("654321");
        assertEquals(200, result(2).getCode());
        password.onShow("123");
        assertEquals(400, result(3).getCode());
        assertEquals("密码长度需为6-20位", result(3).getMsg());

        // With the token emptied, the same valid password comes back as result 4 with a different
        // message.
        AppConfig.INSTANCE.setToken("");
        password.onShow("654321");
        assertEquals("请先登录", result(4).getMsg());
    }

    @Test
    public void blindBoxNoteGoesInAndANoteOfTheOtherSexComesOut() throws Exception {
        touristLogin();
        BlindBoxViewModel blindBox = NoteViewModel.get(screen, BlindBoxViewModel.class);
        // Age 20 is accepted. Age 12 is refused with the age message as a result, not as an error,
        // since await would fail on an error.
        blindBox.drawBlindBox(20, "wx_reader", "北京", "一起看漫画", 1);
        assertEquals(200, result(1).getCode());
        blindBox.drawBlindBox(12, "wx_reader", "北京", "一起看漫画", 1);
        assertEquals("年龄需在16-99岁之间", result(2).getMsg());

        blindBox.loadNote(1);
        // The third result is the drawn note, whose city and age are asserted below.
        BlindBoxBean note = (BlindBoxBean) result(3).getData();
        assertEquals("杭州", note.getCity());
        assertEquals(23, note.getAge());
    }

    @Test
    public void withoutNetworkTheViewModelFailsAtOnceAndPostsEvent99() {
        ConnectivityManager connectivity = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, both calls fail before any request is made. No await is used, so
        // the assertions below show that the errors and events are recorded synchronously.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        NoteViewModel.get(screen, HomeViewModel.class).onRefresh();
        NoteViewModel.get(screen, BlindBoxViewModel.class).loadNote(1);

        // One error and one event per call and no results; events.get(1) is the second call's
        // event, with code 99.
        assertEquals(2, screen.errors.size());
        assertEquals(2, screen.events.size());
        assertEquals(99, screen.events.get(1).code);
        assertTrue(screen.results.isEmpty());
    }
}
