/*
 * Runs the search, search-history, favourites and viewing-history screens against the back end
 * from BackendTest, reaching each screen through the intent its predecessor started. prefs() and
 * logIn() work on the helper and User held by the app component, so whatever is stored there
 * before an activity is built is already present when that activity starts. List checks rely on
 * loaded(), which waits for the row count and for the refresh header to close, and on row(), which
 * lays the list out tall enough that every position has a bound holder. Favourites added through
 * the API are cancelled again at the end of their test.
 */
package com.elnoren.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elnoren.App;
import com.elnoren.BackendTest;
import com.elnoren.R;
import com.elnoren.api.entity.Item;
import com.elnoren.api.entity.Record;
import com.elnoren.api.entity.User;
import com.elnoren.common.Utils.EncryptionMd5;
import com.elnoren.common.widget.SharedPrefHelper;
import com.elnoren.ui.activity.DetailsActivity;
import com.elnoren.ui.activity.HomeActivity;
import com.elnoren.ui.activity.SearchActivity;
import com.elnoren.ui.activity.SearchResultActivity;
import com.elnoren.ui.activity.UserEnterActivity;
import com.elnoren.ui.activity.WatchListActivity;
import com.elnoren.ui.activity.WatchRecorderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Search agencies, clear the search history, my favourites and my viewing history, run from the
 * home screen against the back-end replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class ListJobsTest extends BackendTest {

    /**
     * Goes through the app component, not a new helper, so the test reads and writes the same
     * prefs object the activities get from that component.
     */
    private static SharedPrefHelper prefs() {
        return App.get(RuntimeEnvironment.getApplication()).getAppComponent().getSharedPrefHelper();
    }

    /** Follows the next intent the activity started, checking its target. */
    private static Intent next(Activity from, Class<?> target) {
        // Consumes the intent from the shadow's queue, so each call checks the next start in
        // order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(target.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** A tap on a view; the looper then idles so that ButterKnife takes the next click too. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void layout(RecyclerView list) {
        // Exact 480 by 8000 px specs give every row room, so findViewHolderForAdapterPosition
        // finds a holder for each position.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
    }

    /** Waits until the list holds n rows and its refresh header (position 0) has closed again. */
    private static void loaded(RecyclerView list, RecyclerView.Adapter<?> rows, int n) {
        waitFor(() -> rows.getItemCount() == n);
        // The header at position 0 is re-measured on each try; a height of 0 means the refresh
        // that loaded the rows has closed.
        waitFor(() -> {
            layout(list);
            return list.getLayoutManager().findViewByPosition(0).getLayoutParams().height == 0;
        });
    }

    /** The n-th agency row of a list (after its headers), the list laid out tall enough for all rows. */
    private static View row(RecyclerView list, int n) {
        layout(list);
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            View view = list.findViewHolderForAdapterPosition(p).itemView;
            // Views without a title are headers and are skipped; n counts down over titled rows,
            // so n=2 returns the third agency row.
            if (view.findViewById(R.id.tv_item_title) != null && n-- == 0) {
                return view;
            }
        }
        throw new AssertionError("no row");
    }

    /** Taps the n-th row and returns the pid the details screen is opened with. */
    private static long tapRow(Activity host, RecyclerView list, int n) {
        row(list, n).performClick();
        // The pid extra defaults to -1 if the details intent carries none.
        return next(host, DetailsActivity.class).getLongExtra("pid", -1);
    }

    private static String title(RecyclerView list, int n) {
        return ((TextView) row(list, n).findViewById(R.id.tv_item_title)).getText().toString();
    }

    /** A finger drags the list upwards: at its end the list asks for the next page. */
    private static void dragUp(RecyclerView list) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        // Thirty moves of 100 px, 20 ms apart, take the finger from y=300 to y=-2700, well past
        // the end of any list here.
        for (int i = 1; i <= 30; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 100, 300 - 100 * i, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 620, MotionEvent.ACTION_UP, 100, -2700, 0));
        // Three seconds of looper time let the fling and the next-page request finish.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    private static void drawer(HomeActivity home, int itemId) {
        NavigationView nav = (NavigationView) home.findViewById(R.id.navigation_view);
        nav.getMenu().performIdentifierAction(itemId, 0);
    }

    private static void logIn() {
        String phone = newPhone();
        // A fresh phone is registered with an MD5-hashed password; the token returned is what the
        // back end accepts for this user.
        String token = register(phone, EncryptionMd5.getMD5("secret1".getBytes()));
        // The component's User is changed in place, so activities built afterwards see a logged-in
        // user.
        User user = App.get(RuntimeEnvironment.getApplication()).getAppComponent().getUser();
        user.setAccount(phone);
        user.setToken(token);
        user.setLogin(true);
    }

    /** Adds (or cancels) agencies 1 to 6 as the user's favourites, in that order. */
    private static void favourites(String token, boolean add) {
        for (long pid = 1; pid <= 6; pid++) {
            Map<String, String> map = new HashMap<>();
            map.put("pid", String.valueOf(pid));
            // Every add or cancel must answer 20000, so a failure shows at the pid that caused it.
            assertEquals(20000, (add ? api().userAddFavorite(token, map) : api().userCancelFavorite(token, map))
                    .toBlocking().single().getCode());
        }
    }

    @Test
    public void searchRecordsTheNameAndPagesTheMatchingAgencies() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.tv_toolbar_right);
        ActivityController<SearchActivity> searchCtl =
                Robolectric.buildActivity(SearchActivity.class, next(home, SearchActivity.class)).setup();
        SearchActivity search = searchCtl.get();
        EditText edit = (EditText) search.findViewById(R.id.edit_search);

        edit.setText("幼儿园");
        // The search action on the keyboard starts the results screen and records the term.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent result = next(search, SearchResultActivity.class);
        assertEquals("幼儿园", result.getStringExtra("searchStr"));
        assertEquals("幼儿园", prefs().getSearchRecord().get(0).getRecord());

        SearchResultActivity results = open(SearchResultActivity.class, result);
        loaded(results.mRecyclerView, results.mAdapter, 3);
        assertEquals("星星幼儿园", title(results.mRecyclerView, 0));
        server.setDown(true);
        dragUp(results.mRecyclerView);
        waitForNetworkError();
        // The failed next-page request must leave the three rows in place.
        assertEquals(3, results.mAdapter.getItemCount());
        server.setDown(false);
        dragUp(results.mRecyclerView);
        // With the server back, the next drag reaches the end of the data and is told so with a
        // toast, still with three rows.
        waitFor(() -> "已加载了全部信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, results.mAdapter.getItemCount());
        assertEquals(3L, tapRow(results, results.mRecyclerView, 0));

        // Stopping and restarting the search screen makes it show the stored history again, which
        // must hold the one term.
        searchCtl.pause().stop().restart().start().resume();
        ListView history = (ListView) search.findViewById(R.id.search_listview_record);
        assertEquals(1, history.getAdapter().getCount());
        // an empty search opens the results but is not recorded
        edit.setText("");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("", next(search, SearchResultActivity.class).getStringExtra("searchStr"));
        assertEquals(1, prefs().getSearchRecord().size());

        // The shadow list must create its item views before an item click can be performed.
        shadowOf(history).populateItems();
        shadowOf(history).performItemClick(0);
        assertEquals("幼儿园", next(search, SearchResultActivity.class).getStringExtra("searchStr"));
        assertEquals("幼儿园", edit.getText().toString());
        // The delete icon clears the search field.
        click(search, R.id.iv_search_delet);
        assertEquals("", edit.getText().toString());
    }

    @Test
    public void clearEmptiesTheStoredHistoryAndTheList() {
        List<Record> stored = new ArrayList<>();
        stored.add(new Record("早教"));
        stored.add(new Record("托班"));
        // The history is stored before the screen is built, so the screen starts with both
        // entries.
        prefs().setSearchRecord(stored);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ListView history = (ListView) search.findViewById(R.id.search_listview_record);
        assertEquals(2, history.getAdapter().getCount());

        click(search, R.id.tv_clear);
        // Clearing stores null rather than an empty list.
        assertNull(prefs().getSearchRecord());
        assertEquals(0, history.getAdapter().getCount());
    }

    @Test
    public void favouritesPageTheUsersFavouritesAndGuestsGoToLogin() {
        HomeActivity guestHome = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A guest choosing favourites is sent to the login entry instead.
        drawer(guestHome, R.id.relate_left_watchlist);
        next(guestHome, UserEnterActivity.class);

        logIn();
        String token = App.get(RuntimeEnvironment.getApplication()).getAppComponent().getUser().getToken();
        favourites(token, true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        drawer(home, R.id.relate_left_watchlist);
        WatchListActivity watchList = open(WatchListActivity.class, next(home, WatchListActivity.class));
        // Six favourites are stored but the first page holds five rows.
        loaded(watchList.mRecyclerView, watchList.mAdapter, 5);
        assertEquals("童心艺术坊", title(watchList.mRecyclerView, 0));
        // a later page that fails keeps the rows, and the next drag asks for that page again
        server.setDown(true);
        dragUp(watchList.mRecyclerView);
        waitForNetworkError();
        assertEquals(5, watchList.mAdapter.getItemCount());
        server.setDown(false);
        dragUp(watchList.mRecyclerView);
        // After the failed drag, the retry loads the page that holds the sixth row.
        waitFor(() -> watchList.mAdapter.getItemCount() == 6);
        // The sixth row opens agency 1.
        assertEquals(1L, tapRow(watchList, watchList.mRecyclerView, 5));
        favourites(token, false); // the agencies' favourite counts are shared with other tests
    }

    @Test
    public void historyHoldsTheAgenciesOpenedFromAnyListNewestFirst() {
        List<Item> old = new ArrayList<>();
        // Twenty older entries, pids 101 to 120, fill the history before anything is opened.
        for (long pid = 101; pid <= 120; pid++) {
            Item item = new Item();
            item.setPid(pid);
            item.setTitle("旧" + pid);
            item.setCard("0");
            item.setClassificationses(new ArrayList<>());
            old.add(item);
        }
        prefs().setRecordItems(old);
        logIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        loaded(home.mRecyclerView, home.mAdapter, 5);
        long first = tapRow(home, home.mRecyclerView, 0);
        SearchResultActivity results = open(SearchResultActivity.class,
                new Intent().putExtra("searchStr", "幼儿园"));
        loaded(results.mRecyclerView, results.mAdapter, 3);
        long second = tapRow(results, results.mRecyclerView, 2);
        // Home's list opens its first row again: it moves to the front once, the search result stays
        assertEquals(first, tapRow(home, home.mRecyclerView, 0));

        drawer(home, R.id.relative_left_watch);
        WatchRecorderActivity recorder = open(WatchRecorderActivity.class, next(home, WatchRecorderActivity.class));
        RecyclerView list = (RecyclerView) recorder.findViewById(R.id.watchRecord_recycler_view);
        assertEquals(first, tapRow(recorder, list, 0));
        assertEquals(second, tapRow(recorder, list, 1));
        // The two new entries come first, so the old ones start at index 2 with pid 101; with 20
        // kept, index 19 is pid 118 and pids 119 and 120 are dropped.
        assertEquals("旧101", title(list, 2));
        assertEquals("旧118", title(list, 19));
        assertEquals(20, prefs().getRecordItems().size());
    }
}
