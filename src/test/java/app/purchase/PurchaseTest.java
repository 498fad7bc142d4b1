/*
 * Drives the app's purchase, membership, coupon and refund screens under Robolectric against one
 * ComicServer per class, whose base URL reaches the app through a system property before any
 * screen opens. Each test signs a user in through the repositories, opens screens the way the app
 * does (next() builds whatever activity was started last), then checks both the toast or view
 * state and the server's own answer through PayService and Log2. await pumps the main looper,
 * since replies from the network threads are posted there. pay opens the checkout sheet, taps a
 * channel row and confirms. The after hook resets both setPaidForTest switches to null so a paid
 * setting never carries into the next test.
 */
package app.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.PayItem;
import com.quadevik.comic.mvvm.model.bean.UserInfo;
import com.quadevik.comic.mvvm.view.activity.JointMemberActivity;
import com.quadevik.comic.mvvm.view.activity.MainActivity;
import com.quadevik.comic.mvvm.view.activity.ReimburseActivity;
import com.quadevik.comic.mvvm.view.activity.SpecialEventActivity;
import com.quadevik.comic.mvvm.view.activity.SubmitSuccessActivity;
import com.quadevik.comic.mvvm.view.activity.Vip2Activity;
import com.quadevik.comic.mvvm.view.activity.WalletActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import app.testing.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.api.Log2;
import app.bookshelf.ui.MinePageFragment;
import app.start.StartFlow;
import app.api.PayService;
import app.api.UserRepositoryImpl;
import app.comic.core.config.AppConfig;
import app.init.BaseApplication;
import app.ui.base.BaseBindingAdapter;
import app.util2.ActivityNavigator;
import app.vip.dialog.VipDownloadPopup;
import stubs.server.ComicServer;

/** The purchase screens against the comic server: every order ends unpaid unless the test's payment stand-in pays. */
@RunWith(AppTestRunner.class)
public class PurchaseTest {
    /**
     * Shared by every test in the class; startServer also replaces it when a test restarts the
     * server after stopping it, so stopServer always stops the latest instance.
     */
    private static ComicServer server;

