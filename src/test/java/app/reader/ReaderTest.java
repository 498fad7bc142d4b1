/*
 * Opens the comic details page, the online reader, locked chapters and comments the way the app
 * opens them, against one ComicServer per class. Every test starts signed out; signIn then chooses
 * between the password account and a new tourist. Screens are built from the intents the app
 * started, lists are laid out by hand so rows can be clicked, and waitFor pumps the main looper
 * until the server's replies have been applied. Results are checked in the views, in the local
 * history database and through fresh API calls.
 */
package app.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.melvitix.tools.bean.Bean;
import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.UserInfo;
import com.quadevik.comic.mvvm.model.bean.ChapterDetails;
import com.quadevik.comic.mvvm.model.bean.dto.DtoComicHistory;
import com.quadevik.comic.mvvm.view.activity.ComicCommentDetailsActivity;
import com.quadevik.comic.mvvm.view.activity.ComicDetailsActivity;
import com.quadevik.comic.mvvm.view.activity.ComicReadActivityV2;
import com.quadevik.comic.mvvm.view.activity.LoginPasswordActivity;
import com.quadevik.comic.mvvm.view.activity.WalletActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import app.testing.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import app.api.CommentRepositoryImpl;
import app.api.Log2;
import app.api.UserRepositoryImpl;
import app.comic.core.config.AppConfig;
import app.init.BaseApplication;
import app.util2.ActivityNavigator;
import core.app.main.data.db.DbHolder;
import stubs.server.ComicServer;

/** The details page, the online reader, locked chapters and comments, opened as the app opens them, against the comic server. */
@RunWith(AppTestRunner.class)
public class ReaderTest {
    /**
     * Shared by every test in the class and stopped once after the last test.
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
    public void signedOut() {
        // Every test starts with no recorded activities, no cached user and an empty token and
        // uid; tests that need a user call signIn themselves.
        ActivityNavigator.activities.clear();
        AppConfig.userInfo = null;
        AppConfig.INSTANCE.setToken("");
        AppConfig.INSTANCE.setUid("");
    }

    /** Signs in as the app's login does (the account with 100 coins, or a new tourist with none). */
    static UserInfo signIn(boolean account) {
        // true takes the fixed password account; false a new tourist whose nanoTime suffix keeps
        // it unique.
        Bean<UserInfo> bean = account ? new Log2().login("13800000000", "123456").blockingFirst()
                : new UserRepositoryImpl().touristLogin("t" + System.nanoTime()).blockingFirst();
        AppConfig.userInfo = bean.getData();
        AppConfig.INSTANCE.setToken(bean.getData().getAccess_token());
        // The uid is set as well; the history test checks that the saved row carries this id.
        AppConfig.INSTANCE.setUid(bean.getData().getId());
        return bean.getData();
    }

    /**
     * Waits up to 10 seconds of wall-clock time in 20 ms steps, idling the main looper each pass;
     * a timeout fails without a message.
     */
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
        // Builds and sets up the screen with one string extra, as in ComicDetailsActivity with id
        // 101.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the comic's details and taps the chapter's row, as a reader does; the reader it opens. */
    static ComicReadActivityV2 readFromDetails(String comicId, int chapter) throws Exception {
        ComicDetailsActivity details = open(ComicDetailsActivity.class, "id", comicId);
        RecyclerView rows = details.findViewById(R.id.rv_chapter);
        // Waits for both the comic and more than `chapter` rows, so the requested row exists.
        waitFor(() -> details.comic != null && rows.getAdapter().getItemCount() > chapter);
        rows.measure(0, 0);
        // A 1080 by 5000 box is tall enough for every chapter row to get a view holder.
        rows.layout(0, 0, 1080, 5000);
        rows.findViewHolderForAdapterPosition(chapter).itemView.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The reader is built from the intent the row click started, so it opens exactly as the
        // app opened it.
        return Robolectric.buildActivity(ComicReadActivityV2.class, next).setup().get();
    }

    static String firstPageChapter(ComicReadActivityV2 reader) {
        // Null while no page is loaded; otherwise the chapter id of the first page, such as 10202
        // after moving to comic 102's second chapter.
        return reader.adapter.items.isEmpty() ? null : ((ChapterDetails.Content) reader.adapter.items.get(0)).getId();
    }

