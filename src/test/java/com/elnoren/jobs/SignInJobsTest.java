/*
 * Drives the sign-in screens end to end under Robolectric. Each test types into fields and clicks
 * by view id, then follows each started intent to the next screen, building it from that same
 * intent. Along the way it checks tips, error rows and the screen's logged-in user. All helpers
 * share the main looper. click idles it before clicking, and the waitFor helpers poll until a
 * reply from the back end has shown a tip or started a screen. Tips are read from the latest
 * dialog's message view, and spinners from the shown ProgressDialogs.
 */
package com.elnoren.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elnoren.BackendTest;
import com.elnoren.R;
import com.elnoren.api.entity.User;
import com.elnoren.common.base.BaseActivity;
import com.elnoren.ui.activity.ChangePasswordActivity;
import com.elnoren.ui.activity.ForgetPasswordActivity;
import com.elnoren.ui.activity.HomeActivity;
import com.elnoren.ui.activity.LoginActivity;
import com.elnoren.ui.activity.MessageLoginActivity;
import com.elnoren.ui.activity.NewPasswordActivity;
import com.elnoren.ui.activity.PasswordSettingActivity;
import com.elnoren.ui.activity.RegistActivity;
import com.elnoren.ui.activity.UserEnterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Log in with a password or an SMS code, register, and reset a forgotten password, each
 * from the login entry against the back-end replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest extends BackendTest {

    /**
     * Lets the tips close themselves (a thread dismisses each after a second) and ButterKnife's
     * click debounce re-enable itself, both through the main looper, before the next test resets it.
     */
    @After
    public void settle() throws InterruptedException {
        // The sleep runs 100 ms past the one-second dismissal delay, so the dismissal has been
        // posted to the looper before the idle below runs it.
        Thread.sleep(1100);
        ShadowLooper.idleMainLooper();
    }

    // ---- helpers ----

    /** Opens the screen that a click on viewId of from starts, with the same intent. */
    private static <T extends Activity> T follow(Activity from, int viewId, Class<T> expected) {
        click(from, viewId);
        // next asserts that a start already happened, so follow suits only clicks that start a
        // screen at once. Starts that wait for a reply need waitForStart first, as the tests do.
        return next(from, expected);
    }

    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent from the queue, so each start can be followed
        // only once. Later null checks rely on this: a start already followed is no longer seen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so the returned screen is laid
        // out and takes clicks. Passing the intent hands the new screen the extras the old one put
        // there.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Clicks, with a looper idle before it for ButterKnife's debounce. */
    private static void click(Activity activity, int viewId) {
        ShadowLooper.idleMainLooper();
        activity.findViewById(viewId).performClick();
    }

    /**
     * setText runs the field's text watchers as typing would. The clear-icon checks rely on this.
     */
    private static void type(Activity activity, int viewId, String text) {
        ((EditText) activity.findViewById(viewId)).setText(text);
    }

    private static String text(Activity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    /** The message of the latest tip (LoadingDialog), or null when the latest dialog is no tip. */
    private static String tip() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A latest dialog without the dialog_loading_msg view gives null here rather than failing,
        // so tip() can be polled whatever dialog is on top.
        TextView msg = dialog == null ? null : (TextView) dialog.findViewById(R.id.dialog_loading_msg);
        return msg == null ? null : msg.getText().toString();
    }

    /** Waits until the latest dialog is a tip with this message. */
    private static void waitForTip(String message) {
        // equals stays false while tip() is null, so this can start waiting before any dialog has
        // opened.
        waitFor(() -> message.equals(tip()));
    }

    private static void waitForStart(Activity from) {
        // peek leaves the intent queued, so the next() that follows can still take it.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
    }

    /** Whether a loading spinner (BaseActivity.showLoading) still covers the screen. */
    private static boolean spinning() {
        // The shown-dialogs list can include dialogs already dismissed, which is why each one's
        // isShowing is checked.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) return true;
        }
        return false;
    }

    private static UserEnterActivity userEnter() {
        return Robolectric.buildActivity(UserEnterActivity.class).setup().get();
    }

    /** Logs in with phone and password on the login screen, from the login entry. */
    private static LoginActivity login(String phone, String password) {
        // Each call builds a fresh entry screen, so a test can log in again after other screens,
        // as the reset test does.
        LoginActivity login = follow(userEnter(), R.id.btn_user_enter_login, LoginActivity.class);
        type(login, R.id.user_edit, phone);
        type(login, R.id.passEdit, password);
        // Nothing waits here: each caller waits for the tip or the start that the request leads
        // to.
        click(login, R.id.loginBt);
        return login;
    }

    private static void assertLoggedIn(BaseActivity activity, String phone) {
        assertTrue(activity.mUser.isLogin());
        assertEquals(phone, activity.mUser.getPhone());
        assertNotNull(activity.mUser.getToken());
    }

    // ---- log in with phone and password ----

    @Test
    public void loginWithPasswordOpensHomeShowingTheUser() {
        String phone = newPhone();
        register(phone, "abc12345");
        LoginActivity login = login(phone, "abc12345");
        // Home is started only after the login reply, so the wait comes before the user is checked
        // and before next().
        waitForStart(login);
        assertLoggedIn(login, phone);
        HomeActivity home = next(login, HomeActivity.class);
        // The expected nickname is a prefix plus the phone from index 7. For 13800138000 that is
        // the tail 8000. It is polled because it is set after home opens.
        waitFor(() -> text(home, R.id.tv_left_nickname).equals("用户" + phone.substring(7)));
        // The login/register entry on home must be hidden once the user is logged in.
        assertEquals(View.GONE, home.findViewById(R.id.iv_login_regist).getVisibility());
    }

    @Test
    public void loginRefusesABadPhoneAndShowsAWrongPassword() {
        String phone = newPhone();
        register(phone, "abc12345");
        // A four-digit phone is refused on the screen itself: the error row shows at once and
        // nothing starts.
        LoginActivity login = login("1234", "abc12345");
        assertEquals(View.VISIBLE, login.findViewById(R.id.rv_phone_error).getVisibility());
        assertNull(shadowOf(login).getNextStartedActivity());

        // With the phone fixed, the wrong password reaches the back end. Its reply shows the tip
        // and swaps the phone error row for the password one.
        type(login, R.id.user_edit, phone);
        type(login, R.id.passEdit, "wrong1");
        click(login, R.id.loginBt);
        waitForTip("密码错误");
        assertEquals(View.VISIBLE, login.findViewById(R.id.rv_password_error).getVisibility());
        assertEquals(View.INVISIBLE, login.findViewById(R.id.rv_phone_error).getVisibility());
        assertFalse(login.mUser.isLogin());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loginClearIconsFollowTheKeyboardAndTheText() {
        LoginActivity login = follow(userEnter(), R.id.btn_user_enter_login, LoginActivity.class);
        // The root is laid out at half height to act as the soft keyboard taking space. A clear
        // icon shows only while the keyboard is up and its field has text.
        View root = login.findViewById(R.id.keyboardRelativeLayout);
        View userQuit = login.findViewById(R.id.iv_useredit_quit);
        View passQuit = login.findViewById(R.id.iv_passedit_quit);
        type(login, R.id.user_edit, "138");
        int w = root.getWidth(), h = root.getHeight();
        // After setup the root has a real size. This guards the halving below from a zero layout.
        assertTrue(w > 0 && h > 0);
        root.layout(0, 0, w, h / 2); // keyboard up
        assertEquals(View.VISIBLE, userQuit.getVisibility());
        // The password icon stays hidden because its field is still empty.
        assertEquals(View.GONE, passQuit.getVisibility());
        type(login, R.id.passEdit, "x");
        assertEquals(View.VISIBLE, passQuit.getVisibility());
        // The clear icon empties the phone field, and the empty text then hides that icon.
        click(login, R.id.iv_useredit_quit);
        assertEquals("", text(login, R.id.user_edit));
        assertEquals(View.GONE, userQuit.getVisibility());
        root.layout(0, 0, w, h); // keyboard down
        // With the keyboard down, the icon hides even though the password field still holds text.
        assertEquals(View.GONE, passQuit.getVisibility());
    }

    // ---- log in with an SMS code ----

    @Test
    public void smsLoginWithCountdownOpensHome() {
        String phone = newPhone();
        register(phone, "abc12345");
        LoginActivity login = follow(userEnter(), R.id.btn_user_enter_login, LoginActivity.class);
        MessageLoginActivity sms = follow(login, R.id.tv_messagelogin, MessageLoginActivity.class);
        type(sms, R.id.edit_message_phone, phone);
        click(sms, R.id.bt_message_code);
        waitForTip("验证码已发送，请注意查收");
        // Both 60 and 59 are accepted because the countdown may tick once before the text is read.
        assertTrue(text(sms, R.id.bt_message_code).matches("重新发送\\((60|59)\\)"));
        assertFalse(sms.findViewById(R.id.bt_message_code).isClickable());
        // Advancing the looper clock 61 s runs the whole 60-second countdown. The button then
        // shows no count and takes clicks again.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals("重新发送", text(sms, R.id.bt_message_code));
        assertTrue(sms.findViewById(R.id.bt_message_code).isClickable());

        // lastSmsCode gives the code the server sent to this phone, as the user would read it from
        // the SMS.
        type(sms, R.id.edit_message_code, server.lastSmsCode(phone));
        click(sms, R.id.bt_message_regist);
        waitForStart(sms);
        assertLoggedIn(sms, phone);
        next(sms, HomeActivity.class);
    }

    @Test
    public void smsLoginRefusesABadPhoneAndAnEmptyCode() {
        String phone = newPhone();
        register(phone, "abc12345");
        // Built directly, without the entry screen, because only this screen's own checks are
        // tested.
        MessageLoginActivity sms = Robolectric.buildActivity(MessageLoginActivity.class).setup().get();
        // This number has 11 digits but starts with 2, so the phone check covers more than length.
        type(sms, R.id.edit_message_phone, "23800138000");
        click(sms, R.id.bt_message_code);
        // The tip is read without waiting because these refusals show before any request.
        assertEquals("请输入正确的手机号", tip());
        click(sms, R.id.bt_message_regist);
        assertEquals("请输入正确的手机号", tip());
        type(sms, R.id.edit_message_phone, phone);
        click(sms, R.id.bt_message_regist);
        // With a valid phone, the empty code is refused next, so the phone is checked before the
        // code.
        assertEquals("请输验证码", tip());
        type(sms, R.id.edit_message_code, "000000");
        click(sms, R.id.bt_message_regist);
        // A well-formed code that was never sent goes to the back end and is refused there.
        waitForTip("验证码错误或已过期");
        assertFalse(sms.mUser.isLogin());
    }

    // ---- register ----

    @Test
    public void registerSetsAPasswordAndOpensHome() {
        String phone = newPhone();
        PasswordSettingActivity setting = registerUpToPassword(phone);
        type(setting, R.id.setting_new_password, "pass1234");
        type(setting, R.id.setting_confirm_password, "pass1234");
        click(setting, R.id.bt_setting_finish);
        waitForTip("注册成功");
        waitForStart(setting);
        assertLoggedIn(setting, phone);
        next(setting, HomeActivity.class);
        User user = new User();
        user.setAccount(phone);
        user.setPassword("pass1234");
        // Logging in through the API with the new password proves the password set on the screen
        // reached the back end.
        assertEquals(20000, api().userLogin(user).toBlocking().single().getCode());
    }

    @Test
    public void registerSkipsThePasswordAfterConfirming() {
        String phone = newPhone();
        PasswordSettingActivity setting = registerUpToPassword(phone);
        // The toolbar's right action skips setting a password, but it asks first.
        click(setting, R.id.tv_toolbar_right);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否确定跳过设置密码？下次登录时只可以通过短信登录。", shadowOf(dialog).getMessage().toString());
        // Only after the positive button does the screen log in and open home.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForStart(setting);
        assertLoggedIn(setting, phone);
        next(setting, HomeActivity.class);
    }

    /**
     * Shared by both registration tests. It walks the entry, the code request and the code check,
     * and returns the password screen that the checked code opens.
     */
    private static PasswordSettingActivity registerUpToPassword(String phone) {
        RegistActivity regist = follow(userEnter(), R.id.btn_user_enter_regist, RegistActivity.class);
        type(regist, R.id.edit_regist_phone, phone);
        click(regist, R.id.bt_regist_code);
        waitForTip("验证码已发送，请注意查收");
        assertEquals(View.VISIBLE, regist.findViewById(R.id.tv_time).getVisibility());
        // After the code is sent, the countdown view shows and the send button stops taking
        // clicks.
        assertFalse(regist.findViewById(R.id.bt_regist_code).isClickable());
        type(regist, R.id.edit_verification_code, server.lastSmsCode(phone));
        click(regist, R.id.bt_regist);
        waitForStart(regist);
        return next(regist, PasswordSettingActivity.class);
    }

    @Test
    public void registerRefusals() {
        RegistActivity regist = follow(userEnter(), R.id.btn_user_enter_regist, RegistActivity.class);
        // A ten-digit phone shows the error row when the code is requested, and the register
        // button refuses it with a tip.
        type(regist, R.id.edit_regist_phone, "1380013800");
        click(regist, R.id.bt_regist_code);
        assertEquals(View.VISIBLE, regist.findViewById(R.id.rv_phone_error_regist).getVisibility());
        click(regist, R.id.bt_regist);
        assertEquals("请输入正确的手机号码", tip());
        String phone = newPhone();
        type(regist, R.id.edit_regist_phone, phone);
        click(regist, R.id.bt_regist);
        // With the phone fixed but no code typed, the code is asked for before any request.
        assertEquals("请输入短信验证码", tip());
        click(regist, R.id.bt_regist_code);
        waitForTip("验证码已发送，请注意查收");
        type(regist, R.id.edit_verification_code, "x");
        click(regist, R.id.bt_regist);
        waitForTip("验证码错误或已过期");
        // The spinner shown for the request must be gone after the refusal.
        assertFalse(spinning());
        assertNull(shadowOf(regist).getNextStartedActivity());

        // The agreement shows in place and Back returns to the form.
        click(regist, R.id.tuoerjia_agreement);
        assertEquals(View.VISIBLE, regist.findViewById(R.id.webview_tuoerjia_agreement).getVisibility());
        assertEquals(View.GONE, regist.findViewById(R.id.bt_regist).getVisibility());
        // Back is sent as a key event, so the screen's own key handling decides. Here it hides the
        // agreement instead of finishing.
        regist.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, regist.findViewById(R.id.webview_tuoerjia_agreement).getVisibility());
        assertEquals(View.VISIBLE, regist.findViewById(R.id.bt_regist).getVisibility());
        assertFalse(regist.isFinishing());

        // Opened directly. checkPasswordRule never lets a start happen, so the token extra is
        // never used.
        PasswordSettingActivity setting = Robolectric.buildActivity(PasswordSettingActivity.class,
                new Intent().putExtra("account", phone).putExtra("token", "t")).setup().get();
        checkPasswordRule(setting);
    }

    /** Passwords that differ or break the rule are refused before any request. */
    private static void checkPasswordRule(Activity screen) {
        // pass1234 is accepted elsewhere, so only the mismatch can cause the refusal here.
        type(screen, R.id.setting_new_password, "pass1234");
        type(screen, R.id.setting_confirm_password, "pass12345");
        click(screen, R.id.bt_setting_finish);
        assertEquals("密码设置不一致", tip());
        // The two passwords match but are only two characters long, so the rule refuses them.
        type(screen, R.id.setting_new_password, "p1");
        type(screen, R.id.setting_confirm_password, "p1");
        click(screen, R.id.bt_setting_finish);
        assertEquals("密码不符合规则", tip());
        // Idling first lets any posted start happen, so the null check below means something.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    // ---- forgotten password ----

    @Test
    public void forgottenPasswordIsResetAndLogsIn() {
        String phone = newPhone();
        register(phone, "old12345");
        LoginActivity login = follow(userEnter(), R.id.btn_user_enter_login, LoginActivity.class);
        ForgetPasswordActivity forget = follow(login, R.id.forget_password, ForgetPasswordActivity.class);
        type(forget, R.id.edit_message_phone, phone);
        click(forget, R.id.bt_message_code);
        waitForTip("验证码已发送，请注意查收");
        assertEquals(View.VISIBLE, forget.findViewById(R.id.tv_code_time).getVisibility());
        type(forget, R.id.edit_message_code, server.lastSmsCode(phone));
        click(forget, R.id.bt_message_regist);
        waitForStart(forget);
        NewPasswordActivity newPassword = next(forget, NewPasswordActivity.class);
        // The rule is checked on the real reset screen as well. Its refusals queue no start, so
        // the next() below still finds the right one.
        checkPasswordRule(newPassword);
        type(newPassword, R.id.setting_new_password, "new12345");
        type(newPassword, R.id.setting_confirm_password, "new12345");
        click(newPassword, R.id.bt_setting_finish);
        waitForTip("密码重置成功，请重新登录");
        waitForStart(newPassword);
        // After a reset the flow returns to the entry screen, not home. The user must then log in
        // with the new password.
        next(newPassword, UserEnterActivity.class);

        LoginActivity again = login(phone, "new12345");
        waitForStart(again);
        assertLoggedIn(again, phone);
    }

    @Test
    public void forgottenPasswordRefusals() {
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        // A three-digit phone is refused before any request.
        type(forget, R.id.edit_message_phone, "138");
        click(forget, R.id.bt_message_code);
        assertEquals("请输入正确的手机号", tip());
        String phone = newPhone();
        register(phone, "old12345");
        type(forget, R.id.edit_message_phone, phone);
        // The phone is valid now, so the empty code is what gets refused.
        click(forget, R.id.bt_message_regist);
        assertEquals("请输验证码", tip());
        type(forget, R.id.edit_message_code, "1");
        click(forget, R.id.bt_message_regist);
        waitForTip("验证码错误或已过期");
        assertNull(shadowOf(forget).getNextStartedActivity());

        NewPasswordActivity newPassword = Robolectric.buildActivity(NewPasswordActivity.class,
                new Intent().putExtra("account", phone).putExtra("token", "t")).setup().get();
        // While no password is set, Back is held with a tip and the screen does not finish.
        newPassword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("请设置密码", tip());
        assertFalse(newPassword.isFinishing());
    }

    // ---- every request of these screens, with the back end failing ----

    @Test
    public void aFailingBackEndIsReportedAndTakesDownTheSpinner() {
        String phone = newPhone();
        // Every request now fails. Phones, codes and passwords below are well-formed, so only the
        // network error path runs.
        server.setDown(true);
        login(phone, "abc12345");
        expectNetworkError();

        // The SMS-login and reset screens share these view ids, so one loop drives both.
        for (Activity screen : new Activity[] {
                Robolectric.buildActivity(MessageLoginActivity.class).setup().get(),
                Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get()}) {
            type(screen, R.id.edit_message_phone, phone);
            click(screen, R.id.bt_message_code);
            expectNetworkError();
            // The code request failed, so a code is typed by hand. It only has to pass the
            // screen's own checks to send a request.
            type(screen, R.id.edit_message_code, "123456");
            click(screen, R.id.bt_message_regist);
            expectNetworkError();
        }

        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        type(regist, R.id.edit_regist_phone, phone);
        click(regist, R.id.bt_regist_code);
        expectNetworkError();
        type(regist, R.id.edit_verification_code, "123456");
        click(regist, R.id.bt_regist);
        expectNetworkError();

        Intent ticket = new Intent().putExtra("account", phone).putExtra("token", "t");
        for (Activity screen : new Activity[] {
                Robolectric.buildActivity(NewPasswordActivity.class, ticket).setup().get(),
                Robolectric.buildActivity(PasswordSettingActivity.class, ticket).setup().get()}) {
            type(screen, R.id.setting_new_password, "pass1234");
            type(screen, R.id.setting_confirm_password, "pass1234");
            click(screen, R.id.bt_setting_finish);
            expectNetworkError();
        }
        // isPassword 0 and 1 open the change screen in each mode that the intent selects, and each
        // must report the failure.
        for (int isPassword = 0; isPassword <= 1; isPassword++) {
            ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class,
                    new Intent().putExtra("isPassword", isPassword)).setup().get();
            type(change, R.id.edit_change_oldpw, "old12345");
            type(change, R.id.edit_change_newpassword, "pass1234");
            type(change, R.id.edit_change_confirmPw, "pass1234");
            click(change, R.id.bt_change_submit);
            expectNetworkError();
        }
    }

    /** Waits for the network error message, with no spinner left up. */
    private static void expectNetworkError() {
        waitForNetworkError();
        // The spinner must also be gone, so an error that leaves the screen covered still fails
        // the test.
        assertFalse(spinning());
    }
}
