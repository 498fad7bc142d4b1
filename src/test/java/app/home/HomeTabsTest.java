/*
 * Reaches the home tab the way the app does: it follows the start flow from the launcher to
 * MainActivity and finds HomeFragment. It then checks the hot, recommend and VIP pages against a
 * ComicServer started once for the class. Rows are read from a BaseListAdapter's items and
 * compared by class, so each style the server sends must map to one row class in the expected
 * order. The AB flags live in static AppConfig fields and are reset before every test. child,
 * texts and idleUntil are package-private so BrowseScreensTest can use them too.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.view.activity.CategoryActivity;
import com.quadevik.comic.mvvm.view.activity.ComicDetailsActivity;
import com.quadevik.comic.mvvm.view.activity.FreeActivity;
import com.quadevik.comic.mvvm.view.activity.LeaderboardActivity;
import com.quadevik.comic.mvvm.view.activity.MainActivity;
import com.quadevik.comic.mvvm.view.activity.Vip2Activity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import app.testing.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.base.adapter.BaseListAdapter;
import app.bookshelf.ui.HomeFragment;
import app.bookshelf.ui.HomeHotFragment;
import app.bookshelf.ui.HomeRecommendFragment;
import app.bookshelf.ui.HomeVipFragment;
import app.comic.core.config.AppConfig;
import app.home.recommend.RecommendBottomItem;
import app.home.recommend.RecommendGridItem;
import app.home.recommend.RecommendItem;
import app.home.recommend.RecommendItem2;
import app.home.recommend.RecommendItem3;
import app.home.recommend.RecommendListItem;
import app.home.recommend.RecommendStripItem;
import app.home.recommend.RecommendViewHolder;
import app.init.BaseApplication;
import app.start.StartFlow;
import app.ui.base.BaseDataItem;
import app.ui.binding.HomeBannerBinding;
import app.ui.binding.HomeHeaderBinding;
import stubs.server.ComicServer;

/** The home tab in the main screen, as the app reaches it from its launcher, against the comic server stand-in. */
@RunWith(AppTestRunner.class)
public class HomeTabsTest {
    private static ComicServer server;
    /**
     * main and home are set by openHome, and each test that reads them calls it first.
     */
    private MainActivity main;
    private HomeFragment home;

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
    public void resetAb() {
        // AppConfig fields are static and outlive a test; the popup test sets abFlag to 1 and
        // flips hotAb, so both go back to 0 before each test.
        AppConfig.hotAb = 0;
        AppConfig.abFlag = 0;
    }

    private void openHome() throws Exception {
        // The cast holds only if the start flow ends on MainActivity; HomeFragment is looked up
        // among that activity's own fragments.
        main = (MainActivity) StartFlow.followTo(StartFlow.launch(), MainActivity.class);
        home = child(main.getSupportFragmentManager().getFragments(), HomeFragment.class);
    }

    @Test
    public void hotTabShowsServerBannersAndRowsAndACardOpensItsComic() throws Exception {
        openHome();
        HomeHotFragment hot = child(home.getChildFragmentManager().getFragments(), HomeHotFragment.class);
        HomeBannerBinding binding = hot.getBinding();
        // Seven rows and three banner images must be loaded before anything is checked.
        idleUntil(() -> rows(binding.recyclerView).size() == 7 && binding.subscript.images.size() == 3);

        // plat 2 rows in server order: styles 4, 1, 2, 3, 7, 8, then the footer
        assertEquals(List.of(RecommendItem.class, RecommendItem2.class, RecommendListItem.class, RecommendItem3.class,
                RecommendViewHolder.class, RecommendStripItem.class, RecommendBottomItem.class), rowClasses(binding.recyclerView));
        // containsAll ignores order and extra texts, so only these four titles must appear
        // somewhere in the rows.
        assertTrue(texts(binding.recyclerView).containsAll(List.of("编辑推荐", "热门连载", "人气排行", "星海拾光")));

        // once the title picture (完结佳作) and the icon (会员专享) have loaded, the titles beside them stay in their rows
        View finished = binding.recyclerView.getChildAt(2).findViewById(R.id.cl_recommend_header);
        // The third and sixth laid-out children are the rows whose header holds the title picture
        // and the icon.
        View members = binding.recyclerView.getChildAt(5).findViewById(R.id.cl_recommend_header);
        idleUntil(() -> ((ImageView) finished.findViewById(R.id.iv_tit_img)).getDrawable() != null
                && ((ImageView) members.findViewById(R.id.iv)).getDrawable() != null);
        // 100 ms more looper time so the layout after the images arrive runs before edges are
        // measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The subtitle's right edge must stay inside the header's end padding.
        assertTrue(finished.findViewById(R.id.tv_sub_title).getRight() <= finished.getWidth() - finished.getPaddingEnd());
        assertTrue(members.findViewById(R.id.tv).getRight() <= members.getWidth() - members.getPaddingEnd());

        // the first card of the first row (editor's picks: 101, 103, 104)
        RecyclerView cards = binding.recyclerView.getChildAt(0).findViewById(R.id.rv);
        // Taps the first card of the first row's inner list, which opens comic 101.
        cards.getChildAt(0).performClick();
        assertDetailsOpened("101");

        // a banner opens its comic: the hot banners are 104, 101, 102
        binding.subscript.onItemClickListener.onItemClick(binding.subscript, 0);
        assertDetailsOpened("104");
    }

