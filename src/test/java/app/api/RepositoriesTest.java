/*
 * Calls the app's repository classes directly against a local ComicServer, blocking on each
 * Observable instead of going through screens. ok() unwraps a response and fails unless its code
 * is 200, while calls expected to fail are read with blockingFirst and their code or message
 * checked. signIn stores the token in AppConfig, which later calls then carry. signIn(null) gives
 * a fresh tourist each time, so per-user state such as sign-in days, messages and coupons starts
 * new.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.reflect.TypeToken;
import com.melvitix.tools.bean.Bean;
import com.quadevik.comic.mvvm.model.bean.BannerInfo;
import com.quadevik.comic.mvvm.model.bean.ChapterDetails;
import com.quadevik.comic.mvvm.model.bean.ChapterList;
import com.quadevik.comic.mvvm.model.bean.CheckoutCounter;
import com.quadevik.comic.mvvm.model.bean.CouponInfo;
import com.quadevik.comic.mvvm.model.bean.Recommend;
import com.quadevik.comic.mvvm.model.bean.message.MessageList;
import com.quadevik.comic.mvvm.model.bean.message.SystemMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import app.testing.AppTestRunner;

import java.util.List;
import java.util.Map;

import app.bookshelf.util.DecodeDataKt;
import app.comic.core.config.AppConfig;
import app.comic.core.mvvm.view.util.DataDecoder;
import app.init.BaseApplication;
import app.util2.AnalyticsHelper;
import app.viewmodel.ChapterTypeTokenA;
import io.reactivex.Observable;
import stubs.server.ComicServer;

/** Each repository family against the comic server, through the repositories the view models use. */
@RunWith(AppTestRunner.class)
public class RepositoriesTest {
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
     * blockingFirst waits for the first emitted Bean and rethrows any error; the server's msg is
     * the assert message, so a failure shows why.
     */
    static <T> T ok(Observable<Bean<T>> call) {
        Bean<T> bean = call.blockingFirst();
        assertEquals(bean.getMsg(), 200, bean.getCode());
        return bean.getData();
    }

    /** Signs in with the password, or as a new tourist when mobile is null, and keeps the token as the app does. */
    static void signIn(String mobile) {
        // A nanoTime suffix gives every tourist login a new id, so the server makes a new user.
        AppConfig.INSTANCE.setToken(mobile == null ? ok(new UserRepositoryImpl().touristLogin("t" + System.nanoTime()))
                .getAccess_token() : ok(new Log2().login(mobile, "123456")).getAccess_token());
    }

    @Test
    public void passwordLoginGivesTheTokenThatAccountCallsNeed() {
        Log2 user = new Log2();
        AppConfig.INSTANCE.setToken("");
        // With an empty token the account call is refused with 401 inside the Bean, not as an
        // error.
        assertEquals(401, user.getSafeInfo().blockingFirst().getCode());
        assertEquals("手机号或密码错误", user.login("13800000000", "654321").blockingFirst().getMsg());

        signIn("13800000000");
        // The mobile comes back masked: 13800000000 as 138****0000.
        assertEquals("138****0000", ok(user.getSafeInfo()).getMobile());
        // The result arrives as a generic Number, so it is compared as an int.
        assertEquals(1, ((Number) ok(user.setPrivacyMode(1, "2580"))).intValue()); // privacy password on
    }

    @Test
    public void comicDetailAndChapterStringsDecode() {
        ComicService comics = new ComicService();
        AppConfig.INSTANCE.setToken("");
        assertEquals("星海拾光", ok(comics.getComic("101")).getTitle());

        // The chapter payload is parsed into typed objects through the TypeToken; the third
        // chapter costs 30.
        List<ChapterList> chapters = AnalyticsHelper.fromJson(ok(comics.getChapterList("101")),
                new TypeToken<List<ChapterList>>() {});
        assertEquals("10101", chapters.get(0).getChapter_id());
        assertEquals(30, chapters.get(2).getPrice());

        // Chapter content parses to a Bean of its own: free chapter 10101 gives "success", and
        // 10103 refuses a reader with no token with a login message.
        Bean<ChapterDetails> open = AnalyticsHelper.fromJson(ok(comics.getChapterContent("101", "10101")), new ChapterTypeTokenA());
        Bean<ChapterDetails> locked = AnalyticsHelper.fromJson(ok(comics.getChapterContent("101", "10103")), new ChapterTypeTokenA());
        assertEquals("success", open.getMsg());
        assertEquals("请登录后解锁本章", locked.getMsg());
    }

