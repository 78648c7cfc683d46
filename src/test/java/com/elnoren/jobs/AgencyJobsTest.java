/*
 * Drives the app with Robolectric from a row of Home's list into an agency's details screen, then
 * checks each path out of it: header data, labels, the camera-only live button, the permission
 * screen, banner photos, the information and course cards, the map's navigation popup, the call
 * dialog and the favourite toggle. openDetails builds a fresh Home, waits for the named row,
 * captures the intent its click starts and builds DetailsActivity from that intent. clickTo and
 * text then inspect whatever screen the test holds. Permissions must be granted before
 * openDetails, because the details screen asks for missing ones as soon as it is built.
 */
package com.elnoren.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elnoren.App;
import com.elnoren.BackendTest;
import com.elnoren.R;
import com.elnoren.api.entity.User;
import com.elnoren.common.widget.photodraweeview.ViewPagerActivity;
import com.elnoren.ui.activity.AgencyInfoActivity;
import com.elnoren.ui.activity.CourseIntroduceActivity;
import com.elnoren.ui.activity.DetailsActivity;
import com.elnoren.ui.activity.DetailsMapActivity;
import com.elnoren.ui.activity.HomeActivity;
import com.elnoren.ui.activity.PermissionsActivity;
import com.elnoren.ui.activity.UserEnterActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * An agency's details page opened from a row of Home's list, and what it leads to (photos,
 * information, course, map, call, favourite), against the back-end replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class AgencyJobsTest extends BackendTest {
    private static final String SUN = "阳光宝贝早教中心"; // pid 1: two cameras, classifications 1 and 4
    private static final String STAR = "星星幼儿园"; // pid 3: no camera

    /**
     * Grants accumulate for the rest of the test, so a test that needs CALL_PHONE missing grants
     * only the two audio permissions instead of calling grantAll.
     */
    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /**
     * With all three granted, openDetails reaches the details screen without the detour to
     * PermissionsActivity seen in the missing-permission test.
     */
    private static void grantAll() {
        grant(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.CALL_PHONE);
    }

    /**
     * Forces a measure and layout pass so lists bind rows and pagers position pages: width exactly
     * 1080, height up to 20000 so a long list can bind many rows, then laid out at the measured
     * height.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /**
     * Returns the first bound row whose title equals name, or null when none matches yet;
     * openDetails treats null as a reason to keep waiting, not as a failure.
     */
    private static View findRow(ViewGroup list, String name) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_item_title);
            if (title != null && name.contentEquals(title.getText())) return list.getChildAt(i);
        }
        return null;
    }

    /** Opens Home, taps the row of the agency named name and opens the details screen it starts. */
    private static DetailsActivity openDetails(String name) {
        // A new Home on every call, so a second openDetails in one test starts from a freshly
        // loaded list.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A one-element array lets the lambda below store the found row, since a lambda may only
        // capture effectively final locals.
        View[] row = new View[1];
        waitFor(() -> (row[0] = findRow(home.mRecyclerView, name)) != null);
        // Clears whatever Home started during setup, so the intent read after the click is the one
        // the row started.
        shadowOf(home).clearNextStartedActivities();
        row[0].performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the exact intent Home sent, so the details screen receives the extras Home
        // put there.
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        // The title only matches once the details request has returned and been bound, so callers
        // can read every field right away.
        waitFor(() -> name.contentEquals(text(details, R.id.tv_details_title)));
        return details;
    }

    /**
     * Throws if the id is absent or not a TextView, which fails the test at the offending view.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the view and returns the screen it starts, checked to be cls. */
    private static Intent clickTo(Activity activity, int id, Class<?> cls) {
        // Without this clear, an intent started earlier could satisfy the check. If the click
        // starts nothing, next is null and getComponent throws, failing the test.
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife's click debounce
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Icons are compared by the resource id their drawable was created from, not by pixels.
     */
    private static int drawableOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Assumes the label background is a GradientDrawable with a solid colour; getDefaultColor
     * reads that fill.
     */
    private static int bgColor(View label) {
        return ((GradientDrawable) label.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void detailsShowTheAgencyAndTheLiveButtonOnlyWithACamera() {
        grantAll();
        DetailsActivity details = openDetails(SUN);
        // counts as the server holds them now (other tests change them)
        com.elnoren.api.entity.ProviderInfo held = api().providerInfo(null, 1L).toBlocking().single().getData();
        assertEquals("" + held.getFavoriteNum(), text(details, R.id.tv_details_favoriteNum));
        assertEquals("" + held.getViewingNum(), text(details, R.id.tv_details_viewingNum));
        assertEquals("南山大道1001号", text(details, R.id.tv_details_area));
        assertEquals("0755-55500001", text(details, R.id.tv_details_telphone));
        assertTrue(text(details, R.id.introduction_moreTextView).startsWith("师资均持证上岗"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.card_details_introduction).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.card_institutional_info).getVisibility());
        // A guest sees the empty favourite icon.
        assertEquals(R.mipmap.nocollect, drawableOf((ImageView) details.findViewById(R.id.iv_isAttention)));
        // labels from the server's classification colours: 早教中心 white on #4caf50, 兴趣班 on #9c27b0
        ViewGroup labels = details.findViewById(R.id.flow_layout_type);
        assertEquals(2, labels.getChildCount());
        TextView first = (TextView) labels.getChildAt(0);
        assertEquals("早教中心", first.getText().toString());
        assertEquals(Color.WHITE, first.getCurrentTextColor());
        assertEquals(Color.parseColor("#4caf50"), bgColor(first));
        assertEquals(Color.parseColor("#9c27b0"), bgColor(labels.getChildAt(1)));
        // Visible here because this agency has cameras; the second agency below has none and shows
        // GONE.
        assertEquals(View.VISIBLE, details.findViewById(R.id.iv_details_live).getVisibility());

        DetailsActivity star = openDetails(STAR);
        assertEquals(View.GONE, star.findViewById(R.id.iv_details_live).getVisibility());
        assertEquals("幼儿园", ((TextView) ((ViewGroup) star.findViewById(R.id.flow_layout_type)).getChildAt(0)).getText().toString());
    }

    @Test
    public void missingPermissionsOpenThePermissionScreenAndADenialClosesDetails() {
        // CALL_PHONE is left out on purpose, so the details screen must ask for it.
        grant(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
        DetailsActivity details = openDetails(SUN);
        // The details screen started the permission screen for a result, which is read back from
        // it below.
        Intent ask = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(PermissionsActivity.class.getName(), ask.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(PermissionsActivity.class, ask).setup().get();
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.CALL_PHONE));
        // The array starts as zeros, which equals PERMISSION_GRANTED, so only the CALL_PHONE slot
        // reports a denial.
        int[] answers = new int[asked.length];
        answers[Arrays.asList(asked).indexOf(Manifest.permission.CALL_PHONE)] = PackageManager.PERMISSION_DENIED;
        screen.onRequestPermissionsResult(0, asked, answers);
        assertTrue(screen.isFinishing());
        // Robolectric does not pass results between separately built activities, so the permission
        // screen's result code is handed to the details screen here; receiving it makes details
        // finish.
        shadowOf(details).receiveResult(ask, shadowOf(screen).getResultCode(), null);
        assertTrue(details.isFinishing());
    }

    @Test
    public void aBannerImageOpensThePhotosAtThatImage() {
        grantAll();
        DetailsActivity details = openDetails(SUN);
        ViewGroup banner = details.findViewById(R.id.banner_rootlayout);
        // Gives the banner a real size; before this the pager has no width and builds no pages.
        layout(details.getWindow().getDecorView());
        ViewPager pager = findPager(banner);
        // Moving without animation updates the scroll position at once; the next layout places the
        // pages at their offsets.
        pager.setCurrentItem(1, false);
        layout(details.getWindow().getDecorView());
        SimpleDraweeView image = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page whose left edge equals the pager's scroll offset is the one on screen.
            // Pages sit one pager-width apart, so at item 1 both values equal one width.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) image = (SimpleDraweeView) pager.getChildAt(i);
        }
        shadowOf(details).clearNextStartedActivities();
        image.performClick();
        Intent photos = shadowOf(details).getNextStartedActivity();
        assertEquals(ViewPagerActivity.class.getName(), photos.getComponent().getClassName());
        ViewPagerActivity viewer = Robolectric.buildActivity(ViewPagerActivity.class, photos).setup().get();
        // The viewer opens at the tapped image's index, and the label counts from one: index 1 of
        // two images reads "2/2".
        assertEquals(1, viewer.mViewPager.getCurrentItem());
        assertEquals("2/2", text(viewer, R.id.tv_view_pager_index));
        viewer.mViewPager.setCurrentItem(0);
        assertEquals("1/2", text(viewer, R.id.tv_view_pager_index));
    }

    /**
     * Depth-first search for the first ViewPager that has an adapter. Pagers without one are
     * skipped and their children searched. Returns null when none exists.
     */
    private static ViewPager findPager(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewPager && ((ViewPager) child).getAdapter() != null) return (ViewPager) child;
            if (child instanceof ViewGroup && findPager((ViewGroup) child) != null) return findPager((ViewGroup) child);
        }
        return null;
    }

    @Test
    public void theCardsOpenTheInformationAndTheCourse() {
        grantAll();
        DetailsActivity details = openDetails(SUN);
        Intent info = clickTo(details, R.id.card_institutional_info, AgencyInfoActivity.class);
        AgencyInfoActivity agency = Robolectric.buildActivity(AgencyInfoActivity.class, info).setup().get();
        ViewGroup types = agency.findViewById(R.id.flow_agency_type);
        assertEquals("全日制", ((TextView) types.getChildAt(0)).getText().toString());
        assertEquals(Color.parseColor("#e3f2fd"), bgColor(types.getChildAt(0)));
        ViewGroup extras = agency.findViewById(R.id.flow_agency_extrasType);
        assertEquals("营养午餐", ((TextView) extras.getChildAt(1)).getText().toString());
        assertEquals(Color.parseColor("#ffebee"), bgColor(extras.getChildAt(1)));
        assertEquals("0-3岁", text(agency, R.id.tv_agency_age));
        // periods text parsed into rows: 周一 works 08:00-18:00, 周六 rests
        ListView periods = agency.findViewById(R.id.listview_agency_periods);
        // One row per weekday, with index 0 being 周一, so index 5 is 周六.
        assertEquals(7, periods.getAdapter().getCount());
        View monday = periods.getAdapter().getView(0, null, periods);
        assertEquals("工作：", ((TextView) monday.findViewById(R.id.tv_periods_title)).getText().toString());
        assertEquals("周一", ((TextView) monday.findViewById(R.id.tv_perios_week)).getText().toString());
        assertEquals("08:00-18:00", ((TextView) monday.findViewById(R.id.tv_periods_time)).getText().toString());
        // Passing monday as the recycled view checks that the adapter rebinds a reused row: the
        // title switches to rest and the time view is hidden.
        View saturday = periods.getAdapter().getView(5, monday, periods);
        assertEquals("休息：", ((TextView) saturday.findViewById(R.id.tv_periods_title)).getText().toString());
        assertEquals(View.GONE, saturday.findViewById(R.id.tv_periods_time).getVisibility());

        // The details screen is still usable after the information screen was built, so its second
        // card can be clicked.
        Intent course = clickTo(details, R.id.card_details_introduction, CourseIntroduceActivity.class);
        Activity introduce = Robolectric.buildActivity(CourseIntroduceActivity.class, course).setup().get();
        assertTrue(text(introduce, R.id.tv_course_introduce).startsWith("阳光宝贝早教中心面向0-6岁儿童"));
    }

    @Test
    public void theAddressOpensTheMapAndItsNavigationPopup() {
        grantAll();
        DetailsActivity details = openDetails(SUN);
        Intent map = clickTo(details, R.id.rv_deatils_address, DetailsMapActivity.class);
        // The extra holds longitude then latitude; the first navigation URI below reverses them
        // into latitude,longitude: 113.9305,22.5333 becomes latlng:22.5333,113.9305.
        assertEquals("113.9305,22.5333", map.getStringExtra("location"));
        DetailsMapActivity screen = Robolectric.buildActivity(DetailsMapActivity.class, map).setup().get();
        assertEquals("广东省深圳市南山区", text(screen, R.id.tv_details_map_title));

        int[] buttons = {R.id.bt_baidu_mapview, R.id.bt_gaode_mapview, R.id.bt_tenggxun_mapview};
        String[] starts = {"baidumap://map/direction?destination=latlng:22.5333,113.9305", "androidamap://navi?", "qqmap://map/routeplan?"};
        PopupWindow pop;
        // Choosing an app dismisses the popup, so each pass reopens it first, then checks for a
        // VIEW intent whose URI starts with that app's prefix.
        for (int i = 0; i < buttons.length; i++) {
            screen.findViewById(R.id.btn_details_map_navigation).performClick();
            pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(pop.isShowing());
            pop.getContentView().findViewById(buttons[i]).performClick();
            assertFalse(pop.isShowing());
            Intent nav = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, nav.getAction());
            // The URI is passed as the failure message so a wrong prefix shows the full link.
            assertTrue(nav.getDataString(), nav.getDataString().startsWith(starts[i]));
        }

        screen.findViewById(R.id.btn_details_map_navigation).performClick();
        pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.cancelBtn).performClick();
        assertFalse(pop.isShowing());
        // getNextStartedActivity removed the three navigation intents, so null here means cancel
        // started nothing new.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void thePhoneIconAsksToCallAndCallsTheAgency() {
        grant(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
        DetailsActivity details = openDetails(SUN);
        shadowOf(details).clearNextStartedActivities();
        details.findViewById(R.id.iv_details_tel).performClick();
        ShadowLooper.idleMainLooper();
        // Without CALL_PHONE, tapping the phone icon asks for it directly with request code 100
        // instead of opening the permission screen.
        assertEquals(100, shadowOf(details).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(details).getLastRequestedPermission().requestedPermissions[0]);
        // Granted after the request so the dialog's positive button can place the call.
        grant(Manifest.permission.CALL_PHONE);
        shadowOf(details).clearNextStartedActivities(); // the platform's permission request
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("联系"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent call = shadowOf(details).getNextStartedActivity();
        // The call dials the same number the details header shows.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0755-55500001", call.getDataString());
    }

    @Test
    public void theFavouriteIconAddsAndRemovesForAUserAndSendsAGuestToLogin() {
        grantAll();
        DetailsActivity guest = openDetails(STAR);
        // Not logged in, the favourite tap goes to the login screen instead of the server.
        clickTo(guest, R.id.iv_isAttention, UserEnterActivity.class);

        // The app component's User is shared by every screen, so setting account, token and login
        // flag here makes later details pages act for a signed-in user. A fresh phone number means
        // a new account with no favourites yet.
        User user = App.get(RuntimeEnvironment.getApplication()).getAppComponent().getUser();
        String phone = newPhone();
        user.setAccount(phone);
        user.setToken(register(phone, "e10adc3949ba59abbe56e057f20f883e"));
        user.setLogin(true);
        DetailsActivity details = openDetails(STAR);
        ImageView icon = details.findViewById(R.id.iv_isAttention);
        // Read from the screen before tapping because other tests change the server's count.
        int before = Integer.parseInt(text(details, R.id.tv_details_favoriteNum));
        icon.performClick();
        // Waits for the count to grow by exactly one, say 5 to 6, which proves the server answered
        // the add.
        waitFor(() -> text(details, R.id.tv_details_favoriteNum).equals("" + (before + 1)));
        assertEquals(R.drawable.my_watchlist, drawableOf(icon));
        // reopened, it shows favourited, and one tap removes the favourite on the server too
        DetailsActivity again = openDetails(STAR);
        ImageView shown = again.findViewById(R.id.iv_isAttention);
        assertEquals(R.drawable.my_watchlist, drawableOf(shown));
        server.setDown(true); // a failing back end shows its message and changes nothing
        shown.performClick();
        waitForNetworkError();
        assertEquals(R.drawable.my_watchlist, drawableOf(shown));
        server.setDown(false);
        ShadowLooper.idleMainLooper(); // ButterKnife's click debounce
        shown.performClick();
        // Waits for the count to return to its starting value, which proves the server applied the
        // removal.
        waitFor(() -> text(again, R.id.tv_details_favoriteNum).equals("" + before));
        assertEquals(R.mipmap.nocollect, drawableOf(shown));
        // Checks the server too: with this user's token the agency now reports isAttention 0.
        assertEquals(0, api().providerInfo(user.getToken(), 3L).toBlocking().single().getData().getIsAttention());
        // A failing add leaves the empty icon in place, just as the failing removal above left the
        // full one.
        server.setDown(true);
        ShadowLooper.idleMainLooper();
        shown.performClick();
        waitForNetworkError();
        assertEquals(R.mipmap.nocollect, drawableOf(shown));

        // A page whose details never came: its taps neither crash nor open anything.
        DetailsActivity failed = Robolectric.buildActivity(DetailsActivity.class,
                new Intent().putExtra("pid", 3L).putExtra("isCamera", 0)).setup().get();
        waitForNetworkError();
        // Idling before each tap keeps the click debounce from swallowing the next tap.
        for (int id : new int[] {R.id.iv_isAttention, R.id.card_details_introduction, R.id.card_institutional_info}) {
            ShadowLooper.idleMainLooper();
            failed.findViewById(id).performClick();
        }
        ShadowLooper.idleMainLooper();
        // None of the three taps started a screen on the page whose details never loaded.
        assertNull(shadowOf(failed).getNextStartedActivity());
    }
}
