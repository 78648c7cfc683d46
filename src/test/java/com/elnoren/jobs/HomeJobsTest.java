/*
 * Drives start-up, the intro pages, the navigation drawer, the home agency list, the update dialog
 * and exit under Robolectric, and checks each screen against data read straight from the back end
 * through api(). Screens are chained by follow(), which takes the intent the current activity
 * started and builds that activity from it, while tap() and openDrawer() act on the drawer. The
 * list checks share the static flag loaded: watched() installs an observer that sets it, and
 * scrollToEnd, pull and pick clear it first, so waitRows only accepts rows from a fresh load. The
 * location property a test sets is cleared after every test.
 */
package com.elnoren.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.elnoren.BackendTest;
import com.elnoren.R;
import com.elnoren.api.Bean.Homelist;
import com.elnoren.api.entity.User;
import com.elnoren.api.entity.VersionInfo;
import com.elnoren.common.widget.SharedPrefHelper;
import com.elnoren.ui.activity.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Open the app, the intro pages, the agency list on the home screen, the update check and exit,
 * run from the screens a user starts them on.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends BackendTest {

    /**
     * The fix supplied through the elnoren.location property; the list is expected to send only
     * its first two comma fields as the locat filter, with 22.540 written as 22.54.
     */
    private static final String LOCATION = "113.934,22.540,广东省,深圳市,南山区";

    /**
     * Runs after each test so that a fix set by one test cannot reach tests that need no fix, such
     * as withoutAFixTheTabsTakeTheDefaultCity.
     */
    @After
    public void noFix() {
        System.clearProperty("elnoren.location");
    }

    @Test
    public void firstRunGoesThroughWelcomeToHomeWithGuestDrawer() {
        // With nothing stored yet, start-up is expected to open the intro pages; follow fails
        // unless the next started activity is exactly WelcomeActivity.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        HomeActivity home = leaveWelcome(follow(start, WelcomeActivity.class));
        openDrawer(home);
        assertEquals("游客", text(header(home), R.id.tv_left_nickname));
        assertEquals(View.VISIBLE, header(home).findViewById(R.id.iv_login_regist).getVisibility());
        // Favourites and history send a guest to the login entry; settings and search are open.
        assertEquals(UserEnterActivity.class, started(tap(home, R.id.relate_left_watchlist)));
        assertEquals(UserEnterActivity.class, started(tap(home, R.id.relative_left_watch)));
        assertEquals(SettingActivity.class, started(tap(home, R.id.relate_left_setting)));
        home.findViewById(R.id.tv_toolbar_right).performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife takes clicks again only after an idle
        assertEquals(SearchActivity.class, started(home));
    }

    @Test
    public void loggedInUserWithoutCachedAvatarSeesProfileFromServer() {
        // A new account is registered and stored as logged in, and the first-run flag is cleared,
        // so start-up goes straight to Home.
        String phone = newPhone();
        User cached = new User();
        cached.setAccount(phone);
        cached.setToken(register(phone, "e10adc3949ba59abbe56e057f20f883e"));
        cached.setLogin(true);
        SharedPrefHelper prefs = new SharedPrefHelper(RuntimeEnvironment.getApplication());
        prefs.setUser(cached);
        prefs.setIsFist(false);
        // The profile is read from the server directly so the header can be compared with what the
        // server holds.
        User fresh = api().userInfo(cached.getToken()).toBlocking().single().getData();

        HomeActivity home = follow(Robolectric.buildActivity(StartActivity.class).setup().get(), HomeActivity.class);
        // The header is filled in asynchronously, so the test waits until the nickname arrives
        // before checking the rest of the drawer.
        waitFor(() -> fresh.getNickname().equals(text(header(home), R.id.tv_left_nickname)));
        openDrawer(home);
        assertEquals(fresh.getNickname(), text(header(home), R.id.tv_left_nickname));
        assertEquals(View.GONE, header(home).findViewById(R.id.iv_login_regist).getVisibility());
        // The image source is checked through the controller's string form, which is expected to
        // contain the avatar address.
        String avatar = String.valueOf(((com.facebook.drawee.view.SimpleDraweeView) header(home).findViewById(R.id.left_avatar)).getController());
        assertTrue(avatar, avatar.contains(fresh.getAvatar()));
        assertEquals(WatchListActivity.class, started(tap(home, R.id.relate_left_watchlist)));
        assertEquals(WatchRecorderActivity.class, started(tap(home, R.id.relative_left_watch)));
    }

    @Test
    public void welcomePagesFromAbout() {
        new SharedPrefHelper(RuntimeEnvironment.getApplication()).setIsFist(false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SettingActivity setting = follow(tap(home, R.id.relate_left_setting), SettingActivity.class);
        setting.findViewById(R.id.tv_setting_about).performClick();
        AboutActivity about = follow(setting, AboutActivity.class);
        about.findViewById(R.id.tv_about_welcome).performClick();
        WelcomeActivity welcome = follow(about, WelcomeActivity.class);
        // More than one page is required, which is why leaveWelcome jumps to the last page rather
        // than using the first.
        assertTrue(welcome.mViewPager.getAdapter().getCount() > 1);
        leaveWelcome(welcome);
    }

    @Test
    public void agencyListPagesAndFilters() {
        // The property is set before Home is built, so the first location read already sees the
        // fix.
        System.setProperty("elnoren.location", LOCATION);
        HomeActivity home = watched(Robolectric.buildActivity(HomeActivity.class).setup().get());
        Map<String, String> want = new HashMap<>();
        // want starts empty, so this is page 0 with only number=0 sent.
        waitRows(home, expected(want, 0));

        // The first fix builds the area tab (located city first) and the sort tab.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        View screen = home.getWindow().getDecorView();
        assertEquals("深圳市", text(screen, R.id.tv_area_tab));
        assertEquals("默认排序", text(screen, R.id.tv_default_tab));
        assertEquals("机构分类", text(screen, R.id.tv_classification_tab));
        // From here every expected page carries the locat filter that the fix adds.
        want.put("locat", "113.934,22.54");

        ViewGroup areas = open(home, R.id.relatelayout_area);
        assertEquals("当前位置(深圳市)", ((ListView) areas.getChildAt(0)).getAdapter().getItem(0));
        // Tapping the same tab again folds the list away before the scrolling starts.
        home.findViewById(R.id.relatelayout_area).performClick();

        // Later pages append (past the last one nothing comes), a pull reloads page 0 in place.
        // A later page that fails keeps the rows, and the next scroll asks for that page again.
        List<String> all = new ArrayList<>(expected(want, 0));
        server.setDown(true);
        scrollToEnd(home);
        waitForNetworkError();
        waitRows(home, all);
        server.setDown(false);
        // Pages are requested until the back end returns none; e.g. if pages 0 and 1 have rows and
        // page 2 is empty, the loop runs once, and all holds page 0 then page 1.
        for (int page = 1; !expected(want, page).isEmpty(); page++) {
            all.addAll(expected(want, page));
            scrollToEnd(home);
            waitRows(home, all);
        }
        pull(home);
        waitRows(home, expected(want, 0));

        // Each pick reloads page 0 with its filter; 20010 (nothing matches) empties the list.
        pick(home, R.id.relatelayout_area, "深圳市", "福田区");
        want.put("district", "福田区");
        waitRows(home, expected(want, 0));
        pick(home, R.id.relatelayout_classification_sort, "幼儿园", null);
        want.put("CFId", "3");
        // Confirms the combination really matches nothing, so the empty-list check that follows
        // tests the empty case and not a stale load.
        assertTrue(expected(want, 0).isEmpty());
        waitRows(home, new ArrayList<>());
        pick(home, R.id.relatelayout_area, "当前位置(深圳市)", "南山区");
        want.put("district", "南山区");
        waitRows(home, expected(want, 0));
        // Picking a city's own name as the second entry swaps the district filter for a city
        // filter, which is why district is removed.
        pick(home, R.id.relatelayout_area, "广州市", "广州市");
        want.remove("district");
        want.put("city", "广州市");
        waitRows(home, expected(want, 0));
        pick(home, R.id.relatelayout_classification_sort, "所有分类", null);
        want.remove("CFId");
        // Each pair is a tab label and the sort value sent; the last is null, which expected()
        // strips, so the default sort sends no sort key at all.
        String[][] sorts = {{"热门关注", "favoriteNum"}, {"热门浏览", "viewingNum"}, {"离我最近", "location"}, {"默认排序", null}};
        for (String[] sort : sorts) {
            pick(home, R.id.relatelayout_default_sort, sort[0], null);
            want.put("sort", sort[1]);
            waitRows(home, expected(want, 0));
        }

        // Rows: a logo or a coloured initial, name, district, distance, classifications, badges.
        View logo = row(home, names(home).indexOf("海珠贝贝托班"));
        // Rows are found by name, so the checks do not depend on the order the back end returns.
        View initial = row(home, names(home).indexOf("北京路小画家"));
        assertEquals(View.GONE, logo.findViewById(R.id.tv_item_logo).getVisibility());
        assertEquals("海珠区", text(logo, R.id.tv_item_area));
        assertEquals("  早教中心  托班", text(logo, R.id.tv_type));
        assertEquals(View.GONE, logo.findViewById(R.id.iv_list_authentication).getVisibility());
        assertEquals(View.VISIBLE, logo.findViewById(R.id.tv_item_live).getVisibility());
        assertTrue(text(logo, R.id.tv_listitem_district).endsWith("km"));
        assertEquals("北", text(initial, R.id.tv_item_logo));
        assertEquals(View.VISIBLE, initial.findViewById(R.id.tv_item_logo).getVisibility());
        assertEquals(View.VISIBLE, initial.findViewById(R.id.iv_list_authentication).getVisibility());
        assertEquals(View.GONE, initial.findViewById(R.id.tv_item_live).getVisibility());
    }

    @Test
    public void withoutAFixTheTabsTakeTheDefaultCity() {
        // No location property is set here, since noFix cleared it after the previous test.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals("深圳市", text(home.getWindow().getDecorView(), R.id.tv_area_tab));
        ListView cities = (ListView) open(home, R.id.relatelayout_area).getChildAt(0);
        assertEquals("当前位置", cities.getAdapter().getItem(0)); // no "current location" copy
        home.findViewById(R.id.relatelayout_area).performClick();
        ShadowLooper.idleMainLooper();
        // Four sort entries, the same four labels the list test walks through.
        assertEquals(4, ((ListView) open(home, R.id.relatelayout_default_sort).getChildAt(0)).getCount());
    }

    @Test
    public void updateDialogOnlyForNewerVersion() {
        Application app = RuntimeEnvironment.getApplication();
        VersionInfo newest = api().ckeckVersionInfo().toBlocking().single().getData();
        // The installed version code is made equal to the server's newest, so the first resume
        // must not offer an update.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = newest.getVersionCode();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // Waiting for the first page makes sure start-up network work has finished before the
        // absence of a dialog is asserted.
        waitRows(watched(controller.get()), expected(new HashMap<>(), 0));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // An installed build older than the server's newest: resuming Home offers the update.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = newest.getVersionCode() - 1;
        // Pausing and resuming makes Home check the version again, now against an installed code
        // one below the newest.
        controller.pause().resume();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("版本更新  V" + newest.getVersion(), shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().contains(newest.getUpdataInfo()));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // The positive button queues a download whose id is kept in the prefs; that id locates the
        // request so its address can be compared with the server's.
        long id = new SharedPrefHelper(app).getApkId();
        assertEquals(newest.getUrl(), shadowOf(shadowOf(downloads).getRequest(id)).getUri().toString());
    }

    @Test
    public void backClosesDrawerThenTwoPressesFinishEveryScreen() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        WelcomeActivity welcome = follow(start, WelcomeActivity.class);
        HomeActivity home = leaveWelcome(welcome);
        SettingActivity setting = follow(tap(home, R.id.relate_left_setting), SettingActivity.class);
        // The drawer is open, so the first back press only closes it and shows no toast.
        openDrawer(home);
        home.onBackPressed();
        settle(home);
        assertFalse(((DrawerLayout) home.findViewById(R.id.drawerLayout)).isDrawerOpen(Gravity.LEFT));
        assertNull(ShadowToast.getLatestToast());

        // The second press only warns with a toast; neither screen may finish yet.
        home.onBackPressed();
        assertEquals(home.getString(R.string.press_again_exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(setting.isFinishing() || home.isFinishing());
        // App.finishAll ends with System.exit: it is trapped here so that the test JVM lives on.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new ExitTrap());
        try {
            // The third press, following the warning, exits; ExitTrap turns the System.exit into
            // an Exit whose status must be 0.
            home.onBackPressed();
            fail("no exit");
        } catch (ExitTrap.Exit expected) {
            assertEquals(0, expected.status);
        } finally {
            System.setSecurityManager(previous);
        }
        // Every screen opened in this test, including the earlier start and intro screens, must be
        // finishing after the exit.
        for (Activity activity : new Activity[]{start, welcome, home, setting}) {
            assertTrue(activity.getClass().getSimpleName(), activity.isFinishing());
        }
    }

    /** Lets everything through but System.exit, which it turns into an Exit thrown to the caller. */
    private static class ExitTrap extends SecurityManager {
        /**
         * Carries the status passed to System.exit so the test can check it.
         */
        static class Exit extends SecurityException {
            final int status;

            Exit(int status) {
                this.status = status;
            }
        }

        /**
         * Allowing every permission keeps the rest of the test running, including putting the
         * previous manager back in the finally block.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }

        @Override
        public void checkExit(int status) {
            // Thrown from inside System.exit, so control returns to the caller instead of the JVM
            // stopping.
            throw new Exit(status);
        }
    }

    /**
     * Takes the next started intent off the shadow queue, so consecutive calls see consecutive
     * starts; the class is loaded from the component name.
     */
    private static Class<?> started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        try {
            return Class.forName(next.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Builds the target from the started intent itself so its extras reach the new activity, then
     * idles the main looper so work it posts during setup runs.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, next).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Taps an item of the drawer menu. */
    private static HomeActivity tap(HomeActivity home, int menuItem) {
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(menuItem, 0);
        // Returning Home lets calls chain, as in started(tap(home, id)).
        return home;
    }

    /** Goes to the last intro page and presses its start button, which opens Home. */
    private static HomeActivity leaveWelcome(WelcomeActivity welcome) {
        // Jumps without smooth scrolling, so no scroll animation has to run.
        welcome.mViewPager.setCurrentItem(welcome.mViewPager.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The pager may hold several pages at once; only the start button that is visible is
        // clicked.
        for (int i = 0; i < welcome.mViewPager.getChildCount(); i++) {
            View button = welcome.mViewPager.getChildAt(i).findViewById(R.id.btn_welcome_start);
            if (button.getVisibility() == View.VISIBLE) {
                button.performClick();
            }
        }
        // The intro screen must finish when Home is started from it.
        assertTrue(welcome.isFinishing());
        return follow(welcome, HomeActivity.class);
    }

    /** Taps the toolbar's drawer button. */
    private static void openDrawer(HomeActivity home) {
        ShadowLooper.idleMainLooper();
        Toolbar toolbar = (Toolbar) home.findViewById(R.id.toolbar);
        // The toolbar's navigation button is found as its ImageButton child.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        settle(home);
        assertTrue(((DrawerLayout) home.findViewById(R.id.drawerLayout)).isDrawerOpen(Gravity.LEFT));
    }

    /** Runs the drawer's animation frames (nothing draws here, and drawing drives them). */
    private static void settle(HomeActivity home) {
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.drawerLayout);
        // 100 frames of 16 ms, about 1.6 s of looper time; computeScroll advances the drawer's
        // scroller each frame, since nothing draws here to drive it.
        for (int frame = 0; frame < 100; frame++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private static View header(HomeActivity home) {
        return ((NavigationView) home.findViewById(R.id.navigation_view)).getHeaderView(0);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Names of the agencies the back end holds on that page for those filters. */
    private static List<String> expected(Map<String, String> filters, int page) {
        // A copy is made so the caller's map keeps its null entries for later pages.
        Map<String, String> map = new HashMap<>(filters);
        // Removes one entry whose value is null; only sort is ever set to null, so one removal is
        // enough.
        map.values().remove(null);
        // The page index is sent as number, 0 for the first page.
        map.put("number", String.valueOf(page));
        Homelist list = api().indexList(map).toBlocking().single();
        List<String> names = new ArrayList<>();
        // Any other code, such as 20010 when nothing matches, yields an empty list.
        if (list.getCode() == 20000) {
            for (Homelist.Data.Content content : list.getData().getContent()) {
                names.add(content.getName());
            }
        }
        return names;
    }

    /** A row of the home list as the list binds it. */
    @SuppressWarnings("unchecked")
    private static View row(HomeActivity home, int position) {
        RecyclerView list = (RecyclerView) home.findViewById(R.id.home_recycler_view);
        // A new holder is created and bound for the position, so rows can be read whether or not
        // they are laid out on screen; view type 0 is used for every row.
        RecyclerView.ViewHolder holder = home.mAdapter.onCreateViewHolder(list, 0);
        home.mAdapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    private static List<String> names(HomeActivity home) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < home.mAdapter.getItemCount(); i++) {
            names.add(text(row(home, i), R.id.tv_item_title));
        }
        return names;
    }

    /** Set when the list ends a load on the main thread (its rows are set earlier, on an io thread). */
    private static boolean loaded;

    /**
     * Only onChanged is overridden, so only changes reported through it set the flag; the other
     * observer callbacks leave it untouched.
     */
    private static HomeActivity watched(HomeActivity home) {
        loaded = false;
        home.mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loaded = true;
            }
        });
        return home;
    }

    private static void waitRows(HomeActivity home, List<String> rows) {
        try {
            // On a timeout the comparison is asserted directly, so the failure message shows the
            // expected and the actual rows.
            waitFor(() -> loaded && names(home).equals(rows));
        } catch (AssertionError timedOut) {
            assertEquals(rows, names(home));
        }
    }

    /** Jumps near the end of the list and swipes up there, as a user reaches the last row. */
    private static void scrollToEnd(HomeActivity home) {
        // Clearing the flag makes the next waitRows wait for the load this scroll triggers.
        loaded = false;
        RecyclerView list = (RecyclerView) home.findViewById(R.id.home_recycler_view);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The finger moves from y=400 up to y=100, past the last row.
        drag(list, 400, 100);
    }

    /** Drags the list down from its top and lets go. */
    private static void pull(HomeActivity home) {
        loaded = false;
        RecyclerView list = (RecyclerView) home.findViewById(R.id.home_recycler_view);
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The finger moves from y=50 down to y=650, far enough to pull the refresh header open.
        drag(list, 50, 650);
    }

    private static void drag(View view, int fromY, int toY) {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int step = 1; step <= 6; step++) {
            // Six even steps; e.g. 400 to 100 gives 350, 300, 250, 200, 150 and 100, sent 100 ms
            // apart, with the release at 700 ms.
            int y = fromY + (toY - fromY) * step / 6;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * step, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, toY, 0));
        // A second of looper time lets the fling, the refresh animation and the request they start
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Opens a filter tab and picks an entry (for the area tab: a city, then one of its entries). */
    private static void pick(HomeActivity home, int tab, String first, String second) {
        loaded = false;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ViewGroup open = open(home, tab);
        // The first column holds the top-level entries; the area tab's second column holds that
        // city's entries.
        click((ListView) open.getChildAt(0), first);
        if (second != null) {
            click((ListView) open.getChildAt(1), second);
        }
    }

    /** Taps a filter tab and returns the list it unfolds. */
    private static ViewGroup open(HomeActivity home, int tab) {
        home.findViewById(tab).performClick();
        ShadowLooper.idleMainLooper();
        ViewGroup tabs = (ViewGroup) home.findViewById(R.id.home_expandtab_view);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Only the unfolded tab's list is visible, so the first visible child is the one just
            // opened.
            if (tabs.getChildAt(i).getVisibility() == View.VISIBLE) {
                return (ViewGroup) tabs.getChildAt(i);
            }
        }
        throw new AssertionError("no list open");
    }

    private static void click(ListView list, String value) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (value.equals(list.getAdapter().getItem(i))) {
                // A real item view is built for the click, and the position also serves as the id.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        throw new AssertionError("no entry " + value);
    }
}