    @Test
    public void homeBannersAndRecommendRows() {
        HomeService home = new HomeService();
        List<BannerInfo> banners = ok(home.getBanners(1, null));
        assertEquals(3, banners.size());
        assertEquals("101", banners.get(0).getBookId());

        List<Recommend> rows = ok(home.getRecommends(2, 0));
        // The second argument picks a variant: variant 1 ends with the row that variant 0 starts
        // with.
        List<Recommend> variantB = ok(home.getRecommends(2, 1));
        assertTrue(rows.size() > 1 && !rows.get(0).getList().isEmpty());
        assertEquals(rows.get(0).getId(), variantB.get(variantB.size() - 1).getId());
    }

    @Test
    public void commentIsPostedListedLikedAndRepliedTo() {
        CommentRepositoryImpl comments = new CommentRepositoryImpl();
        signIn("13800000000");
        // Counts only page 1 of up to 30 comments, so the plus-one check holds while the comic has
        // fewer than 30.
        int before = ok(comments.getComments("101", 1, 30, 0)).size();
        // The post returns a map whose "id" key is the new comment's id.
        String id = (String) ((Map<?, ?>) ok(comments.postComment("101", null, "好看"))).get("id");
        assertEquals(before + 1, ok(comments.getComments("101", 1, 30, 0)).size());

        ok(comments.setLiked(id, true));
        assertEquals(1, ok(comments.getCommentDetail(id)).getComment().isLike());
        ok(comments.sendReply(id, null, null, "同意"));
        // An unknown comment id gives 404 inside the Bean.
        assertEquals(404, comments.sendReply("no-such", null, null, "同意").blockingFirst().getCode());
    }

    @Test
    public void messageIsMarkedRead() {
        ActivityMessageBinding messages = new ActivityMessageBinding();
        signIn(null);
        MessageList<SystemMessage> list = ok(messages.getSystemMessages(1, 30));
        // A new tourist starts with two unread system messages; marking one read leaves 1.
        assertEquals(2, (int) list.getUnread());
        ok(messages.markRead(list.getList().get(0).getId()));
        assertEquals(1, (int) ok(messages.getSystemMessages(1, 30)).getUnread());
    }

    @Test
    public void signInOnceADay() {
        ActivityMessageDetailsBinding tasks = new ActivityMessageDetailsBinding();
        signIn(null);
        assertEquals(1, ok(tasks.signIn("0")).getDays());
        // A second sign-in the same day is refused with 409, and the status then reports today as
        // signed.
        Bean<?> again = tasks.signIn("0").blockingFirst();
        assertEquals(409, again.getCode());
        assertEquals("今天已经签到过了", again.getMsg());
        assertEquals(1, ok(tasks.getSignInStatus()).getTodaySign());
    }

    @Test
    public void orderIsCreatedAndStaysUnpaid() {
        PayService pay = new PayService();
        signIn(null);
        // The getPayUrl payload goes through DecodeDataKt.decodeData before parsing.
        List<CheckoutCounter> desk = AnalyticsHelper.fromJson(DecodeDataKt.decodeData(ok(pay.getPayUrl(""))),
                new TypeToken<List<CheckoutCounter>>() {});
        assertEquals("微信支付", desk.get(0).getName());

        assertTrue(ok(pay.getPayItems(2)).stream().anyMatch(item -> item.getId().equals("VIP_365")));
        // Order numbers start with "NO", and a new order stays unpaid, status 0.
        assertTrue(ok(pay.createOrder("", 2, "VIP_365")).startsWith("NO"));
        assertEquals(0, ok(pay.queryPayResult()).getOrderStatus());
    }

    @Test
    public void couponIsOfferedReceivedOnceThenHeld() {
        MyCouponService coupons = new MyCouponService();
        signIn(null);
        // Coupon 2 has status 2 before receiving and 1 after; receiving twice gives 409, and the
        // held coupon's amount is 10.
        assertEquals(2, ok(coupons.getCoupon(2)).getStatus());
        assertEquals(1, ok(coupons.receiveCoupon(2)).getStatus());
        assertEquals(409, coupons.receiveCoupon(2).blockingFirst().getCode());
        CouponInfo held = ok(coupons.getCoupon(2));
        assertEquals(1, held.getStatus());
        assertEquals(10, (int) held.getCoupon().getAmount());
    }

    @Test
    public void videoListDecodes() {
        // The video payload is decoded by DataDecoder before parsing, and each URL is built on the
        // server's base URL.
        List<String> urls = AnalyticsHelper.fromJson(DataDecoder.decode(ok(new VideoService().getVideoList(1, 4))),
                new TypeToken<List<String>>() {});
        assertEquals(4, urls.size());
        assertEquals(server.baseUrl() + "video/1.mp4", urls.get(0));
    }
}
