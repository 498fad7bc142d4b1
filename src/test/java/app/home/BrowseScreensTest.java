/*
 * Drives the browse screens under Robolectric against a ComicServer that is started once for the
 * whole class. Each test builds an activity with setup() and polls with idleUntil until the
 * RecyclerView adapters hold the expected counts. It then clicks rows and checks adapter items,
 * view visibility and the Intent started next. The helpers read rows through
 * BaseBindingAdapter.items, casting them to Comic or BannerInfo. A forced measure and layout pass
 * gives getChildAt real rows to click. The server's fixed data sets every expected count and id,
 * so a change there changes these numbers.
 */
package app.home;

import static app.home.HomeTabsTest.child;
import static app.home.HomeTabsTest.idleUntil;
import static app.home.HomeTabsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.BannerInfo;
import com.quadevik.comic.mvvm.model.bean.Comic;
import com.quadevik.comic.mvvm.view.activity.CategoryActivity;
import com.quadevik.comic.mvvm.view.activity.ComicDetailsActivity;
import com.quadevik.comic.mvvm.view.activity.FreeActivity;
import com.quadevik.comic.mvvm.view.activity.LeaderboardActivity;
import com.quadevik.comic.mvvm.view.activity.RecommendListActivity;
import com.quadevik.comic.mvvm.view.activity.SearchActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import app.testing.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.bookshelf.ui.FreeComicFragment;
import app.bookshelf.ui.HomeCategoryFragment;
import app.init.BaseApplication;
import app.ui.base.BaseBindingAdapter;
import app.ui.binding.ComicListBinding;
import app.ui.binding.ListScreenBinding;
import app.ui.binding.SearchPageBinding;
import stubs.server.ComicServer;

/** Search, leaderboard, category, free and recommend-list screens, opened as the app opens them, against the comic server stand-in. */
@RunWith(AppTestRunner.class)
public class BrowseScreensTest {
    private static ComicServer server;

