/*
 * Drives the live page end to end under Robolectric against the test backend, from opening an
 * agency's details to its cameras, stream quality, full screen, screenshots, comments and
 * favourites. login() registers a fresh user and marks the app's User as logged in. openLive()
 * then builds DetailsActivity, taps its live button and builds LiveActivity from the intent that
 * click started. The page's controller is kept in `live`, so close() can tear it down before the
 * next open and in tearDown. Time only moves when later() idles the main looper, and the inherited
 * waitFor polls a condition until it holds.
 */
package com.elnoren.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elnoren.App;
import com.elnoren.BackendTest;
import com.elnoren.R;
import com.elnoren.api.entity.User;
import com.elnoren.support.FunPath;
import com.elnoren.support.models.FunStreamType;
import com.elnoren.support.widget.FunVideoView;
import com.elnoren.ui.activity.DetailsActivity;
import com.elnoren.ui.activity.LiveActivity;
import com.elnoren.ui.activity.ScreenshotActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lib.sdk.CameraSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.onekeyshare.OnekeyShare;

/** An agency's live page, its cameras, stream, full screen, screenshot and comments. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest extends BackendTest {
    /**
     * Passed unchanged to register() for every account these tests create, so the logged-in user
     * and the other commenters share it.
     */
    private static final String PASSWORD = "e14fcd72fc01736928c70c08a0328de5";

    /**
     * Controller of the page now open, or null when none is. openLive replaces it and close()
     * tears it down, so at most one LiveActivity is alive at a time.
     */
    private ActivityController<LiveActivity> live;
    /**
     * Token of the user login() registered. It stays null until the first login, which lets
     * openLive log in only once per test. JUnit builds a new instance for each test method, so
     * every test starts with null.
     */
    private String token;

    @Before
    public void setUp() {
        // Set before each test method; offlineCameraShowsTipAndConnectRetries overwrites it
        // mid-test with another serial before reconnecting.
        System.setProperty("elnoren.cameras", "SZ0004,SZ0005");
    }

    @After
    public void tearDown() {
        // JUnit runs @After even when a test fails, so a page left open by a failed assertion is
        // still torn down before the property is cleared.
        close();
        System.clearProperty("elnoren.cameras");
    }

    /** Leaves the live page, so its device listener goes (FunSupport outlives each test's App). */
    private void close() {
        // Steps through pause, stop and destroy in the platform's order. Nulling the field
        // afterwards makes a second call a no-op, which matters because both openLive and tearDown
        // call this.
        if (live != null) {
            live.pause().stop().destroy();
            live = null;
        }
    }

    /** Logs a new user in, opens the agency's details and taps its live button. */
    private String login() {
        // Registers a fresh phone number on the backend, then writes the token, phone and login
        // flag straight into the app's User, so later screens act as logged in without a login
        // screen. The token is also kept in the field for openLive and for direct API calls such
        // as the one in deleteOwnComment.
        String phone = newPhone();
        token = register(phone, PASSWORD);
        User user = App.get(RuntimeEnvironment.getApplication()).getAppComponent().getUser();
        user.setToken(token);
        user.setPhone(phone);
        user.setLogin(true);
        return token;
    }

    private LiveActivity openLive(long pid) {
        // Only the first open of a test logs in. A test that called login() itself keeps that
        // user, so the comments it posted show as the viewer's own.
        if (token == null) {
            login();
        }
        // Any earlier page is torn down first, so two live pages never overlap.
        // announcementOrEmptyView relies on this when it opens pid 3 after pid 4.
        close();
        // The page is reached as a user reaches it: the details page gets pid, isCamera 1 and an
        // empty classifications list, and the live button's click starts LiveActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra("pid", pid).putExtra("isCamera", 1).putExtra("classifications", new ArrayList<>());
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        // The title is non-empty only once the details have loaded, and the live button is tapped
        // only after that.
        waitFor(() -> text(details, R.id.tv_details_title).length() > 0);
        details.findViewById(R.id.iv_details_live).performClick();
        // Replays the intent the details page started through a new controller. setup() runs
        // create, start and resume, so the page is resumed when this returns.
        live = Robolectric.buildActivity(LiveActivity.class, shadowOf(details).getNextStartedActivity()).setup();
        LiveActivity page = live.get();
        waitFor(() -> text(page, R.id.tv_middle_title).length() > 0);
        return page;
    }

    /** Opens the live page and waits until its default camera plays. */
    private LiveActivity playing(long pid) {
        LiveActivity page = openLive(pid);
        // Runs 1.5 s of delayed main-looper work, then polls until the capture button is visible;
        // the tests treat that as the default camera playing.
        later(1500);
        waitFor(() -> shown(page, R.id.catpureiv));
        return page;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void later(long ms) {
        // Runs every main-looper task due within ms of simulated time without real sleeping. For
        // example, 3100 in watchLive moves the clock past the controls' 3 s hide delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // The short idle lets tasks the click posted run before the caller asserts.
        later(10);
    }

    private static FunVideoView video(Activity activity) {
        return (FunVideoView) activity.findViewById(R.id.funVideoView);
    }

    private static PopupWindow popup() {
        // Robolectric keeps only the most recent popup shown anywhere in the application, so this
        // is read right after the click that opened the wanted popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void pick(ListView list, int position) {
        // Builds a row view for the position and passes it to performItemClick, which fires the
        // list's OnItemClickListener as a tap would; the position also serves as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        later(10);
    }

    private static String dialogText() {
        // Reads the message view of the most recently created dialog, the loading-style tip. It
        // throws if that dialog has no dialog_loading_msg view.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_loading_msg)).getText().toString();
    }

    /** Turns the screen to the orientation the activity asked for, as the platform does. */
    private void rotate() {
        // Copies the current configuration and sets only its orientation to match the requested
        // one: landscape maps to landscape, anything else to portrait. It is then delivered
        // through the controller, because the activity's request alone does not change the
        // configuration the views react to.
        Configuration config = new Configuration(live.get().getResources().getConfiguration());
        config.orientation = live.get().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
        live.configurationChange(config);
    }

    private static RecyclerView comments(Activity activity) {
        // Idles 100 ms first, so pending adapter updates and layout are done before view holders
        // are looked up.
        later(100);
        return (RecyclerView) activity.findViewById(R.id.live_recycleview);
    }

    /** Text of the comment row at this adapter position (0 is the refresh header). */
    private static View row(Activity activity, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so rows
        // scrolled away give null. That is why several tests poll with scrollToPosition until a
        // row appears. Position 0 is the refresh header, so the first comment sits at 1.
        RecyclerView.ViewHolder holder = comments(activity).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String rowText(Activity activity, int position) {
        View row = row(activity, position);
        // Null passes through: a missing row, or a row without the text view such as the header or
        // footer, gives null rather than an exception. Callers therefore compare with
        // "x".equals(rowText(...)).
        TextView text = row == null ? null : (TextView) row.findViewById(R.id.tv_live_item_text);
        return text == null ? null : text.getText().toString();
    }

    private void comment(String userToken, long pid, String text) {
        Map<String, String> map = new HashMap<>();
        // Posts the comment through the API as the given user, bypassing the UI. The test fails
        // unless the response code is 20000, so a rejected post stops it before any page opens.
        map.put("pid", String.valueOf(pid));
        map.put("text", text);
        assertEquals(20000, api().userAddComment(userToken, map).toBlocking().single().getCode());
    }

    @Test
    public void watchLive() {
        LiveActivity page = openLive(4);
        assertEquals("彩虹宝宝托班", text(page, R.id.tv_middle_title));
        // Read before playback starts, so the later wait checks that playing adds exactly one
        // viewer.
        int watched = Integer.parseInt(text(page, R.id.tv_live_watchnum));
        assertEquals("SZ0004", page.mSerialNum);
        later(1500);
        waitFor(() -> shown(page, R.id.catpureiv));
        assertTrue(video(page).isPlaying());
        assertTrue(CameraSdk.isLoggedIn("SZ0004"));
        waitFor(() -> Integer.parseInt(text(page, R.id.tv_live_watchnum)) == watched + 1);
        // tapping the video hides the controls, tapping again shows them, 3 s later they hide
        click(page, R.id.funVideoView);
        assertFalse(shown(page, R.id.controler));
        click(page, R.id.funVideoView);
        assertTrue(shown(page, R.id.controler));
        later(3100);
        assertFalse(shown(page, R.id.controler));
        // Leaving by the title bar's back must stop the video and end the SDK login for the
        // camera, not only finish the activity.
        click(page, R.id.tv_live_back);
        assertFalse(video(page).isPlaying());
        assertFalse(CameraSdk.isLoggedIn("SZ0004"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void offlineCameraShowsTipAndConnectRetries() {
        LiveActivity page = openLive(12);
        later(100);
        // GZ0002 is not among the serials setUp put in elnoren.cameras, and the page shows its
        // offline tip. Once the property names it, the connect button leads to playback and the
        // tip goes away.
        assertEquals("GZ0002", page.mSerialNum);
        assertTrue(shown(page, R.id.tv_offline_tipe));
        System.setProperty("elnoren.cameras", "GZ0002");
        click(page, R.id.bt_live_connect);
        later(1500);
        waitFor(() -> shown(page, R.id.catpureiv));
        assertFalse(shown(page, R.id.tv_offline_tipe));
    }

    @Test
    public void switchCameraOpenAndLocked() {
        LiveActivity page = playing(4);
        click(page, R.id.lv_camera_switch);
        ListView cameras = (ListView) popup().getContentView().findViewById(R.id.listview_camera);
        assertEquals(2, cameras.getCount());
        pick(cameras, 1); // the locked one asks for its password
        assertTrue(page.mCameraPasswordDialog.isShowing());
        EditText password = (EditText) page.mCameraPasswordDialog.findViewById(R.id.edit_live_passwordcamera);
        password.setText("4321");
        // A wrong password is wiped from the field, so an empty field marks that the check has
        // finished.
        waitFor(() -> password.getText().length() == 0);
        assertTrue(page.mCameraPasswordErrorAnimation.hasStarted()); // the dots shake
        assertTrue(page.mCameraPasswordDialog.isShowing());
        assertEquals("SZ0004", page.mSerialNum); // a wrong password never plays
        // No submit button is pressed: setting the text alone starts the check, as it did with
        // 4321 above.
        password.setText("5678");
        waitFor(() -> !page.mCameraPasswordDialog.isShowing());
        assertEquals("SZ0005", page.mSerialNum);
        later(1500);
        waitFor(() -> shown(page, R.id.catpureiv));
        assertTrue(CameraSdk.isLoggedIn("SZ0005"));
        // back to the open one: it plays at once
        click(page, R.id.lv_camera_switch);
        pick((ListView) popup().getContentView().findViewById(R.id.listview_camera), 0);
        assertEquals("SZ0004", page.mSerialNum);
        // Right after the switch the old stream has stopped and the new one is not playing yet; it
        // plays only once the looper advances.
        assertFalse(video(page).isPlaying());
        later(1500);
        waitFor(() -> video(page).isPlaying());
        assertEquals("大厅", text(page, R.id.tv_live_camera_name));
    }

    @Test
    public void defaultCameraIsTheFirstOpenOne() {
        LiveActivity page = openLive(8); // its only camera is locked
        later(1500);
        // With no open camera, no serial is chosen at all; the locked camera is never taken as a
        // fallback.
        assertNull(page.mSerialNum);
        assertFalse(video(page).isPlaying());
    }

    @Test
    public void qualityPickSetsTheStream() {
        LiveActivity page = playing(4);
        // the label names the stream that plays first
        assertEquals("高清", text(page, R.id.tv_stream_switches));
        assertEquals(FunStreamType.STREAM_MAIN, video(page).getStreamType());
        click(page, R.id.tv_stream_switches);
        ListView list = (ListView) popup().getContentView().findViewById(R.id.pop_list);
        // Position 1 is the lower quality: the label and the video's stream type change together.
        pick(list, 1);
        assertEquals("流畅", text(page, R.id.tv_stream_switches));
        assertEquals(FunStreamType.STREAM_SECONDARY, video(page).getStreamType());
        // 400 ms lets the restarted stream play again before a frame is captured.
        later(400);
        assertTrue(video(page).isPlaying());
        // The captured frame's width tells the streams apart here: 320 for the secondary stream
        // and 640 for the main one.
        assertEquals(320, BitmapFactory.decodeFile(video(page).captureImage(null)).getWidth());
        click(page, R.id.tv_stream_switches);
        pick((ListView) popup().getContentView().findViewById(R.id.pop_list), 0);
        assertEquals(FunStreamType.STREAM_MAIN, video(page).getStreamType());
        later(400);
        assertEquals(640, BitmapFactory.decodeFile(video(page).captureImage(null)).getWidth());
    }

    @Test
    public void qualityPickBeforeAnyCameraStatus() {
        LiveActivity page = openLive(8); // its only camera is locked: no device status comes
        click(page, R.id.tv_stream_switches);
        pick((ListView) popup().getContentView().findViewById(R.id.pop_list), 1);
        assertEquals("流畅", text(page, R.id.tv_stream_switches));
        // The choice reaches the video view even though no camera status ever came.
        assertEquals(FunStreamType.STREAM_SECONDARY, video(page).getStreamType());
    }

    @Test
    public void serverDownOnLivePage() {
        // Saved so the finally block can restore it, keeping the stricter handler below from
        // outliving this test.
        Thread.UncaughtExceptionHandler umeng = Thread.getDefaultUncaughtExceptionHandler();
        // as on a device, an uncaught error on the main thread ends the run (Umeng's handler passes it on)
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            throw new AssertionError(e);
        });
        try {
            LiveActivity page = openLive(4);
            // Row 0 is the refresh header. Its height dropping to 0 means the first load is done
            // and the header has collapsed.
            waitFor(() -> row(page, 0).getLayoutParams().height == 0); // the first comments are in
            // From here on, requests to the test backend fail.
            server.setDown(true);
            later(1500); // the stream still plays; its viewing count fails quietly
            waitFor(() -> shown(page, R.id.catpureiv));
            ((XRecyclerView) comments(page)).setRefreshing(true);
            waitForNetworkError();
            // After the failed refresh the header must collapse again rather than stay open.
            assertEquals(0, row(page, 0).getLayoutParams().height);
            click(page, R.id.lv_camera_switch);
            pick((ListView) popup().getContentView().findViewById(R.id.listview_camera), 1);
            ((EditText) page.mCameraPasswordDialog.findViewById(R.id.edit_live_passwordcamera)).setText("5678");
            waitForNetworkError();
            // A password check that fails on the network leaves the dialog open.
            assertTrue(page.mCameraPasswordDialog.isShowing());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(umeng);
        }
    }

    @Test
    public void fullScreenAndBack() {
        LiveActivity page = openLive(4);
        click(page, R.id.iv_full_screen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());
        // The views change only once the configuration arrives, not when the orientation is
        // requested.
        rotate();
        assertFalse(shown(page, R.id.viewpager_live));
        assertFalse(shown(page, R.id.fab_live_comment));
        assertTrue((page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // Back turns the screen back and stays on the page
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.getRequestedOrientation());
        assertFalse(page.isFinishing());
        rotate();
        assertTrue(shown(page, R.id.viewpager_live));
        assertTrue(shown(page, R.id.fab_live_comment));
        assertEquals(0, page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // and the button too
        click(page, R.id.iv_full_screen);
        rotate();
        // A second tap of the button while in landscape requests portrait, just as Back did.
        click(page, R.id.iv_full_screen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.getRequestedOrientation());
    }

    @Test
    public void screenshotSaveAndShare() {
        LiveActivity page = playing(4);
        click(page, R.id.catpureiv);
        later(600);
        // The capture writes a file and starts ScreenshotActivity with its path in the "path"
        // extra.
        Intent shot = shadowOf(page).getNextStartedActivity();
        String path = shot.getStringExtra("path");
        assertTrue(new File(path).isFile());
        ScreenshotActivity screenshot = Robolectric.buildActivity(ScreenshotActivity.class, shot).setup().get();
        // Saving copies the picture into FunPath.PATH_PHOTO under the same file name. A second
        // save of the same picture is refused with a different toast.
        click(screenshot, R.id.iv_screen_save);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(FunPath.PATH_PHOTO, new File(path).getName()).isFile());
        click(screenshot, R.id.iv_screen_save);
        assertEquals("该图片已保存", ShadowToast.getTextOfLatestToast());
        click(screenshot, R.id.iv_screen_share);
        int[] ids = {R.id.iv_screenshot_weixin, R.id.iv_screenshot_weixinFirend, R.id.iv_screenshot_weibo, R.id.iv_screenshot_qq};
        String[] names = {"Wechat", "WechatMoments", "SinaWeibo", "QQ"};
        for (int i = 0; i < ids.length; i++) {
            click(screenshot, ids[i]);
            // lastShare returns what was last handed to the named platform, so each icon's share
            // is checked by that name.
            Map<String, Object> share = OnekeyShare.lastShare(names[i]);
            assertEquals(path, share.get("imagePath"));
            assertEquals(screenshot.getString(R.string.shark_content), share.get("text"));
        }
        // not playing: no capture
        while (shadowOf(page).getNextStartedActivity() != null) {
        }
        // Pausing the activity stops playback, so the capture is refused with a tip and no
        // activity is started.
        live.pause();
        click(page, R.id.catpureiv);
        assertEquals("视频在播放状态下，才能截图..", dialogText());
        later(600);
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void announcementOrEmptyView() {
        LiveActivity page = openLive(4);
        click(page, R.id.tv_live_announcement);
        // The announcement tab is page 1 of the pager.
        assertEquals(1, ((ViewPager) page.findViewById(R.id.viewpager_live)).getCurrentItem());
        assertEquals("欢迎观看彩虹宝宝托班的实时画面", text(page, R.id.tv_announcement_content));
        assertFalse(shown(page, R.id.tv_announcement_nodata));
        LiveActivity none = openLive(3); // no billboard and no camera
        assertTrue(shown(none, R.id.tv_announcement_nodata));
        assertTrue(shown(none, R.id.tv_live_cameratipe));
    }

    @Test
    public void commentsPageNewestFirst() {
        // Another user posts eleven comments and the test user posts one, twelve in all. With the
        // header and footer, the list holds 14 items once every page is in: header at 0, "mine" at
        // 1 as the newest, c11 at 2, down to c1 at 12, and the footer at 13.
        String other = register(newPhone(), PASSWORD);
        for (int i = 1; i <= 11; i++) {
            comment(other, 8, "c" + i);
        }
        comment(login(), 8, "mine");
        LiveActivity page = openLive(8);
        waitFor(() -> "mine".equals(rowText(page, 1)));
        assertEquals("c11", rowText(page, 2));
        // Only the viewer's own comment shows a delete button.
        assertEquals(View.VISIBLE, row(page, 1).findViewById(R.id.iv_live_item_delete).getVisibility());
        assertEquals(View.GONE, row(page, 2).findViewById(R.id.iv_live_item_delete).getVisibility());
        // scrolling to the end loads the last page and its footer
        RecyclerView list = comments(page);
        server.setDown(true); // a page that fails is asked for again by the next scroll
        waitFor(() -> {
            list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
            later(100);
            return "网络在出小猜,请稍等!".equals(ShadowToast.getTextOfLatestToast());
        });
        server.setDown(false);
        list.scrollToPosition(0);
        // as a user would, scrolls again while the last page is not in (a scroll during a refresh loads nothing)
        waitFor(() -> {
            list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
            later(100);
            // 14 = header + 12 comments + footer, so this holds only after the last page has
            // loaded.
            return list.getAdapter().getItemCount() == 14;
        });
        waitFor(() -> {
            list.scrollToPosition(12);
            return "c1".equals(rowText(page, 12));
        });
        waitFor(() -> {
            list.scrollToPosition(13);
            return row(page, 13) != null;
        });
        assertEquals(14, list.getAdapter().getItemCount());
        // The footer's first child carries the end-of-list text.
        assertEquals("没有更多评论了", ((TextView) ((android.view.ViewGroup) row(page, 13)).getChildAt(0)).getText().toString());
    }

    @Test
    public void postComment() {
        LiveActivity page = openLive(12);
        click(page, R.id.fab_live_comment);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Sending with an empty field shows a tip instead of posting.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        later(10);
        assertEquals("请输入您要发送消息", dialogText());
        click(page, R.id.fab_live_comment);
        dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("宝宝今天很开心");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The new comment appears at the top with its delete button, as the viewer's own.
        waitFor(() -> "宝宝今天很开心".equals(rowText(page, 1)));
        assertTrue(row(page, 1).findViewById(R.id.iv_live_item_delete).getVisibility() == View.VISIBLE);
    }

    @Test
    public void deleteOwnComment() {
        // The other user's comment goes in first, so the viewer's comment is newer and sits at row
        // 1.
        comment(register(newPhone(), PASSWORD), 4, "theirs");
        comment(login(), 4, "my own");
        LiveActivity page = openLive(4);
        waitFor(() -> "my own".equals(rowText(page, 1)));
        assertEquals(View.GONE, row(page, 2).findViewById(R.id.iv_live_item_delete).getVisibility());
        row(page, 1).findViewById(R.id.iv_live_item_delete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "theirs".equals(rowText(page, 1)));
        // The deletion is also checked on the server: the first comment of page 0 for pid 4 must
        // now be the other user's.
        Map<String, String> map = new HashMap<>();
        map.put("pid", "4");
        map.put("number", "0");
        assertEquals("theirs", api().userCommentList(token, map).toBlocking().single().getData().getContent().get(0).getText());
    }

    @Test
    public void favouriteFromLivePage() {
        LiveActivity page = openLive(12);
        int before = Integer.parseInt(text(page, R.id.tv_live_collectnum));
        click(page, R.id.iv_live_collect);
        waitFor(() -> text(page, R.id.tv_live_collectnum).equals(String.valueOf(before + 1)));
        // unfavouriting shows at once, and the next tap favourites again
        click(page, R.id.iv_live_collect);
        waitFor(() -> text(page, R.id.tv_live_collectnum).equals(String.valueOf(before)));
        // After unfavouriting, the icon is the nocollect image.
        assertEquals(R.mipmap.nocollect, shadowOf(((ImageView) page.findViewById(R.id.iv_live_collect)).getDrawable()).getCreatedFromResId());
        click(page, R.id.iv_live_collect);
        waitFor(() -> text(page, R.id.tv_live_collectnum).equals(String.valueOf(before + 1)));
    }
}
