/*
 * Drives the account screens in Robolectric against a local ComicServer whose address goes in
 * through a system property before any test runs. Each test starts signed out, because the @Before
 * step clears the static AppConfig user, token and recorded toasts. Tests sign in through the real
 * password screen and read results from views, toasts and recorded activity intents. Network
 * results land on the main looper, so await keeps running it until a condition holds or ten
 * seconds pass. One server serves the whole class, so data a test writes on it, such as replies,
 * stays there for later tests.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.melvitix.tools.widget.VerifyCodeView;
import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.comment.Reply;
import com.quadevik.comic.mvvm.view.activity.LoginForgetPasswordActivity;
import com.quadevik.comic.mvvm.view.activity.LoginPasswordActivity;
import com.quadevik.comic.mvvm.view.activity.LoginSmsActivity;
import com.quadevik.comic.mvvm.view.activity.MainActivity;
import com.quadevik.comic.mvvm.view.activity.MessageActivity;
import com.quadevik.comic.mvvm.view.activity.MessageDetailsActivity;
import com.quadevik.comic.mvvm.view.activity.PrivacyPasswordReconfirmActivity;
import com.quadevik.comic.mvvm.view.activity.SetUpActivity;
import com.quadevik.comic.mvvm.view.activity.Vip2Activity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import app.testing.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.api.CommentRepositoryImpl;
import app.api.UserRepositoryImpl;
import app.bookshelf.ui.MinePageFragment;
import app.comic.core.config.AppConfig;
import app.init.BaseApplication;
import app.purchase.PurchaseTest;
import app.start.StartFlow;
import stubs.server.ComicServer;

/** Account jobs against the comic server: login (password, SMS), the mine page, logout, privacy password, messages. */
@RunWith(AppTestRunner.class)
public class AccountTest {
    private static ComicServer server;