    /** Whether the view shows the picture at this address (its size and colour, in the app's RGB_565 bitmaps). */
    public static boolean showsPicture(ImageView view, String url) {
        // Anything other than a BitmapDrawable, including no drawable yet, counts as not showing
        // the picture.
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        try {
            BufferedImage picture = ImageIO.read(new URL(url));
            // Only size and the top-left pixel are compared; the picture is fetched with ImageIO
            // and a failed fetch fails the test.
            int a = shown.getPixel(0, 0), b = picture.getRGB(0, 0);
            // Each channel may differ by less than 8 because RGB_565 keeps 5 bits of red and blue,
            // losing up to 7, and 6 bits of green, losing up to 3.
            return shown.getWidth() == picture.getWidth() && shown.getHeight() == picture.getHeight()
                    && Math.abs(Color.red(a) - Color.red(b)) < 8 && Math.abs(Color.green(a) - Color.green(b)) < 8
                    && Math.abs(Color.blue(a) - Color.blue(b)) < 8;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void lockedChapterAsksASignedOutReaderToLogIn() throws Exception {
        ComicDetailsActivity details = open(ComicDetailsActivity.class, "id", "101");
        RecyclerView rows = details.findViewById(R.id.rv_chapter);
        waitFor(() -> rows.getAdapter().getItemCount() == 4);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 5000);
        // Signed out, row 2 of comic 101 is locked: the tap shows the login popup and starts no
        // activity.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(details.loginPopup.isShowing());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Only the popup's button starts the login screen, and it also dismisses the popup.
        details.loginPopup.contentView.findViewById(R.id.tv_go_login).performClick();
        assertEquals(LoginPasswordActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!details.loginPopup.isShowing());
    }

    /**
     * Reading on into a locked chapter while signed out opens login; backing out of it does not open it again, and
     * coming back signed in loads the chapter (its unlock panel).
     */
    @Test
    public void aSignedOutReaderLogsInAtALockedChapterAndComesBackToIt() throws Exception {
        ComicReadActivityV2 reader = readFromDetails("101", 1);
        // Chapter 1 is free with 3 pages; moving on from it reaches the locked chapter, which
        // starts login instead of loading.
        waitFor(() -> reader.adapter.getItemCount() == 3);
        reader.getBinding().nextButton.performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LoginPasswordActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Pausing and resuming mimics coming back from login without signing in; after the wait no
        // second login may have started.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(reader);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(reader);
        for (int i = 0; i < 50; i++) { // a second for a reload to come back
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Now with a tourist signed in, the same return loads the locked chapter, which shows as
        // its unlock panel.
        signIn(false);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(reader);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(reader);
        waitFor(() -> reader.unlockPanel != null);
    }

    @Test
    public void detailsShowsTheComicAndItsChaptersAndAddsItToTheShelf() throws Exception {
        signIn(true);
        ComicDetailsActivity details = open(ComicDetailsActivity.class, "id", "101");
        RecyclerView chapters = details.findViewById(R.id.rv_chapter);
        waitFor(() -> chapters.getAdapter().getItemCount() == 4 && details.comic != null);
        assertEquals("星海拾光", text(details, R.id.tv_title));
        assertEquals(details.getString(R.string.details_start_read), text(details, R.id.tv_read));

        // The favourite is checked on the server as well as on the button.
        details.findViewById(R.id.tv_favorite).performClick();
        waitFor(() -> text(details, R.id.tv_favorite).equals(details.getString(R.string.details_favorited)));
        assertEquals(1, new app.api.ComicService().getComic("101").blockingFirst().getData().isLike());

        // The download dialog lists all four chapters.
        details.findViewById(R.id.iv_download).performClick();
        assertTrue(details.downloadDialog.dialog.isShowing());
        assertEquals(4, details.downloadDialog.adapter.getItemCount());
    }

    @Test
    public void freeChaptersShowTheirPagesKeepOneHistoryRowAndAskToShelveOnLeaving() throws Exception {
        UserInfo user = signIn(true);
        ComicReadActivityV2 reader = readFromDetails("102", 0);
        waitFor(() -> reader.adapter.getItemCount() == 3);
        String firstPage = ((ChapterDetails.Content) reader.adapter.items.get(0)).getUrl();
        ImageView shown = reader.getBinding().recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv);
        waitFor(() -> showsPicture(shown, firstPage));
        // A tap at five sixths of the screen height scrolls the pages; idling for a second lets
        // the scroll finish.
        tap(reader, AppConfig.screenHeight * 5 / 6f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(reader.getBinding().recyclerView.computeVerticalScrollOffset() > 0);
        // Reading writes a history row with the chapter, user, comic name and cover.
        DtoComicHistory row = DbHolder.daoSession.getDtoComicHistoryDao().loadAll().get(0);
        assertEquals("10201", row.getChapterId());
        assertEquals(user.getId(), row.getUid());
        assertEquals("青梅与晚风", row.getName());
        assertTrue(row.getCover().endsWith("/img/cover-102.png"));

        // A tap at mid height shows the settings bars; the second tap below hides them along with
        // bottomBar.
        tap(reader, AppConfig.screenHeight / 2);
        assertTrue(reader.settingsVisible);
        reader.getBinding().nextButton.performClick();
        waitFor(() -> "10202".equals(firstPageChapter(reader)));
        // Still one row after changing chapter: the comic's row is updated, not added to.
        assertEquals(1, DbHolder.daoSession.getDtoComicHistoryDao().count());
        assertEquals("第2话 同桌", DbHolder.daoSession.getDtoComicHistoryDao().loadAll().get(0).getChapterName());
        tap(reader, AppConfig.screenHeight / 2);
        assertTrue(!reader.settingsVisible && reader.getBinding().bottomBar.getVisibility() == View.GONE);

        // Back first shows the collect popup instead of finishing; adding from it finishes the
        // reader and the server then reports the comic liked.
        reader.onBackPressed();
        assertTrue(reader.collectPopup.isShowing() && !reader.isFinishing());
        reader.collectPopup.contentView.findViewById(R.id.tv_collect_add).performClick();
        assertTrue(reader.isFinishing());
        waitFor(() -> new app.api.ComicService().getComic("102").blockingFirst().getData().isLike() == 1);
    }

    @Test
    public void theCatalogShowsEachChaptersNameBesideItsPicture() throws Exception {
        signIn(true);
        ComicReadActivityV2 reader = readFromDetails("102", 0);
        waitFor(() -> reader.adapter.getItemCount() == 3);
        reader.getBinding().catalogButton.performClick();
        RecyclerView rows = reader.chapterDialog.dialogHelper.contentView.findViewById(R.id.rv_catalog);
        // Waits until the first row's thumbnail is loaded, so the rows are laid out with their
        // pictures.
        waitFor(() -> rows.getChildCount() > 0 && ((ImageView) rows.getChildAt(0).findViewById(R.id.iv_thumb)).getDrawable() != null);
        // getLocationInWindow writes x into [0] and y into [1]; only x is compared.
        int[] list = new int[2], name = new int[2];
        rows.getLocationInWindow(list);
        for (int i = 0; i < reader.chapters.size(); i++) {
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
            assertTrue("row " + i + " laid out", row != null);
            TextView title = row.itemView.findViewById(R.id.tv_catalog_name);
            title.getLocationInWindow(name);
            assertEquals(reader.chapters.get(i).getTitle(), title.getText().toString());
            // A name fits when its x plus its width does not pass the list's x plus the list's
            // width; every chapter needs a laid-out row.
            assertTrue(title.getWidth() > 0 && name[0] + title.getWidth() <= list[0] + rows.getWidth());
        }
    }

    /** A tap on the pages at this height, through the page list's gestures. */
    static void tap(ComicReadActivityV2 reader, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        // DOWN and UP 50 ms apart at x 100 make one short tap, with no movement between them.
        reader.getBinding().recyclerView.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 100, y, 0));
        reader.getBinding().recyclerView.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 100, y, 0));
        // Idling runs whatever the gesture posted before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void lockedChapterSendsAShortBalanceToTheWalletAndOpensOnceBought() throws Exception {
        signIn(false);
        // A tourist has no coins, so buying sends the reader to the wallet, marked readPage with
        // the comic's id, and no pages load.
        ComicReadActivityV2 poor = readFromDetails("101", 2);
        waitFor(() -> poor.unlockPanel != null);
        poor.unlockPanel.getBinding().tvBuy.performClick();
        Intent wallet = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WalletActivity.class.getName(), wallet.getComponent().getClassName());
        assertEquals("readPage", wallet.getStringExtra("form"));
        assertEquals("101", wallet.getStringExtra("comicId"));
        assertEquals(0, poor.adapter.getItemCount());

        // The account starts with 100 coins; buying this chapter leaves 70, so it costs 30, and
        // its 4 pages then load.
        signIn(true);
        ComicReadActivityV2 reader = readFromDetails("101", 2);
        waitFor(() -> reader.unlockPanel != null);
        reader.unlockPanel.getBinding().tvBuy.performClick();
        waitFor(() -> reader.adapter.getItemCount() == 4);
        assertEquals("10103", firstPageChapter(reader));
        assertEquals(70, new Log2().getUserInfo().blockingFirst().getData().getScore());
    }

    @Test
    public void rewardVideoUnlocksACoinChapterButNotAVipOne() throws Exception {
        signIn(false);
        ComicReadActivityV2 reader = readFromDetails("101", 2);
        waitFor(() -> reader.unlockPanel != null);
        // Closing the unlock panel shows the dialog offering a video; watching it unlocks this
        // coin chapter.
        reader.unlockPanel.getBinding().ivClose.performClick();
        assertTrue(reader.dialogHelper.isShowing());
        reader.dialogHelper.contentView.findViewById(R.id.tv_unlock_watch_ad).performClick();
        waitFor(() -> reader.adapter.getItemCount() == 4);
        // The stored unLockTimes count must read 4 after the video.
        assertEquals(4, reader.getSharedPreferences("unLockTimes", 0).getInt("unLockTimes", 0));

        // Chapter index 3 is for members only, so the same option only shows a toast and loads
        // nothing.
        ComicReadActivityV2 vip = readFromDetails("101", 3);
        waitFor(() -> vip.unlockPanel != null);
        vip.unlockPanel.getBinding().ivClose.performClick();
        vip.dialogHelper.contentView.findViewById(R.id.tv_unlock_watch_ad).performClick();
        waitFor(() -> "会员专享章节不能看视频解锁".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, vip.adapter.getItemCount());
    }

    @Test
    public void aCommentOpensFromTheDetailsAndTakesRepliesAndLikes() throws Exception {
        signIn(true);
        ComicDetailsActivity details = open(ComicDetailsActivity.class, "id", "101");
        LinearLayout comments = details.findViewById(R.id.ll_comment);
        // The details page shows two comments; child 1 carries a reply list laid out by hand so
        // its first line exists.
        waitFor(() -> comments.getChildCount() == 2);
        View first = comments.getChildAt(1);
        assertEquals("画风太好了，期待更新！", ((TextView) first.findViewById(R.id.description)).getText().toString());
        RecyclerView lines = first.findViewById(R.id.list);
        lines.measure(0, 0);
        lines.layout(0, 0, 1080, 500);
        TextView line = (TextView) lines.getChildAt(0);
        assertEquals("漫友小星回复 @晚风读者 ：一起追更！", line.getText().toString());
        // Tapping a reply line opens the reply target with commentId and a replyId; tapping the
        // comment itself opens its details screen.
        line.performClick();
        Intent toReply = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("1", toReply.getStringExtra("commentId"));
        assertTrue(toReply.getStringExtra("replyId") != null);
        first.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("1", next.getStringExtra("commentId"));
        ComicCommentDetailsActivity screen = Robolectric.buildActivity(ComicCommentDetailsActivity.class, next).setup().get();
        LinearLayout replies = screen.findViewById(R.id.ll_replies);
        waitFor(() -> screen.details != null && replies.getChildCount() == 1);
        assertEquals("星海拾光", text(screen, R.id.title_text));

        // An empty send only shows a prompt toast; a non-empty one adds a reply row prefixed with
        // the replied-to name.
        screen.findViewById(R.id.tv_reply_send).performClick();
        waitFor(() -> "请输入内容".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) screen.findViewById(R.id.et_reply)).setText("我也在追");
        screen.findViewById(R.id.tv_reply_send).performClick();
        waitFor(() -> replies.getChildCount() == 2);
        assertEquals("回复 @晚风读者 ：我也在追", ((TextView) replies.getChildAt(1).findViewById(R.id.infoText)).getText().toString());

        TextView likes = replies.getChildAt(0).findViewById(R.id.tagText);
        assertEquals("0", likes.getText().toString());
        // The like goes to the server and the count rises from 0 to 1.
        replies.getChildAt(0).findViewById(R.id.rightPanel).performClick();
        waitFor(() -> "1".equals(likes.getText().toString()));
    }

    @Test
    public void aCommentsHeartAsksForLoginThenLikesIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComicDetailsActivity.class).putExtra("id", "101");
        // Built through a controller so the page can be paused and resumed after signing in.
        ActivityController<ComicDetailsActivity> page = Robolectric.buildActivity(ComicDetailsActivity.class, intent).setup();
        LinearLayout comments = page.get().findViewById(R.id.ll_comment);
        waitFor(() -> comments.getChildCount() == 2);
        ImageView heart = comments.getChildAt(0).findViewById(R.id.image);
        TextView count = comments.getChildAt(0).findViewById(R.id.count);
        assertEquals("1", count.getText().toString());
        // Signed out, the heart only starts login and leaves the count at 1.
        heart.performClick();
        assertEquals(LoginPasswordActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        signIn(true);
        // The resume after sign-in lets the page use the new user; the next click raises the count
        // to 2, sets ic_like, and the server counts 2 likes for comment 2.
        page.pause().resume();
        heart.performClick();
        waitFor(() -> "2".equals(count.getText().toString()));
        assertEquals(R.drawable.ic_like, shadowOf(heart.getDrawable()).getCreatedFromResId());
        assertEquals(2, new CommentRepositoryImpl().getCommentDetail("2").blockingFirst().getData().getComment().getLikeCount());
    }
}
