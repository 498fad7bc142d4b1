package app.welfare;

import static app.welfare.WelfareTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.UserInfo;
import com.quadevik.comic.mvvm.view.activity.MainActivity;
import com.quadevik.comic.mvvm.view.activity.NoteActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import app.testing.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import app.api.UserRepositoryImpl;
import app.comic.details.callbacks.NoteRewardAdListener;
import app.comic.core.config.AppConfig;
import app.dialog.NoteChoiceDialog;
import app.init.BaseApplication;
import app.start.StartFlow;
import app.utils.ClickGuard;
import app.ui.binding.LoginFormBinding2;
import stubs.server.ComicServer;

/**
 * Blind-box notes against the comic server: the sex choice (and its reward video) opens the note form, a written note
 * goes into the box, and the other sex draws it (choice dialog, reward video, result dialog, the note's view).
 */
@RunWith(AppTestRunner.class)
public class NoteTest {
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

    private static MainActivity main() throws Exception {
        AppConfig.userInfo = null;
        MainActivity main = (MainActivity) StartFlow.followTo(StartFlow.launch(), MainActivity.class);
        await(() -> AppConfig.userInfo != null);
        return main;
    }

    /** Another device's tourist becomes the app's user. */
    private static void switchUser() {
        UserInfo user = new UserRepositoryImpl().touristLogin("t" + System.nanoTime()).blockingFirst().getData();
        AppConfig.INSTANCE.setToken(user.getAccess_token());
        AppConfig.userInfo = user;
    }

    /** The view of the newest dialog on screen that has it (the main screen may show its coupon offer meanwhile). */
    private static View inDialog(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i).findViewById(id);
            }
        }
        return null;
    }

    private static void tap(int id) throws InterruptedException {
        await(() -> inDialog(id) != null);
        inDialog(id).performClick();
    }

    /** The note screen the app opens next (after a reward video has played). */
    private static NoteActivity opened() throws Exception {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NoteActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(NoteActivity.class, next).setup().get();
    }

    /** The note form of the sex chosen in the choice dialog (type 0), after its reward video. */
    private static NoteActivity noteForm(Activity over, int sex) throws Exception {
        new NoteChoiceDialog(over, 0, null);
        tap(sex);
        return opened();
    }

    /** A fresh run of the app: no tap has gone through ClickGuard yet (and none is left for the next test). */
    @Before
    @After
    public void noTapYet() throws Exception {
        Field last = ClickGuard.class.getDeclaredField("lastClick");
        last.setAccessible(true);
        last.setLong(null, -1);
    }

    /** Taps the form's button a while after the last tap (ClickGuard lets one tap through per half second). */
    private static void send(LoginFormBinding2 form) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        form.tvGetVerifyCode.performClick();
    }

    private static void fill(LoginFormBinding2 form, String age, String city, String content, String wechat) {
        form.etInputUserName.setText(age);
        form.etInputPassword.setText(city);
        form.etInputVerifyCode.setText(content);
        form.etInputVerifyCodeTv.setText(wechat);
    }

    @Test
    public void aNoteWrittenByABoyIsDrawnFromTheGirlsBox() throws Exception {
        MainActivity main = main();
        NoteActivity boy = noteForm(main, R.id.tv_boy);
        LoginFormBinding2 form = boy.getBinding();
        assertEquals("男生投纸条", form.imagetextlayout.labelText.getText().toString());
        assertFalse(form.tvGetVerifyCode.isEnabled());
        fill(form, "24", "上海", "一起追更热血漫", "");
        assertFalse(form.tvGetVerifyCode.isEnabled());
        form.etInputVerifyCodeTv.setText("wx_boy");
        assertTrue(form.tvGetVerifyCode.isEnabled());
        send(form);
        await(() -> form.etInputUserName.length() == 0 && inDialog(R.id.tv_sub_title) != null);
        assertEquals("纸条投放成功", ((TextView) inDialog(R.id.tv_title)).getText().toString());

        switchUser();
        NoteActivity girl = noteForm(main, R.id.tv_girl);
        fill(girl.getBinding(), "22", "杭州", "求推荐悬疑漫", "wx_girl");
        send(girl.getBinding());
        await(() -> girl.getBinding().etInputUserName.length() == 0);
        tap(R.id.tv_girl); // the girls' box
        tap(R.id.tv_girl); // opened by watching the reward video
        tap(R.id.tv_open_note);
        NoteActivity drawn = opened();
        LoginFormBinding2 note = drawn.getBinding();
        await(() -> note.etInputVerifyCodeTv.length() > 0);
        assertEquals("24 上海 一起追更热血漫 wx_boy", note.etInputUserName.getText() + " " + note.etInputPassword.getText()
                + " " + note.etInputVerifyCode.getText() + " " + note.etInputVerifyCodeTv.getText());
        assertFalse(note.etInputUserName.isEnabled());
        assertEquals("再抽一张", note.tvGetVerifyCode.getText().toString());
    }

    @Test
    public void aNoteTheServerRefusesIsToldInATipAndKeptInTheForm() throws Exception {
        NoteActivity boy = noteForm(main(), R.id.tv_boy);
        fill(boy.getBinding(), "12", "上海", "你好", "wx_young");
        send(boy.getBinding());
        await(() -> inDialog(R.id.tv_tip_message) != null);
        assertEquals("年龄需在16-99岁之间", ((TextView) inDialog(R.id.tv_tip_message)).getText().toString());
        assertEquals("12", boy.getBinding().etInputUserName.getText().toString());

        // a reward video that fails to load (the ad SDK's no-fill) is told too, and the form kept for another try
        new NoteRewardAdListener(boy, 23).onAdFailed("no fill");
        assertEquals("广告加载失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals("12", boy.getBinding().etInputUserName.getText().toString());
    }
}