    @BeforeClass
    public static void startServer() {
        server = ComicServer.start();
        // Set once for the class, so every test runs with the local server's address under
        // BaseApplication.API_URL_SETTING.
        System.setProperty(BaseApplication.API_URL_SETTING, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signedOut() {
        // AppConfig is static and outlives each test, so a previous sign-in's user and token are
        // cleared here.
        AppConfig.userInfo = null;
        AppConfig.token = "";
        // Clears recorded toasts, so toast() only sees ones raised by the current test.
        ShadowToast.reset();
    }

    /**
     * Polls for up to 10,000 ms: each pass runs queued main-looper tasks, where posted callbacks
     * land, then sleeps 20 ms so background threads can progress. The last idle lets work posted
     * just as the condition turned true finish before the check; on timeout the assertion fails
     * with "timed out".
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() runs create, start, post-create, resume and visible, so the returned activity
        // has its views and listeners in place.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static Intent next() {
        // Takes one recorded activity start off the shadow application's list, or returns null
        // when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String toast() {
        // Only the most recent toast is read; earlier ones in the same test are not visible here.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The app started from its launcher to the main screen (its tourist login landed), showing the mine tab. */
    private static MinePageFragment minePage() throws Exception {
        MainActivity main = (MainActivity) StartFlow.followTo(StartFlow.launch(), MainActivity.class);
        // Waits on the user info rather than on a view, because the tourist login fills
        // AppConfig.userInfo later.
        await(() -> AppConfig.userInfo != null);
        // Index 3 of the switcher is the mine tab; idling lets the fragment transaction commit
        // before the fragment list is searched.
        main.fragmentSwitcher.switchTo(3);
        shadowOf(Looper.getMainLooper()).idle();
        // get() throws when no MinePageFragment was added, which fails the test.
        return (MinePageFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MinePageFragment).findFirst().get();
    }

    /**
     * Only fills both fields and taps login, without waiting, so callers wait for the outcome; the
     * mobile is always the seeded account's number.
     */
    private static void passwordLogin(LoginPasswordActivity login, String password) throws InterruptedException {
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
    }

    /**
     * Signs in from a new login screen with the seeded password and returns once that screen
     * finishes, which the tests treat as success.
     */
    private static void signIn() throws InterruptedException {
        LoginPasswordActivity login = open(LoginPasswordActivity.class, new Intent());
        passwordLogin(login, "123456");
        await(login::isFinishing);
    }

    @Test
    public void passwordLoginFillsTheMinePageAndWrongInputIsRefused() throws Exception {
        MinePageFragment mine = minePage();
        // A tourist shows isTourist() equal to 1 and a visible labelOne, the login entry.
        assertEquals(1, AppConfig.userInfo.isTourist());
        assertEquals(View.VISIBLE, mine.getBinding().labelOne.getVisibility());

        mine.getBinding().labelOne.performClick();
        // In Robolectric the tap only records an intent, so the login screen is built from that
        // intent by hand.
        Intent opened = next();
        assertEquals(LoginPasswordActivity.class.getName(), opened.getComponent().getClassName());
        LoginPasswordActivity login = open(LoginPasswordActivity.class, opened);

        // With both fields empty the refusal is immediate, since the R.string.dudong toast is
        // checked without waiting.
        login.findViewById(R.id.tv_login).performClick();
        assertEquals(login.getString(R.string.dudong), toast());

        // A wrong password reaches the server; its refusal arrives later as a toast, and the
        // screen stays open.
        passwordLogin(login, "654321");
        await(() -> "手机号或密码错误".equals(toast()));
        assertTrue(!login.isFinishing());

        // The right password finishes the screen, and the mine page, still alive in the main
        // activity, refreshes: nickname, the "ID:" prefix, labelFive showing 100 and labelOne
        // turned invisible.
        passwordLogin(login, "123456");
        await(login::isFinishing);
        assertEquals("漫友小星", mine.getBinding().labelSix.getText().toString());
        assertEquals("ID:" + AppConfig.userInfo.getIdnumber(), mine.getBinding().labelTwo.getText().toString());
        assertEquals("100", mine.getBinding().labelFive.getText().toString());
        assertEquals(View.INVISIBLE, mine.getBinding().labelOne.getVisibility());
    }

    @Test
    public void smsLoginWithTheTextedCode() throws Exception {
        LoginSmsActivity sms = open(LoginSmsActivity.class, new Intent());
        ((EditText) sms.findViewById(R.id.et_mobile)).setText("13900000000");
        TextView resend = sms.findViewById(R.id.tv_resend);
        // Asking for a code starts a countdown: the label ends in "s" and stays disabled while it
        // runs.
        resend.performClick();
        // The test reads the texted code back from the server by mobile number.
        await(() -> server.smsCode("13900000000") != null);
        assertTrue(resend.getText().toString().endsWith("s"));
        assertTrue(!resend.isEnabled());

        // Login with no code is refused at once with R.string.login_code_hint.
        sms.findViewById(R.id.tv_login).performClick();
        assertEquals(sms.getString(R.string.login_code_hint), toast());
        ((EditText) sms.findViewById(R.id.et_code)).setText(server.smsCode("13900000000"));
        sms.findViewById(R.id.tv_login).performClick();
        await(sms::isFinishing);
        // The SMS number belongs to another seeded user, told apart by username.
        assertEquals("晚风读者", AppConfig.userInfo.getUsername());
        // Sign-in also publishes the user through userLiveData, wrapped in an object whose
        // getData() is that same user.
        assertEquals(AppConfig.userInfo, AppConfig.userLiveData.getValue().getData());
    }

    /** A password reset sent while offline fails with the network message; a code texted afterwards does not close it. */
    @Test
    public void aFormThatFailedOfflineStaysOpenWhenACodeIsTextedAfterwards() throws Exception {
        LoginForgetPasswordActivity form = open(LoginForgetPasswordActivity.class,
                new Intent().putExtra("mobile", "13800000000"));
        ((EditText) form.findViewById(R.id.et_code)).setText("000000");
        ((EditText) form.findViewById(R.id.et_password)).setText("654321");
        ((EditText) form.findViewById(R.id.et_password_again)).setText("654321");
        // The current network info is kept so it can be restored; setting null makes the device
        // report no active network.
        ConnectivityManager network = (ConnectivityManager) form.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        form.findViewById(R.id.tv_submit).performClick();
        // The toast is checked right after the click, so the offline refusal happens
        // synchronously.
        assertEquals("网络不稳定，请稍后再试", toast());

        shadowOf(network).setActiveNetworkInfo(online);
        // The resend goes out online and succeeds; the form must not take that success for a
        // finished reset and close.
        form.findViewById(R.id.tv_resend).performClick();
        await(() -> "验证码已发送".equals(toast()));
        assertTrue(!form.isFinishing());
    }

    @Test
    public void logoutBySettingsWordEmptiesTheMinePageOfTheMembership() throws Exception {
        MinePageFragment mine = minePage();
        signIn();
        assertEquals("漫友小星", mine.getBinding().labelSix.getText().toString());
        // PayTask gets the server's pay/notify URL for the purchase below and is reset to null
        // once membership shows.
        PayTask.setPaidForTest(server.baseUrl() + "pay/notify");
        mine.getBinding().labelFour.performClick(); // a member through the VIP page, paid
        Vip2Activity vip = open(Vip2Activity.class, next());
        // The VIP item list must load before pay is tapped.
        await(() -> vip.getBinding().rv.getAdapter().getItemCount() > 0);
        PurchaseTest.pay(vip.getBinding().tvPay::performClick, 1);
        // Membership is confirmed by labelNine starting with the member-until prefix.
        await(() -> mine.getBinding().labelNine.getText().toString().startsWith("会员至："));
        PayTask.setPaidForTest(null);

        mine.getBinding().sectionFour.performClick();
        SetUpActivity setUp = open(SetUpActivity.class, next());
        // The logout row is found by its label text anywhere in the window.
        withText(setUp.getWindow().getDecorView(), "退出登录").performClick();
        // Logout asks first; the latest dialog's confirm button does it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(setUp::isFinishing);

        // After logout the user is null and the mine page resets: R.string.aguqwww, labelTwo gone,
        // labelFive "0" and R.string.nndd in labelNine.
        assertEquals(null, AppConfig.userInfo);
        assertEquals(mine.getString(R.string.aguqwww), mine.getBinding().labelSix.getText().toString());
        assertEquals(View.GONE, mine.getBinding().labelTwo.getVisibility());
        assertEquals("0", mine.getBinding().labelFive.getText().toString());
        assertEquals(mine.getString(R.string.nndd), mine.getBinding().labelNine.getText().toString());
    }

    /**
     * Depth-first search: returns the view when it is a TextView with exactly this text, else the
     * first match among children in order, or null; a view that is not a group ends the loop at
     * once.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void privacyPasswordMustBeTypedTheSameTwice() throws Exception {
        signIn();
        // The first entry, 1234, arrives as the password extra, and the second entry is compared
        // with it.
        Intent intent = new Intent().putExtra("password", "1234");
        PrivacyPasswordReconfirmActivity again = open(PrivacyPasswordReconfirmActivity.class, intent);
        VerifyCodeView code = again.findViewById(R.id.et);
        TextView confirm = again.findViewById(R.id.hint);
        // The test writes into the view's buffer and calls its listener itself, so the listener
        // sees four digits and enables confirm.
        code.stringBuilder.append("1235");
        code.getOnTextChangeListener().onTextChange("1235");
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        // A mismatch toasts R.string.password_mismatch and keeps the screen open.
        assertEquals(again.getString(R.string.password_mismatch), toast());
        assertTrue(!again.isFinishing());

        // The buffer is emptied first; appending alone would give "12351234".
        code.stringBuilder.setLength(0);
        code.stringBuilder.append("1234");
        code.getOnTextChangeListener().onTextChange("1234");
        confirm.performClick();
        await(again::isFinishing);
    }

    @Test
    public void readingASystemMessageDropsTheUnreadCount() throws Exception {
        signIn();
        MessageActivity messages = open(MessageActivity.class, new Intent());
        // Page 1 of the pager is the system tab; its title carries the unread count, 2 before any
        // message is read.
        messages.getBinding().vp.setCurrentItem(1);
        await(() -> "系统消息(2)".equals(messages.getBinding().tabs.getTabAt(1).getText().toString()));

        RecyclerView list = messages.systemFragment.getView().findViewById(R.id.rv);
        // A RecyclerView has no children until measured and laid out, so the rows are forced into
        // a 1000 by 2000 box before getChildAt.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Opening a message drops the count to 1 and starts the details screen with the message in
        // the "data" extra.
        list.getChildAt(0).performClick();
        await(() -> "系统消息(1)".equals(messages.getBinding().tabs.getTabAt(1).getText().toString()));
        Intent details = next();
        assertEquals(MessageDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertNotNull(details.getStringExtra("data"));
    }

    @Test
    public void repliesShowTheirTextInTheInteractMessages() throws Exception {
        // a new tourist answers the account's reply under comment 1 (the seed's reply to its comment 2 is there)
        AppConfig.token = new UserRepositoryImpl().touristLogin("t" + System.nanoTime()).blockingFirst().getData().getAccess_token();
        CommentRepositoryImpl comments = new CommentRepositoryImpl();
        // Finds the seeded account's reply among up to 10 replies on page 1; get() fails the test
        // if it is absent.
        Reply mine = comments.getReplies("1", null, 1, 10).blockingFirst().getData().getList().stream()
                .filter(r -> "漫友小星".equals(r.getFromName())).findFirst().get();
        // Answering that reply addresses it to its author, the seeded account.
        comments.sendReply("1", mine.getId(), null, "我也是").blockingFirst();
        // Signing in swaps the tourist token for the seeded account's, whose interact list is then
        // opened.
        signIn();
        MessageActivity messages = open(MessageActivity.class, new Intent());
        RecyclerView list = messages.interactFragment.getView().findViewById(R.id.rv);
        // The rows are only laid out once three items have loaded; the new reply is expected at
        // row 0.
        await(() -> messages.interactFragment.adapter.getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The R.id.time view of these rows shows the reply text with the replied name, not a time.
        assertEquals("回复 @漫友小星 ：我也是", ((TextView) list.getChildAt(0).findViewById(R.id.time)).getText().toString());
        assertEquals("同感，作者太会了", ((TextView) list.getChildAt(1).findViewById(R.id.time)).getText().toString());
    }
}