    @BeforeClass
    public static void startServer() {
        server = ComicServer.start();
        // Set before any test builds an activity, so the screens built later aim their requests at
        // this server's base URL.
        System.setProperty(BaseApplication.API_URL_SETTING, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void searchListsTheMatchingComicsAndTheHistoryIsKeptUntilCleared() {
        ActivityController<SearchActivity> first = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchPageBinding binding = first.get().getBinding();
        // The history list fills from the server. Five rows show its reply has landed before
        // anything is typed.
        idleUntil(() -> count(binding.historyList) == 5);
        assertEquals(View.VISIBLE, binding.resultLayout.getVisibility());

        // Only two of the server's comics match this keyword. The keyword also lands as the single
        // tag in the history tag view.
        search(binding, "热血");
        idleUntil(() -> count(binding.suggestionList) == 2);
        assertEquals(List.of("101", "104"), ids(binding.suggestionList));
        assertEquals(View.VISIBLE, binding.springLayout.getVisibility());
        assertEquals(1, binding.tagView.getTags().size());

        // Rows exist only after a layout pass. Without it getChildAt(1) can return null and the
        // click throws.
        layout(binding.suggestionList);
        // The second row of the two results, so the details screen must be opened for id 104.
        binding.suggestionList.getChildAt(1).performClick();
        assertDetailsOpened("104");

        // The first activity is fully torn down before a new one is built. The tag still present
        // then proves the history outlives the activity.
        first.pause().stop().destroy(); // closed and opened again: the history is still there
        SearchPageBinding again = Robolectric.buildActivity(SearchActivity.class).setup().get().getBinding();
        assertEquals(List.of("热血"), texts(again.tagView));
        assertEquals(View.VISIBLE, again.tagLayout.getVisibility());
        // Tapping the search icon here opens a confirmation dialog. Only the confirm button inside
        // it clears the tags.
        again.searchIcon.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_clear_confirm).performClick();
        assertTrue(again.tagView.getTags().isEmpty());
        assertEquals(View.GONE, again.tagLayout.getVisibility());
        // A third, fresh activity proves the clearing was stored and not just removed from one
        // screen.
        assertTrue(Robolectric.buildActivity(SearchActivity.class).setup().get().getBinding().tagView.getTags().isEmpty());
    }

    @Test
    public void aTappedHotWordListsItsComics() {
        SearchPageBinding binding = Robolectric.buildActivity(SearchActivity.class).setup().get().getBinding();
        idleUntil(() -> count(binding.historyList) == 5);
        // Laid out so that the row at index 1 exists to read and click. Its first text is the hot
        // word that the click then searches for.
        layout(binding.historyList);
        assertEquals("恋爱", texts(binding.historyList.getChildAt(1)).get(0));
        binding.historyList.getChildAt(1).performClick();
        // Only a non-empty list is awaited. The exact result is checked on the next line.
        idleUntil(() -> count(binding.suggestionList) > 0);
        assertEquals(List.of("102"), ids(binding.suggestionList));
        assertEquals(View.VISIBLE, binding.springLayout.getVisibility());
        assertEquals(List.of("恋爱"), texts(binding.tagView));
    }

    @Test
    public void aSearchWithNoResultShowsTheGuessYouLikeGridAndAnEmptyKeywordSearchesNothing() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        SearchPageBinding binding = search.getBinding();
        idleUntil(() -> count(binding.historyList) == 5);

        // An empty keyword sends no request, so there is no count to wait on. The main looper is
        // idled once, then the test checks that no tag was added and the history layout stays
        // visible.
        search(binding, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(binding.tagView.getTags().isEmpty());
        assertEquals(View.VISIBLE, binding.historyLayout.getVisibility());

        // This keyword matches nothing. The grid of five suggestions shows instead and the result
        // list is hidden, and its first cell opens comic 101.
        search(binding, "不存在的漫画");
        idleUntil(() -> count(binding.gridList) == 5);
        assertEquals(View.VISIBLE, binding.scrollView.getVisibility());
        assertEquals(View.GONE, binding.springLayout.getVisibility());
        layout(binding.gridList);
        binding.gridList.getChildAt(0).performClick();
        assertDetailsOpened("101");
    }

    @Test
    public void leaderboardShowsATabPerRankingAndEachTabsComics() {
        LeaderboardActivity board = Robolectric.buildActivity(LeaderboardActivity.class).setup().get();
        ComicListBinding binding = board.getBinding();
        // Both conditions are needed: the four ranking tabs arrive in one reply, and the first
        // tab's five comics in another.
        idleUntil(() -> count(binding.topList) == 4 && count(binding.bottomList) == 5);
        assertEquals(List.of("人气榜", "收藏榜", "热评榜", "新作榜"), texts(binding.topList));
        // Kept to compare against later, because the first tab's comics have no fixed expected
        // order here.
        List<String> hottest = bookIds(binding.bottomList);

        binding.topList.getChildAt(3).performClick();
        // The wait ends only when the list differs from the first tab's, meaning the fourth tab's
        // reply has replaced it.
        idleUntil(() -> !bookIds(binding.bottomList).equals(hottest));
        List<String> newest = bookIds(binding.bottomList);
        assertEquals("105", newest.get(0));
        binding.topList.getChildAt(0).performClick();
        idleUntil(() -> bookIds(binding.bottomList).equals(hottest));

        // a type seen before: its list is kept, shown at once without a request
        binding.topList.getChildAt(3).performClick();
        // Checked without waiting. If the tab sent a fresh request, the list would still hold the
        // previous tab's comics at this moment.
        assertEquals(newest, bookIds(binding.bottomList));
        // a reply that lands after the user went back to another tab stays with its own tab
        binding.topList.getChildAt(2).performClick();
        binding.topList.getChildAt(3).performClick();
        // Waits on the activity's detailList gaining key 3, not on the list, so the check below
        // runs after the reply has been stored.
        idleUntil(() -> board.detailList.containsKey(3));
        assertEquals(newest, bookIds(binding.bottomList));

        // The first row is then clicked, and its book id must be the id passed to the details
        // screen.
        layout(binding.bottomList);
        binding.bottomList.getChildAt(0).performClick();
        assertDetailsOpened(newest.get(0));
    }

    @Test
    public void categoryTagsNarrowTheListAndAComicOpensItsDetails() {
        // The "type" extra is what the category screen is opened with. The fragment is then looked
        // up among the activity's fragments.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class).putExtra("type", "hot");
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        HomeCategoryFragment fragment = child(activity.getSupportFragmentManager().getFragments(), HomeCategoryFragment.class);
        ListScreenBinding binding = fragment.getBinding();
        // Seven tags in the first row and five comics before any filter is applied.
        idleUntil(() -> count(binding.firstList) == 7 && count(binding.spaceList) == 5);
        assertEquals("人气最高", binding.titleText.getText().toString());

        binding.rightPanel.performClick();
        layout(binding.firstList);
        // The third tag leaves one comic, 102. The title then reads the tag name, two spaces, then
        // the earlier title.
        binding.firstList.getChildAt(2).performClick();
        idleUntil(() -> count(binding.spaceList) == 1);
        assertEquals(List.of("102"), ids(binding.spaceList));
        assertEquals("恋爱  人气最高", binding.titleText.getText().toString());

        // "free" on the sort row: of all comics, the free ones
        binding.firstList.getChildAt(0).performClick();
        idleUntil(() -> count(binding.spaceList) == 5);
        // On the third row the second entry picks free comics. With the first-row filter back to
        // all, this leaves 102 and 105.
        binding.thirdList.getChildAt(1).performClick();
        idleUntil(() -> count(binding.spaceList) == 2);
        assertEquals(List.of("102", "105"), ids(binding.spaceList));

        layout(binding.spaceList);
        // The second row of the two narrowed results opens 105.
        binding.spaceList.getChildAt(1).performClick();
        assertDetailsOpened("105");
    }

    @Test
    public void freeScreenListsTheFreeComicsPageByPage() {
        FreeActivity activity = Robolectric.buildActivity(FreeActivity.class).setup().get();
        FreeComicFragment fragment = child(activity.getSupportFragmentManager().getFragments(), FreeComicFragment.class);
        // The free fragment's list holds Comic items, so ids() reads it.
        RecyclerView list = fragment.getBinding().recyclerView;
        idleUntil(() -> count(list) == 2);
        assertEquals(List.of("102", "105"), ids(list));

        // The load-more callback is called directly instead of scrolling. The fragment's page
        // counter reaching 2 shows the request for the next page went out.
        fragment.getBinding().springLayout.getOnRefreshLoadMoreListener().onLoadMore();
        idleUntil(() -> fragment.page == 2);
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the count is still 2, so the second page brought no new rows into the
        // list.
        assertEquals(2, count(list));

        layout(list);
        list.getChildAt(0).performClick();
        assertDetailsOpened("102");
    }

    @Test
    public void recommendListShowsTheRowsComics() {
        // The title extra becomes the screen's title text. The id extra picks which recommend row
        // the server answers for.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendListActivity.class)
                .putExtra("title", "编辑推荐").putExtra("id", "1");
        RecommendListActivity activity = Robolectric.buildActivity(RecommendListActivity.class, intent).setup().get();
        idleUntil(() -> count(activity.getBinding().spaceList) == 3);
        assertEquals("编辑推荐", activity.getBinding().titleText.getText().toString());
        // This list's items are BannerInfo, so bookIds is used instead of ids.
        assertEquals(List.of("101", "103", "104"), bookIds(activity.getBinding().spaceList));

        layout(activity.getBinding().spaceList);
        for (int i = 0; i < 3; i++) { // each card's title shows inside its card, under the cover
            View card = activity.getBinding().spaceList.getChildAt(i);
            // Each card's title bottom must lie within the card's own height, for all three cards.
            assertTrue(card.findViewById(R.id.timeText).getBottom() <= card.getHeight());
        }
        activity.getBinding().spaceList.getChildAt(2).performClick();
        assertDetailsOpened("104");
    }

    /**
     * Setting the text and then sending the search action mirrors a user pressing the keyboard's
     * search key.
     */
    private static void search(SearchPageBinding binding, String keyword) {
        binding.searchInput.setText(keyword);
        binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static int count(RecyclerView list) {
        // A list with no adapter yet counts as 0, so idleUntil can poll before the screen has
        // attached one.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static List<?> items(RecyclerView list) {
        // Only lists backed by BaseBindingAdapter can be read here. Any other adapter throws
        // ClassCastException.
        return ((BaseBindingAdapter<?, ?>) list.getAdapter()).items;
    }

    private static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (Object item : items(list)) {
            // Each item must be a Comic, so lists of BannerInfo go through bookIds instead.
            ids.add(((Comic) item).getId());
        }
        return ids;
    }

    private static List<String> bookIds(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (Object item : items(list)) {
            ids.add(((BannerInfo) item).getBookId());
        }
        return ids;
    }

    /** Lays a list out again, so its rows match its items. */
    private static void layout(RecyclerView list) {
        // A fixed 1080 by 4000 exact size is tall enough for the row indexes the tests click, up
        // to index 3.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    private static void assertDetailsOpened(String id) {
        // Idling first lets click handlers that were posted to the main looper start their
        // activity. getNextStartedActivity then consumes that Intent, and it is null if nothing
        // was started.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ComicDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("id"));
    }
}