    @Test
    public void recommendTabShowsItsRowsAndPullToRefreshReloadsThem() throws Exception {
        openHome();
        // Selects the second tab so the recommend page is shown.
        home.getBinding().tabs.getTabAt(1).select();
        HomeRecommendFragment recommend = child(home.getChildFragmentManager().getFragments(), HomeRecommendFragment.class);
        HomeHeaderBinding binding = recommend.getBinding();
        // Four rows and three banner images before the refresh.
        idleUntil(() -> rows(binding.recyclerView2).size() == 4 && binding.bannerScaleLayout.images.size() == 3);
        assertEquals(List.of(RecommendItem.class, RecommendGridItem.class, RecommendStripItem.class, RecommendBottomItem.class),
                rowClasses(binding.recyclerView2));

        // The adapter before refresh is kept to compare by identity; the wait below ends only once
        // a different adapter holds four rows again.
        RecyclerView.Adapter<?> before = binding.recyclerView2.getAdapter();
        binding.springLayout.getOnRefreshLoadMoreListener().onRefresh();
        idleUntil(() -> binding.recyclerView2.getAdapter() != before && rows(binding.recyclerView2).size() == 4);
        assertNotEquals(before, binding.recyclerView2.getAdapter());

        // a card of the "guess you like" grid (105, 102, 103)
        RecyclerView grid = binding.recyclerView2.getChildAt(1).findViewById(R.id.rv);
        // The grid's second card is comic 102.
        grid.getChildAt(1).performClick();
        assertDetailsOpened("102");
    }

    @Test
    public void eachCarouselTurnsOnlyWhileItsTabIsShown() throws Exception {
        openHome();
        HomeBannerBinding hot = child(home.getChildFragmentManager().getFragments(), HomeHotFragment.class).getBinding();
        HomeHeaderBinding recommend = child(home.getChildFragmentManager().getFragments(), HomeRecommendFragment.class).getBinding();
        idleUntil(() -> hot.subscript.images.size() == 3 && recommend.bannerScaleLayout.images.size() == 3);

        for (int tab : new int[] {1, 0}) {
            home.getBinding().tabs.getTabAt(tab).select();
            // Lets the tab switch settle before the current pages are read.
            shadowOf(Looper.getMainLooper()).idle();
            int hotPage = hot.subscript.getCurrentItem();
            int recommendPage = recommend.bannerScaleLayout.getCurrentItem();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
            assertEquals(tab == 0, hotPage != hot.subscript.getCurrentItem());
            assertEquals(tab == 1, recommendPage != recommend.bannerScaleLayout.getCurrentItem());
        }
    }

