/*
 * Drives the account flows of a logged-in user, with the HTTP back end behind the app's
 * ApiService. Each test registers a fresh phone, marks the graph's User logged in, opens Home,
 * waits for the drawer nickname, clicks the avatar and builds UserInfoActivity from the intent
 * Home started for result 1000. follow builds the next requested screen and stops the info screen;
 * backToInfo restarts it. Outcomes are read from the latest tip dialog, toasts, the back end's own
 * answers through api() and the result Home receives, while server.setDown makes requests fail.
 */
package com.elnoren.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elnoren.App;
import com.elnoren.BackendTest;
import com.elnoren.R;
import com.elnoren.api.entity.User;
import com.elnoren.ui.activity.AvatarSettingActivity;
import com.elnoren.ui.activity.ChangeNameActivity;
import com.elnoren.ui.activity.ChangePasswordActivity;
import com.elnoren.ui.activity.HomeActivity;
import com.elnoren.ui.activity.PermissionsActivity;
import com.elnoren.ui.activity.UserEnterActivity;
import com.elnoren.ui.activity.UserInfoActivity;
import com.facebook.drawee.view.DraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

/**
 * The account screens a logged-in user reaches from the drawer avatar on Home.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends BackendTest {

    /**
     * The Robolectric application, whose component holds the User that all screens share.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * logIn sets phone and token, and openInfo sets home, info and infoIntent, so openInfo must
     * follow logIn, and follow or backToInfo must follow openInfo.
     */
    private String phone;
    private String token;
    private ActivityController<HomeActivity> home;
    private ActivityController<UserInfoActivity> info;
    private Intent infoIntent;

    /** Registers a user (null password: none set) and marks the app's user logged in as the login screen does. */
    private User logIn(String password) {
        // The graph's User is changed in place, not replaced, so every screen holding it sees the
        // token and the login flag.
        phone = newPhone();
        token = register(phone, password);
        User user = App.get(app).getAppComponent().getUser();
        user.setToken(token);
        user.setLogin(true);
        return user;
    }

    /** Home, then its drawer avatar: the user-info screen, started for result 1000, loaded. */
    private UserInfoActivity openInfo() {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        TextView nick = home.get().findViewById(R.id.tv_left_nickname);
        // New accounts are named 用户 plus the last four digits of the 11-digit phone (substring(7):
        // a phone ending 0042 gives 用户0042), so this prefix shows the account arrived.
        waitFor(() -> nick.getText().toString().startsWith("用户"));
        home.get().findViewById(R.id.left_avatar).performClick();
        ShadowActivity.IntentForResult started = shadowOf(home.get()).getNextStartedActivityForResult();
        assertEquals(1000, started.requestCode);
        infoIntent = started.intent;
        info = Robolectric.buildActivity(UserInfoActivity.class, infoIntent).setup();
        TextView phoneView = info.get().findViewById(R.id.tv_info_phone);
        // The info screen counts as loaded once its phone field shows this test's number.
        waitFor(() -> phone.equals(phoneView.getText().toString()));
        return info.get();
    }

    /** Starts the next screen the activity asked for, the activity going to the background. */
    private <T extends Activity> ActivityController<T> follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // Only the info screen is paused and stopped here, which backToInfo needs in order to
        // restart it.
        if (from == info.get()) {
            info.pause().stop();
        }
        return Robolectric.buildActivity(cls, next).setup();
    }

    /** Back to the user-info screen: it restarts and reloads the account. */
    private void backToInfo() {
        // info must be stopped first, by follow or by an explicit pause().stop().
        info.restart().resume();
    }

    /** Runs what the last click left behind (ButterKnife's debounce is static). */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the latest tip dialog (LoadingDialog), or null while a spinner is the latest. */
    private static String tip() {
        TextView msg = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_loading_msg);
        return msg == null ? null : msg.getText().toString();
    }

    private void click(Activity activity, int id) {
        // Idling before each click runs what the previous click left queued, so a second click in
        // a row is not swallowed.
        idle();
        activity.findViewById(id).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The image the drawee view loads, e.g. "files/avatar.png" of the back end. */
    private static boolean shows(View drawee, String file) {
        // baseUrl ends in api/, which is swapped for the file path, so a base ending /api/ with
        // "files/avatar.png" gives a URL ending /files/avatar.png; the match relies on the
        // controller's text listing uri= followed by a comma.
        String url = server.baseUrl().replace("api/", file);
        return String.valueOf(((DraweeView<?>) drawee).getController()).contains("uri=" + url + ",");
    }

    @Test
    public void accountInfoShowsAndHandsBackToHome() {
        logIn("secret1");
        UserInfoActivity screen = openInfo();
        String nickname = "用户" + phone.substring(7);
        String avatar = "files/avatar.png";
        assertEquals(nickname, text(screen, R.id.tv_info_name));
        // 修改 on the password row goes with an account that has a password; the account from
        // logIn(null) shows 设置 instead.
        assertEquals("修改", text(screen, R.id.tv_user_info_setting_text));
        assertTrue(shows(screen.findViewById(R.id.iv_info_avatar), avatar));

        click(screen, R.id.info_back);
        assertTrue(screen.isFinishing());
        // 1001 is the code Home gets; handing the result to Home with the original request intent
        // lets its drawer update from the nickName and avatarValue extras.
        assertEquals(1001, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(nickname, result.getStringExtra("nickName"));
        assertTrue(result.getStringExtra("avatarValue").endsWith("/" + avatar));
        shadowOf(home.get()).receiveResult(infoIntent, 1001, result);
        assertEquals(nickname, text(home.get(), R.id.tv_left_nickname));
        assertTrue(shows(home.get().findViewById(R.id.left_avatar), avatar));
    }

    @Test
    public void nicknameChangesAndEmptyIsRefused() {
        logIn("secret1");
        UserInfoActivity screen = openInfo();
        click(screen, R.id.relate_info_name);
        ChangeNameActivity change = follow(screen, ChangeNameActivity.class).get();
        EditText field = change.findViewById(R.id.edit_changeName);
        assertEquals("用户" + phone.substring(7), field.getText().toString());

        // An empty name is refused on the screen: the tip appears and the screen stays open.
        field.setText("");
        click(change, R.id.iv_change_save);
        assertEquals("请输入昵称", tip());
        assertFalse(change.isFinishing());

        field.setText("小明妈妈");
        // With the back end down, the save fails with the network toast and the screen stays open;
        // the same click after recovery succeeds.
        server.setDown(true);
        click(change, R.id.iv_change_save);
        waitForNetworkError();
        assertFalse(change.isFinishing());
        server.setDown(false);
        click(change, R.id.iv_change_save);
        waitFor(change::isFinishing);
        assertEquals("修改成功", tip());
        // The new name is checked on the server itself, not only on screen.
        assertEquals("小明妈妈", api().userInfo(token).toBlocking().single().getData().getNickname());
        backToInfo();
        // The info screen shows the new name only after restarting, so backToInfo comes before
        // this wait.
        waitFor(() -> "小明妈妈".equals(text(screen, R.id.tv_info_name)));
        click(screen, R.id.info_back);
        shadowOf(home.get()).receiveResult(infoIntent, 1001, shadowOf(screen).getResultIntent());
        assertEquals("小明妈妈", text(home.get(), R.id.tv_left_nickname));
    }

    @Test
    public void avatarIsPickedOrTakenCroppedUploadedAndShown() throws Exception {
        User user = logIn("secret1");
        UserInfoActivity screen = openInfo();
        // Without the screen's permissions the permission screen opens; a denial closes the screen.
        click(screen, R.id.iv_info_avatar);
        AvatarSettingActivity denied = follow(screen, AvatarSettingActivity.class).get();
        Intent ask = shadowOf(denied).getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), ask.getComponent().getClassName());
        PermissionsActivity permissions = Robolectric.buildActivity(PermissionsActivity.class, ask).setup().get();
        String[] asked = shadowOf(permissions).getLastRequestedPermission().requestedPermissions;
        while (shadowOf(permissions).getNextStartedActivity() != null) ; // the platform's prompt, earlier screens
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked);
        // Granting only one of the two counts as a denial: the result code that
        // PermissionsActivity sets, passed back to the avatar screen, makes it finish without
        // starting anything.
        permissions.onRequestPermissionsResult(0, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        shadowOf(denied).receiveResult(ask, shadowOf(permissions).getResultCode(), null);
        assertTrue(denied.isFinishing());
        assertNull(shadowOf(denied).getNextStartedActivity());

        // With both permissions granted to the application, the next avatar screen asks for
        // nothing, as the peek below checks.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backToInfo();
        click(screen, R.id.iv_info_tosetting);
        AvatarSettingActivity avatar = follow(screen, AvatarSettingActivity.class).get();
        assertNull(shadowOf(avatar).peekNextStartedActivity());
        assertTrue(shows(avatar.findViewById(R.id.avatar_view_pager), "files/avatar.png"));

        // Gallery: the picked image goes to the crop, whose bitmap is saved and uploaded.
        View pick = popupRow(avatar, R.id.rv_pick_photo);
        pick.performClick();
        Intent gallery = shadowOf(avatar).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // Any content URI works; the crop intent must carry the same one.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(avatar).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(avatar).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(picked, crop.getData());
        // The crop result is a 350 by 350 bitmap of one color, returned in the data extra.
        Bitmap cropped = Bitmap.createBitmap(350, 350, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(0xFF3366CC);
        shadowOf(avatar).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The upload is done once the shared User's avatar URL points at an uploaded PIC- file.
        waitFor(() -> user.getAvatar().contains("/files/PIC-"));
        // The part after the last slash is the key under the upload directory, which is
        // target/uploads unless elnoren.upload.dir is set.
        String key = user.getAvatar().substring(user.getAvatar().lastIndexOf('/') + 1);
        File stored = new File(System.getProperty("elnoren.upload.dir", "target/uploads"), key);
        assertTrue(stored.length() > 0);
        // The served bytes must match the stored file's length, so the URL serves what was stored.
        assertEquals(stored.length(), new URL(user.getAvatar()).openStream().readAllBytes().length);
        assertEquals(user.getAvatar(), api().userInfo(token).toBlocking().single().getData().getAvatar());
        assertTrue(shows(avatar.findViewById(R.id.avatar_view_pager), "files/" + key));
        assertFalse(progress.isShowing());

        // Camera: at target SDK 23 the platform hands the camera a media URI for the file; the photo
        // written there goes to the crop.
        Robolectric.setupContentProvider(MediaScanner.class, "media");
        popupRow(avatar, R.id.rv_take_photo).performClick();
        Intent camera = shadowOf(avatar).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertEquals(MediaScanner.URI, camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The test writes the photo to the recorded path itself and then returns RESULT_OK with no
        // data, as a camera would.
        try (FileOutputStream out = new FileOutputStream(MediaScanner.scanned)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(avatar).receiveResult(camera, Activity.RESULT_OK, null);
        crop = shadowOf(avatar).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(Uri.fromFile(new File(MediaScanner.scanned)), crop.getData());
        popupRow(avatar, R.id.rv_take_photo).performClick();
        // A cancelled camera result starts no crop.
        shadowOf(avatar).receiveResult(shadowOf(avatar).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(avatar).getNextStartedActivity());

        // A failed upload, a failed request and a refused update close the progress and say so.
        String shown = user.getAvatar();
        String dir = System.getProperty("elnoren.upload.dir", "target/uploads");
        // A path under a plain temp file cannot become a directory, so storing the upload fails;
        // the finally restores the directory for the later steps and tests.
        System.setProperty("elnoren.upload.dir", File.createTempFile("upload", null) + "/dir");
        try {
            uploadAgain(avatar, crop, cropped);
        } finally {
            System.setProperty("elnoren.upload.dir", dir);
        }
        waitForNetworkError();
        server.setDown(true);
        uploadAgain(avatar, crop, cropped);
        waitForNetworkError();
        server.setDown(false);
        // Logging out on the server invalidates the token, so the next update is refused with the
        // login-expired tip.
        api().userLogOut(token).toBlocking().single();
        uploadAgain(avatar, crop, cropped);
        assertEquals("登录已失效，请重新登录", tip());
        assertEquals(shown, user.getAvatar());
    }

    /** Hands the crop's bitmap back again and waits until the upload's progress closes. */
    private static void uploadAgain(Activity avatar, Intent crop, Bitmap cropped) {
        // Toasts are reset first, so the waitForNetworkError that follows sees only this upload's
        // message.
        ShadowToast.reset();
        shadowOf(avatar).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitFor(() -> !progress.isShowing());
    }

    /** The platform's media provider as far as the camera intent uses it: scanning a file gives its URI. */
    public static class MediaScanner extends ContentProvider {
        /**
         * The fixed URI that the camera intent's output extra must equal.
         */
        static final Uri URI = Uri.parse("content://media/external/images/media/8");
        /**
         * Static, because Robolectric creates the provider; the test reads the path back from the
         * class.
         */
        static String scanned;

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Whatever method is called, arg is taken as the file path and the fixed URI comes
            // back under EXTRA_STREAM.
            scanned = arg;
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, URI);
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Opens the photo popup from the settings icon and returns one of its rows. */
    private View popupRow(Activity avatar, int row) {
        // The settings icon opens the popup on every call; finding the take-photo row confirms it
        // is the photo popup before the requested row is returned.
        click(avatar, R.id.iv_avatar_setting);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertNotNull(popup.getContentView().findViewById(R.id.rv_take_photo));
        return popup.getContentView().findViewById(row);
    }

    @Test
    public void passwordIsSetThenChangedAndBadOnesAreRefused() {
        logIn(null);
        UserInfoActivity screen = openInfo();
        // A user registered without a password sees 设置, and the change screen hides the
        // old-password field and shows the set-password title.
        assertEquals("设置", text(screen, R.id.tv_user_info_setting_text));
        click(screen, R.id.relate_info_pwsetting);
        ChangePasswordActivity set = follow(screen, ChangePasswordActivity.class).get();
        assertEquals(View.GONE, set.findViewById(R.id.edit_change_oldpw).getVisibility());
        assertEquals("设置密码", String.valueOf(set.getSupportActionBar().getTitle()));
        // A mismatched pair is refused first; then a pair too short for the rule fails with both a
        // tip and a toast.
        submit(set, null, "abc123", "abc124");
        assertEquals("密码设置不一致", tip());
        submit(set, null, "abc", "abc");
        assertEquals("密码不符合规则", tip());
        assertEquals("密码不符合规则", ShadowToast.getTextOfLatestToast());
        assertFalse(set.isFinishing());
        submit(set, null, "abc123", "abc123");
        waitFor(set::isFinishing);
        assertEquals("设置成功", tip());
        // login returns the server's code, so the new password is checked on the back end.
        assertEquals(20000, login("abc123"));

        backToInfo();
        waitFor(() -> "修改".equals(text(screen, R.id.tv_user_info_setting_text)));
        click(screen, R.id.relate_info_pwsetting);
        ChangePasswordActivity change = follow(screen, ChangePasswordActivity.class).get();
        assertEquals(View.VISIBLE, change.findViewById(R.id.edit_change_oldpw).getVisibility());
        assertEquals("修改密码", String.valueOf(change.getSupportActionBar().getTitle()));
        // A wrong old password goes to the server, and its refusal comes back as a tip, so the
        // test waits for that tip.
        submit(change, "wrong99", "xyz789", "xyz789");
        waitFor(() -> "原密码错误".equals(tip()));
        assertFalse(change.isFinishing());
        submit(change, "abc123", "xyz789", "xyz789");
        waitFor(change::isFinishing);
        assertEquals("修改成功", tip());
        assertEquals(20000, login("xyz789"));
    }

    private void submit(Activity screen, String old, String password, String confirm) {
        // old is null for the set-password form, whose old-password field is hidden.
        if (old != null) {
            ((EditText) screen.findViewById(R.id.edit_change_oldpw)).setText(old);
        }
        ((EditText) screen.findViewById(R.id.edit_change_newpassword)).setText(password);
        ((EditText) screen.findViewById(R.id.edit_change_confirmPw)).setText(confirm);
        click(screen, R.id.bt_change_submit);
    }

    private int login(String password) {
        User user = new User();
        user.setAccount(phone);
        user.setPassword(password);
        return api().userLogin(user).toBlocking().single().getCode();
    }

    @Test
    public void logOutAfterConfirmingOpensHomeAsGuest() {
        User user = logIn("secret1");
        // The user is also stored, so logging out must clear the stored copy as well.
        App.get(app).getAppComponent().getSharedPrefHelper().setUser(user);
        UserInfoActivity screen = openInfo();
        click(screen, R.id.tv_user_info_out);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否确定退出帐号？", shadowOf(dialog).getMessage().toString());
        // Confirming logs out on the server too: afterwards userAccountInfo with the old token
        // answers 50010.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(screen::isFinishing);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertFalse(user.isLogin());
        assertNull(App.get(app).getAppComponent().getSharedPrefHelper().getUser());
        assertEquals(50010, api().userAccountInfo(token).toBlocking().single().getCode());

        // The screen started after logout is Home, showing a guest whose avatar leads to the enter
        // screen.
        HomeActivity guest = follow(screen, HomeActivity.class).get();
        idle();
        assertEquals("游客", text(guest, R.id.tv_left_nickname));
        assertEquals(View.VISIBLE, guest.findViewById(R.id.iv_login_regist).getVisibility());
        guest.findViewById(R.id.left_avatar).performClick();
        assertEquals(UserEnterActivity.class.getName(),
                shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void accountInfoAndLogOutSayTheNetworkFailed() {
        User user = logIn("secret1");
        UserInfoActivity screen = openInfo();
        server.setDown(true);
        // Stopping and restarting the info screen while the back end is down makes its reload fail
        // with the network toast.
        info.pause().stop();
        backToInfo();
        waitForNetworkError();
        click(screen, R.id.tv_user_info_out);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForNetworkError();
        // A failed logout keeps the screen open and the user logged in.
        assertFalse(screen.isFinishing());
        assertTrue(user.isLogin());
    }
}
