/*
 * Exercises the welfare page that a fresh tourist reaches from the main screen's home row: daily
 * sign-in, task gold claimed plain or doubled, and the signed-out view. openWelfare launches the
 * app through StartFlow, taps the row button, and waits until the page has its sign-in data and at
 * least one task row. Coins are checked through score, which asks the server for the user with a
 * blocking call, so each expectation rests on the server's count and not only on the screen. The
 * static await here is shared with NoteTest and VideoFeedTest.
 */
package app.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.tools.bean.Bean;
import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.Task;
import com.quadevik.comic.mvvm.view.activity.LoginPasswordActivity;
import com.quadevik.comic.mvvm.view.activity.MainActivity;
import com.quadevik.comic.mvvm.view.activity.WelfareActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import app.testing.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.api.ActivityMessageDetailsBinding;
import app.api.CommentApi;
import app.api.ComicFollowApi;
import app.api.Log2;
import app.bookshelf.ui.WelfareFragment;
import app.comic.core.config.AppConfig;
import app.init.BaseApplication;
import app.model.ErrorEvent;
import app.start.StartFlow;
import app.ui.base.BaseBindingAdapter;
import app.util2.ActivityNavigator;
import stubs.server.ComicServer;

/** The welfare page as a new user (the device's tourist) reaches it from the home button row, against the comic server. */
@RunWith(AppTestRunner.class)
public class WelfareTest {
    /**
     * A single instance for all tests in the class.
     */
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
    public void newUser() {
        // Clears the previous test's user, user observers and recorded toasts, so the userInfo
        // waits and the latest-toast check see only this test.
        AppConfig.userInfo = null;
        AppConfig.userLiveData = new MutableLiveData<>();
        ShadowToast.reset();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Allows ten seconds of wall time. The main looper is idled between checks so posted work
        // runs, and the 10 ms sleeps let other threads progress.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checked once more after the loop, so a timeout fails with "timed out" while a condition
        // met on the last pass still passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    private static WelfareFragment openWelfare() throws Exception {
        MainActivity main = (MainActivity) StartFlow.followTo(StartFlow.launch(), MainActivity.class);
        await(() -> AppConfig.userInfo != null);
        // image_four on the main screen leads to the welfare screen, which followTo then returns.
        main.findViewById(R.id.image_four).performClick();
        WelfareActivity welfare = (WelfareActivity) StartFlow.followTo(main, WelfareActivity.class);
        WelfareFragment page = (WelfareFragment) welfare.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // Waits for both the sign-in data and a non-empty task list before the page is used.
        await(() -> page.getSignIn() != null && page.getBinding().rvNormal.getAdapter().getItemCount() > 0);
        return page;
    }

    private static int score() {
        // A blocking request made on the test thread. Waits that call it issue one request per
        // pass.
        return new Log2().getUserInfo().blockingFirst().getData().getScore();
    }