    @Test
    public void cachedRowsShowFirstAndAPullToRefreshReplacesThemWithTheServerRows() throws Exception {
        // The name serves as both the preferences file and the entry key, matching the read at the
        // end.
        String key = "HomeHotFragmentrecommend";
        RuntimeEnvironment.getApplication().getSharedPreferences(key, Context.MODE_PRIVATE).edit()
                .putString(key, "[{\"id\":\"9\",\"title\":\"缓存的栏目\",\"styleType\":1,\"list\":[]}]").commit();
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored before the refresh.
        NetworkInfo online = network.getActiveNetworkInfo();
        // A null active network makes the device offline while the app starts.
        shadowOf(network).setActiveNetworkInfo(null);
        openHome();
        HomeBannerBinding binding = child(home.getChildFragmentManager().getFragments(), HomeHotFragment.class).getBinding();
        // Idles so any load attempt finishes; the cached rows must still be all that shows.
        shadowOf(Looper.getMainLooper()).idle();
        // offline: the cache (the cached row and the footer) stays
        assertEquals(List.of(RecommendItem2.class, RecommendBottomItem.class), rowClasses(binding.recyclerView));

        // Back online first, so the refresh can reach the server.
        shadowOf(network).setActiveNetworkInfo(online);
        binding.springLayout.getOnRefreshLoadMoreListener().onRefresh();
        idleUntil(() -> rows(binding.recyclerView).size() == 7);
        // The cached row is gone after the refresh, so the server rows replaced the cache rather
        // than adding to it.
        assertFalse(texts(binding.recyclerView).contains("缓存的栏目"));
        // the reply is cached for the next start
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences(key, Context.MODE_PRIVATE)
                .getString(key, "").contains("热门连载"));
    }

    @Test
    public void theChangePopupTogglesTheHotRowsBetweenTheTwoVariants() throws Exception {
        // With abFlag 1 the scroll popup can be offered; resetAb puts it back to 0 for the other
        // tests.
        AppConfig.abFlag = 1;
        openHome();
        HomeHotFragment hot = child(home.getChildFragmentManager().getFragments(), HomeHotFragment.class);
        HomeBannerBinding binding = hot.getBinding();
        idleUntil(() -> rows(binding.recyclerView).size() == 7);
        assertEquals("编辑推荐", firstTitle(binding.recyclerView));

        // offered once the page scrolls past twice the threshold
        binding.scrollView.scrollTo(0, 2 * AppConfig.scrollThreshold + 10);
        idleUntil(() -> binding.extra.cover.getVisibility() == View.VISIBLE);
        // Accepting the popup switches the rows to the other variant, whose first row has another
        // title.
        binding.extra.content.performClick();
        idleUntil(() -> "会员专享".equals(firstTitle(binding.recyclerView)));
        // The switch is kept in memory and in two preferences files, hotIsChanged and hot_ab.
        assertEquals(1, AppConfig.hotAb);
        assertTrue(main.getSharedPreferences("hotIsChanged", Context.MODE_PRIVATE).getBoolean("hotIsChanged", false));
        assertEquals(1, main.getSharedPreferences("hot_ab", Context.MODE_PRIVATE).getInt("hot_ab", 0));

        // the change button flips it back
        binding.topLayout.performClick();
        idleUntil(() -> "编辑推荐".equals(firstTitle(binding.recyclerView)));
        // topLayout flips hotAb back to 0 and restores the first variant's title.
        assertEquals(0, AppConfig.hotAb);
    }

    @Test
    public void homeButtonsOpenTheirScreens() throws Exception {
        openHome();
        View buttons = child(home.getChildFragmentManager().getFragments(), HomeHotFragment.class).getBinding().homeButton;
        // Parallel arrays: tapping the i-th view must start the i-th screen.
        int[] ids = {R.id.text_one, R.id.image_two, R.id.text_three, R.id.gif_view};
        Class<?>[] screens = {LeaderboardActivity.class, CategoryActivity.class, FreeActivity.class, Vip2Activity.class};
        for (int i = 0; i < ids.length; i++) {
            buttons.findViewById(ids[i]).performClick();
            // No idle before reading, so each start must be recorded during the click itself.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
        }
    }

    @Test
    public void vipPageShowsThePlat4BannersAndRows() {
        // A bare FragmentActivity hosts the VIP page on its own, outside the start flow.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeVipFragment vip = new HomeVipFragment();
        // commitNow attaches the fragment at once, so its binding exists when the polling below
        // reads it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, vip).commitNow();
        // Three rows and two banner images come from the server's plat 4 data.
        idleUntil(() -> rows(vip.getBinding().itemList).size() == 3 && vip.getBinding().banner.getImages().size() == 2);
        assertEquals(List.of(RecommendGridItem.class, RecommendStripItem.class, RecommendBottomItem.class),
                rowClasses(vip.getBinding().itemList));
    }

    private static void assertDetailsOpened(String id) {
        // Idles so the tap's start is recorded, then takes the next started intent, which must be
        // the details screen for that id.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ComicDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("id"));
    }

    /**
     * Takes a fragment list, so both an activity's and a fragment's child managers can be
     * searched; it fails with an AssertionError when no fragment matches instead of returning
     * null.
     */
    static <T> T child(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    private static List<BaseDataItem> rows(RecyclerView list) {
        // The raw cast reads the adapter's items without a type check; while no adapter is set, an
        // empty list stands in so polls can start early.
        return list.getAdapter() == null ? List.of() : ((BaseListAdapter) list.getAdapter()).items;
    }

    private static List<Class<?>> rowClasses(RecyclerView list) {
        // Row classes in adapter order, so comparing them checks both the row types and their
        // order.
        List<Class<?>> classes = new ArrayList<>();
        for (BaseDataItem row : rows(list)) {
            classes.add(row.getClass());
        }
        return classes;
    }

    private static String firstTitle(RecyclerView list) {
        List<BaseDataItem> rows = rows(list);
        // null while there are no rows; callers compare it with equals on a string literal, so a
        // null does not throw. The first row's data must be a Recommend, or the cast throws.
        return rows.isEmpty() ? null : ((com.quadevik.comic.mvvm.model.bean.Recommend) rows.get(0).data).getTitle();
    }

    /** The texts shown in a view tree. */
    static List<String> texts(View view) {
        // Depth first, a parent's text before its children's, and includes any TextView subclass,
        // such as buttons.
        List<String> texts = new ArrayList<>();
        if (view instanceof android.widget.TextView) {
            texts.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Runs the main looper until the condition holds or 10 s pass. */
    static void idleUntil(BooleanSupplier condition) {
        // The deadline is real wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 10_000;
        do {
            // idle() runs only tasks already due. The condition is checked right after, and the 20
            // ms sleep lets work on other threads progress. On timeout the method returns without
            // failing, so callers assert afterwards.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end && !(condition.getAsBoolean()));
    }
}
