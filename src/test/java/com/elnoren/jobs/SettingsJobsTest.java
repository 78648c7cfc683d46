/*
 * Walks the settings screen under Robolectric, starting from Home's navigation drawer and
 * following each row to the screen, dialog, popup or intent it produces. Every test begins with
 * openSettings. follow() takes the intent the previous screen started, checks its class and builds
 * the next activity from it, so chains such as Settings, About, Agreement are walked as a user
 * would tap them. click() idles the main looper before and after each tap so posted work settles.
 * The feedback and cache tests also check effects beyond the UI: the backend's stored feedback and
 * the cache directory.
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
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.elnoren.BackendTest;
import com.elnoren.R;
import com.elnoren.ui.activity.AboutActivity;
import com.elnoren.ui.activity.AgreementActivity;
import com.elnoren.ui.activity.FeedbackActivity;
import com.elnoren.ui.activity.HomeActivity;
import com.elnoren.ui.activity.SettingActivity;
import com.elnoren.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

/**
 * The settings screen, from Home's drawer: customer service, feedback, clearing the cache, sharing
 * the app, help, the agreement and About.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest extends BackendTest {

    /** Home, drawer item "settings", and the settings screen it starts. */
    private static SettingActivity openSettings() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavigationView nav = (NavigationView) home.findViewById(R.id.navigation_view);
        // Fires the drawer item's menu handler as a tap would. That handler must start
        // SettingActivity, which follow() asserts.
        nav.getMenu().performIdentifierAction(R.id.relate_left_setting, 0);
        return follow(home, SettingActivity.class);
    }

    /** Opens the screen the activity started last, with the same intent. */
    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // Consumes the activity's started intent, so the same intent is not returned twice. If
        // nothing was started, getComponent below throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void click(Activity activity, int id) {
        // Idling before the click runs work still pending from setup, and idling after runs what
        // the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog confirmLatestDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Presses OK on whichever alert dialog was shown last, then idles so the listener's work
        // finishes before the caller asserts.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void contactRowCallsTheServiceNumber() {
        SettingActivity settings = openSettings();
        click(settings, R.id.relative_setting_contact);
        // The dialog shows the number with dashes, while the call intent's tel: URI carries the
        // digits only.
        assertEquals("0000--55501234", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirmLatestDialog();
        Intent call = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:000055501234"), call.getData());
    }

    @Test
    public void guestFeedbackReachesTheServerThanksAndCloses() {
        SettingActivity settings = openSettings();
        click(settings, R.id.relate_setting_feedback);
        FeedbackActivity feedback = follow(settings, FeedbackActivity.class);
        // nanoTime makes the text unique, so the server entry matched below is the one this run
        // sent.
        String text = "反馈 " + System.nanoTime();
        ((TextView) feedback.findViewById(R.id.edit_feedback_content)).setText(text);
        click(feedback, R.id.btn_feedback_send);
        waitFor(feedback::isFinishing);
        boolean thanked = false;
        // Every dialog shown is searched, not just the latest, so the check does not depend on
        // which dialog came last.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView msg = (TextView) dialog.findViewById(R.id.dialog_loading_msg);
            thanked |= msg != null && "感谢支持我们-托儿家".equals(msg.getText().toString());
        }
        assertTrue(thanked);
        String[] held = null;
        // Entries are matched on index 1, the text, and the last match is kept. Index 0 must be
        // null because no user is logged in in this test.
        for (String[] entry : server.feedback()) {
            if (text.equals(entry[1])) held = entry;
        }
        assertNotNull(held);
        assertNull(held[0]);
    }

    @Test
    public void cacheRowShowsTheSizeAndConfirmingEmptiesTheCache() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        File dir = new File(cache, "img");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "a.bin"))) {
            // Exactly 3 × 1024 bytes, which the row labels 3KB; after clearing it reads 0KB.
            out.write(new byte[3 * 1024]);
        }
        SettingActivity settings = openSettings();
        TextView label = (TextView) settings.findViewById(R.id.tv_setting_cache);
        assertEquals("3KB", label.getText().toString());
        click(settings, R.id.relate_setting_wipe_cache);
        confirmLatestDialog();
        assertEquals("0KB", label.getText().toString());
        // The img subdirectory itself goes too, not only its file, so the cache directory ends
        // with no entries at all.
        assertEquals(0, cache.listFiles().length);
    }

    @Test
    public void sharePanelHandsTheAppToEachPlatform() {
        SettingActivity settings = openSettings();
        int[] icons = {R.id.iv_share_weixin, R.id.iv_share_weixinFirend, R.id.iv_share_weibo, R.id.iv_share_qq};
        String[] names = {Wechat.NAME, WechatMoments.NAME, SinaWeibo.NAME, QQ.NAME};
        for (int i = 0; i < icons.length; i++) {
            // The panel is opened again for each platform because tapping an icon dismisses it.
            click(settings, R.id.tv_setting_share);
            PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(panel.isShowing());
            panel.getContentView().findViewById(icons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(panel.isShowing());
            HashMap<String, Object> shared = OnekeyShare.lastShare(names[i]);
            // only Weibo's text carries the link
            String link = names[i].equals(SinaWeibo.NAME) ? " http://mob.com" : "";
            assertEquals(settings.getString(R.string.shark_content) + link, shared.get("text"));
            // The image and link are the same for all four platforms; only the text differs.
            assertEquals("http://cdn.example/logo512.png", shared.get("imageUrl"));
            assertEquals("http://m.shop.example", shared.get("url"));
        }
    }

    @Test
    public void helpAndAgreementOpenTheirPages() {
        SettingActivity settings = openSettings();
        click(settings, R.id.tv_setting_help);
        assertPage(follow(settings, AgreementActivity.class), "帮助", "http://www.kidcare.example/help.html");

        click(settings, R.id.tv_setting_about);
        AboutActivity about = follow(settings, AboutActivity.class);
        click(about, R.id.tv_about_agreement);
        assertPage(follow(about, AgreementActivity.class), "托儿家协议", "http://www.kidcare.example/agreement.html");
    }

    private static void assertPage(AgreementActivity page, String title, String url) {
        // Checks the page's title-bar text and the URL its WebView loaded last, which is how help
        // and the agreement share one activity.
        assertEquals(title, ((TextView) page.findViewById(R.id.tv_center_middle)).getText().toString());
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webview_agreement)).getLastLoadedUrl());
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheIntroPages() {
        SettingActivity settings = openSettings();
        click(settings, R.id.tv_setting_about);
        AboutActivity about = follow(settings, AboutActivity.class);
        assertEquals("v1.0", ((TextView) about.findViewById(R.id.tv_about_version)).getText().toString());
        click(about, R.id.tv_about_welcome);
        WelcomeActivity welcome = follow(about, WelcomeActivity.class);
        // The intro pager opened from About has three pages.
        assertEquals(3, ((ViewPager) welcome.findViewById(R.id.vp_welcome)).getAdapter().getCount());
    }
}