    /** Taps the button of the task's row, as laid out on screen. */
    private static void tapTask(WelfareFragment page, String taskId) {
        RecyclerView list = page.getBinding().rvNormal;
        // At 5000 px tall the task rows are laid out, so findViewHolderForAdapterPosition finds a
        // holder; for a row left off screen it would return null.
        list.measure(1000, 5000);
        list.layout(0, 0, 1000, 5000);
        BaseBindingAdapter<?, ?> adapter = (BaseBindingAdapter<?, ?>) list.getAdapter();
        for (int i = 0; i < adapter.items.size(); i++) {
            // Matches rows by task_id. When no row matches, the loop ends in an AssertionError
            // naming the id.
            if (taskId.equals(((Task.Item) adapter.items.get(i)).getTask_id())) {
                list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_task_go).performClick();
                return;
            }
        }
        throw new AssertionError("no task " + taskId);
    }

    private static void claim(int choice) {
        // Uses the newest dialog, requires it to be showing, and clicks the given button inside
        // it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(choice).performClick();
    }

    @Test
    public void signingInOnceADayAddsItsCoinsAndASecondSignInIsRefused() throws Exception {
        WelfareFragment page = openWelfare();
        // Signed-in layout, with the sign-in button still offering to sign in.
        assertEquals(View.VISIBLE, page.getBinding().layLogin.getVisibility());
        assertEquals("立即签到", page.getBinding().tvSignIn.getText().toString());
        int before = score();

        page.getBinding().tvSignIn.performClick();
        // first_image is the plain claim, while the task test uses inner_layout for the doubled
        // claim.
        claim(R.id.first_image);
        await(() -> "已签到".contentEquals(page.getBinding().tvSignIn.getText()));
        // The sign-in is worth 10 coins, checked on the server.
        assertEquals(before + 10, score());
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已连续签到1天", page.getBinding().tvSignInSuccessive.getText().toString());
        // 我的金币 here and on the mine page show the new coins
        await(() -> String.valueOf(before + 10).contentEquals(page.getBinding().tvCoin.getText()));
        // The second-to-last tracked activity sits under WelfareActivity, which here is the main
        // screen.
        Activity main = ActivityNavigator.activities.get(ActivityNavigator.activities.size() - 2);
        ((ViewGroup) main.findViewById(R.id.nav_bar)).getChildAt(3).performClick();
        // Tapping child 3 of nav_bar opens the mine page, whose labelFive must show the new coins
        // after an idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.valueOf(before + 10), ((TextView) main.findViewById(R.id.labelFive)).getText().toString());

        // A second tap must not open a new dialog: the latest dialog stays the same object.
        Dialog signDialog = ShadowDialog.getLatestDialog();
        page.getBinding().tvSignIn.performClick();
        assertEquals(signDialog, ShadowDialog.getLatestDialog());
        // Signing in again directly through the API is refused with code 409 and leaves the score
        // unchanged.
        Bean<?> again = new ActivityMessageDetailsBinding().signIn("0").blockingFirst();
        assertEquals(409, again.getCode());
        assertEquals(before + 10, score());
    }

    @Test
    public void theVideoTaskPaysItsGoldAndADoubledClaimLeavesTheNextClaimPlain() throws Exception {
        WelfareFragment page = openWelfare();
        int before = score();
        // Task 5 pays 20 on the tap alone, with no claim dialog.
        tapTask(page, "5");
        await(() -> score() == before + 20);

        // a followed comic finishes task 3: its gold is claimed doubled after the reward video
        BaseApplication.getRetrofit().create(ComicFollowApi.class).followComic("101").blockingFirst();
        // The refresh makes the list re-read task statuses. As the waits show, status 1 is reached
        // on completion and 2 after the claim.
        page.getBinding().sl.getOnRefreshLoadMoreListener().onRefresh();
        await(() -> ((Task.Item) item(page, "3")).getComplete_status() == 1);
        tapTask(page, "3");
        claim(R.id.inner_layout);
        // The doubled claim adds 20 on top of the earlier 20.
        await(() -> score() == before + 20 + 20);

        // then a comment finishes task 6, claimed plain: its gold is not doubled
        BaseApplication.getRetrofit().create(CommentApi.class).postComment("101", "", "好看").blockingFirst();
        page.getBinding().sl.getOnRefreshLoadMoreListener().onRefresh();
        await(() -> ((Task.Item) item(page, "6")).getComplete_status() == 1);
        tapTask(page, "6");
        claim(R.id.first_image);
        await(() -> ((Task.Item) item(page, "6")).getComplete_status() == 2);
        // The plain claim adds 10, so the total is 50 over the start.
        assertEquals(before + 20 + 20 + 10, score());
    }

    /**
     * Returns null for an absent id, so a caller that reads its status would get a
     * NullPointerException inside the wait.
     */
    private static Object item(WelfareFragment page, String taskId) {
        for (Object item : ((BaseBindingAdapter<?, ?>) page.getBinding().rvNormal.getAdapter()).items) {
            if (taskId.equals(((Task.Item) item).getTask_id())) {
                return item;
            }
        }
        return null;
    }

    @Test
    public void signedOutThePageOffersLogin() throws Exception {
        WelfareFragment page = openWelfare();
        // An empty Bean as the user plus ErrorEvent 107 is expected to switch the page to its
        // signed-out layout once the looper idles.
        AppConfig.userLiveData.setValue(new Bean<>());
        EventBus.getDefault().post(new ErrorEvent<>(107, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.getBinding().layNotLogin.getVisibility());
        assertEquals(View.GONE, page.getBinding().layLogin.getVisibility());

        // The login button must start LoginPasswordActivity.
        page.getBinding().tvLogin.performClick();
        assertEquals(LoginPasswordActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