    @BeforeClass
    public static void startServer() {
        server = ComicServer.start();
        // Set once before any test so that every request the app builds goes to this server.
        System.setProperty(BaseApplication.API_URL_SETTING, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void unpaidAgain() {
        // Tests that expect an unpaid order set neither switch, so they depend on this reset after
        // a test that pays.
        PayTask.setPaidForTest(null);
        WXAPIFactory.setPaidForTest(null);
    }

    /** Signs in as a new tourist and keeps the user as the app does (token, AppConfig.userInfo). */
    static UserInfo signIn() {
        // The nanoTime suffix gives every call a new tourist, so orders and memberships from
        // earlier tests never belong to the current user.
        UserInfo user = new UserRepositoryImpl().touristLogin("t" + System.nanoTime()).blockingFirst().getData();
        // Both are set because requests carry the token while the screens and assertions read
        // AppConfig.userInfo; setting only one would leave the two disagreeing.
        AppConfig.INSTANCE.setToken(user.getAccess_token());
        AppConfig.userInfo = user;
        return user;
    }

    /** Runs the main looper until done holds, 10 s at most. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // The deadline is wall-clock time, not looper time, because the server answers on real
        // threads; each pass idles the main looper so callbacks those replies posted can run.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The condition is checked once more after the loop, so a condition met on the last pass
        // still passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Starts the activity the app opened last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next() throws ClassNotFoundException {
        // getNextStartedActivity consumes the intent, so each call takes the next started activity
        // in order; with none pending, intent is null and getComponent throws a
        // NullPointerException.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The class is loaded by name and built with the very same intent, so the new screen sees
        // every extra the app put on it.
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** Opens the VIP page as the app's VIP download popup does, over the main screen. */
    static Vip2Activity openVipPage() throws Exception {
        // Cleared so the launch below starts with no activities recorded by earlier tests.
        ActivityNavigator.activities.clear();
        MainActivity main = (MainActivity) StartFlow.followTo(StartFlow.launch(), MainActivity.class);
        // The popup is built directly over the main screen rather than waited for; clicking
        // leftImage is what starts the VIP page.
        new VipDownloadPopup(main).binding.leftImage.performClick();
        Vip2Activity vip = next();
        // The form extra records which entry opened the page, so this confirms the popup's own
        // launch path was taken.
        assertEquals("vipDownPop", vip.getIntent().getStringExtra("form"));
        // pay needs the plan list loaded, because the checkout is for the selected plan.
        await(() -> vip.getBinding().rv.getAdapter().getItemCount() > 0);
        return vip;
    }

    /** Opens the checkout (checkout) and pays through the channel in row `channel`. */
    public static void pay(Runnable checkout, int channel) throws InterruptedException {
        // Reset first so that told() afterwards reports only toasts caused by this purchase.
        ShadowToast.reset();
        checkout.run();
        // The checkout sheet is recognised as a showing latest dialog that contains rv_channel; an
        // earlier dialog without that list, such as the wallet's tourist prompt, fails the check.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv_channel) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView channels = sheet.findViewById(R.id.rv_channel);
        // The dialog's list is measured and laid out by hand into a 1000 by 1000 box; without a
        // layout pass the RecyclerView has no view holders to find.
        channels.measure(1000, 1000);
        channels.layout(0, 0, 1000, 1000);
        // Rows are in adapter order; these tests pair row 1 with PayTask.setPaidForTest and row 0
        // with WXAPIFactory.setPaidForTest.
        channels.findViewHolderForAdapterPosition(channel).itemView.performClick();
        sheet.findViewById(R.id.tv_pay_confirm).performClick();
    }

    /** Waits for the next toast: what the user is told. */
    static String told() throws InterruptedException {
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast text is a CharSequence, so it is turned into a String for the equality checks.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** The prices of a pay screen's items, as the server gave them. */
    static String prices(RecyclerView list) {
        StringBuilder prices = new StringBuilder();
        // Reads the adapter's item list, not the views, so the order is the server's; items priced
        // 30, 68 and 198 give "30 68 198". Every item must be a PayItem or the cast fails.
        for (Object item : ((BaseBindingAdapter<?, ?>) list.getAdapter()).items) {
            prices.append(prices.length() == 0 ? "" : " ").append(((PayItem) item).getPrice());
        }
        return prices.toString();
    }

    static <T> T ok(Bean<T> bean) {
        // The server's msg is the assertion message, so a refused reply such as a 409 fails here
        // showing why.
        assertEquals(bean.getMsg(), 200, bean.getCode());
        return bean.getData();
    }

    @Test
    public void vipOrderThroughTheScreenStaysUnpaidAndTheUserNoMember() throws Exception {
        signIn();
        Vip2Activity vip = openVipPage();
        assertEquals("30 68 198", prices(vip.getBinding().rv));

        // No setPaidForTest is given, so the order is created but never paid: the toast reports an
        // unfinished payment and the server keeps order status 0.
        pay(vip.getBinding().tvPay::performClick, 0);
        assertEquals("支付未完成，订单未支付", told());
        assertEquals(0, ok(new PayService().queryPayResult().blockingFirst()).getOrderStatus());
        assertEquals(1, ok(new Log2().getUserInfo().blockingFirst()).getIsvip()); // 1: no membership
        assertEquals(1, AppConfig.userInfo.getIsvip());
    }

    @Test
    public void anOrderTheServerRefusesIsToldWithItsMessageAndNothingIsPaid() throws Exception {
        UserInfo user = signIn();
        PayTask.setPaidForTest(server.baseUrl() + "pay/notify");
        Vip2Activity vip = openVipPage();
        // Only the token used after the page has loaded is invalid, so just the order request is
        // refused and its server message becomes the toast.
        AppConfig.INSTANCE.setToken("expired");

        pay(vip.getBinding().tvPay::performClick, 1);
        assertEquals("请先登录", told());
        // The real token is restored before querying so the server answers for this user, who has
        // no order at all.
        AppConfig.INSTANCE.setToken(user.getAccess_token());
        assertEquals("没有订单", new PayService().queryPayResult().blockingFirst().getMsg());
        assertEquals(1, ok(new Log2().getUserInfo().blockingFirst()).getIsvip());
    }

    @Test
    public void paidByTheProviderTheUserBecomesMemberOnTheServerAndInTheApp() throws Exception {
        signIn();
        // With a notify address set, the payment completes and the server is notified at
        // pay/notify.
        PayTask.setPaidForTest(server.baseUrl() + "pay/notify");
        Vip2Activity vip = openVipPage();

        pay(vip.getBinding().tvPay::performClick, 1);
        assertEquals("支付成功", told());
        assertEquals(1, ok(new PayService().queryPayResult().blockingFirst()).getOrderStatus());
        assertTrue(ok(new Log2().getUserInfo().blockingFirst()).getIsvip() > 1);
        // The server already reports membership, but the app's cached user changes asynchronously,
        // so it is waited for rather than asserted at once.
        await(() -> AppConfig.userInfo.getIsvip() > 1);
        assertTrue(vip.getBinding().tvUser.getText().toString().startsWith("会员至："));

        // A fresh launch checks that the membership also shows outside the VIP page.
        MainActivity main = (MainActivity) StartFlow.followTo(StartFlow.launch(), MainActivity.class);
        main.fragmentSwitcher.switchTo(3); // the mine tab shows the membership
        // Idling runs the pending fragment switch before currentFragment is read.
        shadowOf(Looper.getMainLooper()).idle();
        MinePageFragment mine = (MinePageFragment) main.fragmentSwitcher.currentFragment;
        await(() -> mine.getBinding().labelNine.getText().toString().startsWith("会员至："));
    }

    @Test
    public void aTouristBuyingCoinsIsAskedToLogInFirstAndTheOrderStaysUnpaid() throws Exception {
        UserInfo tourist = signIn();
        // Opened as the mine page opens it, with an empty comicId.
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WalletActivity.class).putExtra("form", "minePage").putExtra("comicId", "")).setup().get();
        // Waiting for both the products and the banner means the page has finished loading before
        // checkout.
        await(() -> wallet.getBinding().rv.getAdapter().getItemCount() > 0 && wallet.getBinding().banner.isShown());
        assertEquals("6 30", prices(wallet.getBinding().rv));

        pay(() -> {
            wallet.getBinding().tvPay.performClick();
            // This click sits inside the checkout step because the tourist prompt comes before the
            // channel sheet, which pay waits for only after the runnable returns.
            ShadowDialog.getLatestDialog().findViewById(R.id.rvProduct).performClick(); // go on as a tourist
        }, 1);
        assertEquals("支付未完成，订单未支付", told());
        assertEquals(0, ok(new PayService().queryPayResult().blockingFirst()).getOrderStatus());
        // Unpaid, so the tourist's coins on the server match what sign-in returned.
        assertEquals(tourist.getScore(), ok(new Log2().getUserInfo().blockingFirst()).getScore());
    }

    @Test
    public void signingInOnTheJointMemberPageLetsThatUserPayAndPaidItShowsItsSuccessAndTheRedemptionCode() throws Exception {
        // No signIn precedes this page; a user logs in only after it has opened.
        ActivityNavigator.activities.clear();
        MainActivity main = (MainActivity) StartFlow.followTo(StartFlow.launch(), MainActivity.class);
        main.fragmentSwitcher.switchTo(3); // the mine tab's joint-member entry
        shadowOf(Looper.getMainLooper()).idle();
        ((MinePageFragment) main.fragmentSwitcher.currentFragment).getBinding().iconTwo.performClick();
        JointMemberActivity page = next();
        TextView money = page.findViewById(R.id.money);
        // The price 198 appears once the page has loaded its data.
        await(() -> "198".equals(money.getText().toString()));

        // The login goes through the API and is then applied the three ways the login screen
        // applies it, so the open page picks up the user without being rebuilt.
        Bean<UserInfo> login = new Log2().login("13800000000", "123456").blockingFirst();
        AppConfig.INSTANCE.setToken(login.getData().getAccess_token());
        AppConfig.userInfo = login.getData();
        AppConfig.userLiveData.setValue(login); // as the login screen tells the app
        // Channel 0 is paid through WXAPIFactory, so that is the switch given the notify address.
        WXAPIFactory.setPaidForTest(server.baseUrl() + "pay/notify");
        pay(page.findViewById(R.id.pay_now)::performClick, 0);

        TextView code = page.findViewById(R.id.tv_redemption_code);
        // The redemption code and the success dialog arrive separately, so both are awaited in one
        // condition.
        await(() -> {
            TextView told = ShadowDialog.getLatestDialog().findViewById(R.id.tv_message);
            return code.getText().toString().startsWith("JM") && told != null && "联合会员开通成功".contentEquals(told.getText());
        });
        assertTrue(!page.findViewById(R.id.pay_now).isShown());
        assertEquals("1", ok(new Log2().getUserInfo().blockingFirst()).getJointMember());
        assertEquals(View.GONE, page.findViewById(R.id.cl_pay).getVisibility());
        // Copying must put exactly the shown code on the clipboard.
        page.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theMainScreenOffersTheVipCouponAndOnceReceivedItCountsDownThereAndOnTheVipPage() throws Exception {
        signIn();
        ActivityNavigator.activities.clear();
        MainActivity main = (MainActivity) StartFlow.followTo(StartFlow.launch(), MainActivity.class);
        // After sign-in, reaching the main screen shows the coupon offer by itself.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("10", ((TextView) offer.findViewById(R.id.tv_coupon_amount)).getText().toString());

        // The delayed offer is a different dialog shown at once, so the check below needs no wait.
        offer.findViewById(R.id.iv_coupon_close).performClick(); // closed: the delayed offer follows
        Dialog delayed = ShadowDialog.getLatestDialog();
        assertTrue(delayed != offer && delayed.isShowing());
        delayed.findViewById(R.id.tv_coupon_receive).performClick();
        assertEquals("领取成功", told());
        TextView seconds = main.findViewById(R.id.second);
        // The floating coupon counts down once received; its seconds field holds two digits.
        await(() -> main.getBinding().coupon.isShown() && seconds.getText().length() == 2);

        // getClickIcon returns the coupon's click callback, invoked directly instead of a touch.
        main.getBinding().coupon.getClickIcon().invoke();
        Vip2Activity vip = next();
        assertEquals("homeFloatCoupon", vip.getIntent().getStringExtra("form"));
        // The VIP page shows the same coupon counting down from 48 hours, so its first minute
        // reads 47:59 followed by seconds.
        await(() -> vip.getBinding().llCoupon.isShown() && vip.getBinding().tvCountdown.getText().toString().startsWith("47:59:"));
    }

    /** The signed-in user pays for a month's membership; the refund form, opened for that member. */
    static ReimburseActivity refundFormOfAMember() throws Exception {
        PayTask.setPaidForTest(server.baseUrl() + "pay/notify"); // a member: a paid month
        // The order is created and paid directly through payV2, with no screen, giving the
        // signed-in user a paid month.
        new PayTask(null).payV2(ok(new PayService().createOrder("", 9, "VIP_30").blockingFirst()), false);
        // The cached user is refreshed so the refund form reads the member rather than the tourist
        // from before payment.
        AppConfig.userInfo = ok(new Log2().getUserInfo().blockingFirst());
        ReimburseActivity form = Robolectric.buildActivity(ReimburseActivity.class).setup().get();
        // The form is ready once textB shows its value.
        await(() -> "0天".equals(form.getBinding().textB.getText().toString())); // member/used
        return form;
    }

    @Test
    public void theRefundFormSubmitsOnlyAReasonOfEightAndAContactOfFiveCharactersOnce() throws Exception {
        UserInfo user = signIn();
        ReimburseActivity form = refundFormOfAMember();
        // textC shows the signed-in user's username.
        assertEquals(user.getUsername(), form.getBinding().textC.getText().toString());
        TextView submit = form.getBinding().titleText;

        // A 4-character reason keeps submit off even with an 11-digit contact, an 8-character
        // reason with a 4-digit contact is still off, and 8 with 5 turns it on.
        form.getBinding().inputA.setText("不想看了");
        form.getBinding().inputB.setText("13800138000");
        assertEquals("4-30字", form.getBinding().textA.getText().toString());
        assertTrue(!submit.isClickable());
        form.getBinding().inputA.setText("充错了想退款退款");
        form.getBinding().inputB.setText("1380");
        assertTrue(!submit.isClickable());
        form.getBinding().inputB.setText("13800");
        assertTrue(submit.isClickable());

        submit.performClick();
        // A successful submit finishes the form and starts the success screen.
        await(form::isFinishing);
        SubmitSuccessActivity done = next();
        assertEquals("提交成功", ((TextView) done.findViewById(R.id.tv_submit_success)).getText().toString());
        // The same request sent again is refused with 409, which shows the first one reached the
        // server.
        assertEquals(409, new Log2().refundVip("13800", "充错了想退款退款").blockingFirst().getCode()); // one pending request
    }

    @Test
    public void aRefundRequestThatCannotReachTheServerKeepsTheFormAndSaysSo() throws Exception {
        signIn();
        ReimburseActivity form = refundFormOfAMember();
        form.getBinding().inputA.setText("充错了想退款退款");
        form.getBinding().inputB.setText("13800");
        // Stopped only after the form has loaded, so just the refund request fails.
        server.stop(); // the network fails
        try {
            form.getBinding().titleText.performClick();
            await(() -> "网络不稳定，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // A new server is started and its URL set again, so later tests and stopServer still
            // have a running instance.
            startServer();
        }
        // The inputs keep their text and the form stays open, so the user can send again.
        assertEquals("充错了想退款退款", form.getBinding().inputA.getText().toString());
        assertEquals("13800", form.getBinding().inputB.getText().toString());
        assertTrue(!form.isFinishing());
    }

    @Test
    public void aTouristOpeningTheRefundFormIsOnlyToldItIsForMembersAndItCloses() {
        signIn();
        // signIn gives a tourist, so the form shows its dialog as soon as it is created; clicking
        // the dialog's text closes the form.
        ReimburseActivity form = Robolectric.buildActivity(ReimburseActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.text).performClick();
        assertTrue(form.isFinishing());
    }

    @Test
    public void theSpecialOfferShowsTheSavedUserUntilPullingReloadsItAndLeadsToTheVipPage() throws Exception {
        UserInfo user = signIn();
        // A stale saved user is written after sign-in, so the page first shows that saved name
        // rather than the signed-in one.
        RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).edit()
                .putString("userInfo", "{\"username\":\"旧名字\",\"isvip\":0}").commit();
        SpecialEventActivity page = Robolectric.buildActivity(SpecialEventActivity.class, new Intent(RuntimeEnvironment
                .getApplication(), SpecialEventActivity.class).putExtra("form", "valueSpecial").putExtra("comicId", "101"))
                .setup().get();
        TextView shown = page.findViewById(R.id.tv_user);
        assertTrue(shown.getText().toString().startsWith("旧名字"));

        ((SpringLayout) page.findViewById(R.id.spring_layout)).getOnRefreshLoadMoreListener().onRefresh();
        await(() -> shown.getText().toString().startsWith(user.getUsername()));
        page.findViewById(R.id.tv_pay).performClick();
        Intent vip = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The VIP intent carries the page's form and comicId onward unchanged.
        assertEquals("valueSpecial 101", vip.getStringExtra("form") + " " + vip.getStringExtra("comicId"));
    }
}
