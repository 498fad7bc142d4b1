/*
 * Checks the main screen's video tab against a ComicServer, for a member and for a non-member.
 * Each test launches the app as a fresh tourist through StartFlow. videoTabOfAMember creates a VIP
 * order, pays it through PayTask aimed at the server's notify address, refreshes the mine tab
 * until MemberUtil reports membership, then switches to the video tab and waits for its six items.
 * Tabs change through main.fragmentSwitcher, with the main looper idled so the switch completes
 * before the current fragment is read.
 */
package app.welfare;

import static app.welfare.WelfareTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.quadevik.comic.mvvm.view.activity.MainActivity;
import com.quadevik.comic.mvvm.view.activity.Vip2Activity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import app.testing.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

import app.api.PayService;
import app.bookshelf.ui.MinePageFragment;
import app.bookshelf.ui.YouliaoFragment;
import app.bookshelf.util.MemberUtil;
import app.comic.core.config.AppConfig;
import app.init.BaseApplication;
import app.start.StartFlow;
import app.ui.binding.SpringListBinding2;
import stubs.server.ComicServer;

/** The video tab of the main screen against the comic server: members get the server's videos, others the VIP prompt. */
@RunWith(AppTestRunner.class)
public class VideoFeedTest {
    private static ComicServer server;
    /**
     * Rebuilt before every test by newUser.
     */
    private MainActivity main;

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
    public void newUser() throws Exception {
        // A new MutableLiveData drops any user an earlier test left behind. The null userInfo lets
        // the wait below detect this launch's login.
        AppConfig.userInfo = null;
        AppConfig.userLiveData = new MutableLiveData<>();
        main = (MainActivity) StartFlow.followTo(StartFlow.launch(), MainActivity.class);
        await(() -> AppConfig.userInfo != null);
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T tab(int index) {
        // The idle lets the fragment switch run before currentFragment is read. The cast is
        // unchecked, so a wrong index only fails where the result is used.
        main.fragmentSwitcher.switchTo(index);
        shadowOf(Looper.getMainLooper()).idle();
        return (T) main.fragmentSwitcher.currentFragment;
    }

    /** The video tab once the tourist has bought VIP and its videos have come. */
    private YouliaoFragment videoTabOfAMember() throws Exception {
        // the tourist buys VIP; the payment stand-in, set to paid by this test, sends the provider's notice
        String orderNo = new PayService().createOrder("", 9, "VIP_30").blockingFirst().getData();
        // Set just before payV2 and cleared right after, so later PayTask use in the run is left
        // unaffected.
        PayTask.setPaidForTest(server.baseUrl() + "pay/notify");
        new PayTask(main).payV2(orderNo, false);
        PayTask.setPaidForTest(null);
        MinePageFragment mine = tab(3);
        // The mine page's refresh listener is invoked directly; the wait then holds until
        // MemberUtil.isMember reports true.
        mine.getBinding().scrollContent.getOnRefreshLoadMoreListener().onRefresh();
        await(MemberUtil::isMember);

        YouliaoFragment video = tab(2);
        // Six is the member video count this test expects from the server.
        await(() -> video.adapter.getItemCount() == 6);
        return video;
    }

    @Test
    public void aMemberGetsTheServersVideosTheFirstOneLoadedAndPausedWhenTheTabHides() throws Exception {
        YouliaoFragment video = videoTabOfAMember();
        SpringListBinding2 binding = YouliaoFragment.bindingOf(video);
        List<?> urls = video.adapter.items;
        // The assertion message shows the actual url if the check fails.
        assertTrue(urls.get(0) + "", ((String) urls.get(0)).endsWith("/video/1.mp4"));
        // The VIP prompt group is hidden for a member.
        assertEquals(View.GONE, binding.group.getVisibility());

        // Measuring and laying out at 1080x1920 binds the first row, after which the player holds
        // the first url.
        binding.recyclerView.measure(1080, 1920);
        binding.recyclerView.layout(0, 0, 1080, 1920);
        assertEquals(urls.get(0), video.player.url);
        // shown again the tab plays (keeping the screen on), hidden it pauses; with no video surface here the player
        // stays unprepared, and answers play and pause with an error as a device's does
        shadowOf(video.player.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // keepOn masks out one window flag. It must be set after returning to tab 2 and cleared
        // after leaving for tab 0.
        int keepOn = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        tab(0);
        tab(2);
        assertEquals(keepOn, main.getWindow().getAttributes().flags & keepOn);
        tab(0);
        assertEquals(0, main.getWindow().getAttributes().flags & keepOn);
    }

    /** A scroll that settles while the list is being refreshed (its rows have no position yet) keeps the player. */
    @Test
    public void scrollSettlingDuringARefreshKeepsThePlayer() throws Exception {
        YouliaoFragment video = videoTabOfAMember();
        RecyclerView list = YouliaoFragment.bindingOf(video).recyclerView;
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // Kept so the player after the disturbed scroll can be compared with the one before it.
        Object playing = video.player;
        list.smoothScrollBy(0, 1920);
        // Marking the data changed mid-scroll leaves the rows without positions when stopScroll
        // settles the scroll.
        video.adapter.notifyDataSetChanged();
        list.stopScroll();
        assertEquals(playing, video.player);
    }

    @Test
    public void aUserWhoIsNoMemberGetsTheVipPromptWhichOpensTheVipPage() throws Exception {
        // Without a purchase the tourist is no member, so the prompt shows and the adapter is
        // empty.
        YouliaoFragment video = tab(2);
        assertEquals(View.VISIBLE, YouliaoFragment.bindingOf(video).group.getVisibility());
        assertEquals(0, video.adapter.getItemCount());

        YouliaoFragment.bindingOf(video).titleText.performClick();
        // The started intent must target Vip2Activity and carry the extra "form" set to youLiao.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Vip2Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals("youLiao", opened.getStringExtra("form"));
    }
}
