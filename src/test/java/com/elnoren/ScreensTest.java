/*
 * Opens every activity the manifest declares and checks that each one shows its main view.
 * describeScreens fills a map from class name to the view id to find and the extras its callers
 * send. The first test compares that map with the package's activity list, so a declared screen
 * without a description fails. Each screen is built with its extras and the main looper is idled
 * before the lookup. The second test drives the launcher through the welcome pager's last page to
 * Home, then builds the launcher again to see that it skips welcome.
 */
package com.elnoren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.elnoren.api.entity.Image;
import com.elnoren.api.entity.ProviderInfo;
import com.elnoren.common.base.BaseActivity;
import com.elnoren.common.widget.photodraweeview.ViewPagerActivity;
import com.elnoren.ui.activity.*;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every activity of the manifest opens with the extras its callers pass, and the
 * launcher walks to the welcome pages on a first run and to the home screen afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends BackendTest {

    /**
     * One screen's expectation: the view that shows it laid out, and an Intent used only to
     * collect extras that are copied into the real launch intent.
     */
    private static class Opening {
        final int viewId;
        final Intent extras = new Intent();

        Opening(int viewId) {
            this.viewId = viewId;
        }
    }

    /** Screens without a component: their injected fields stay empty. */
    private static final List<Class<?>> NOT_INJECTED = Arrays.asList(AgencyInfoActivity.class, AgreementActivity.class,
            ScreenshotActivity.class, UserEnterActivity.class, DetailsMapActivity.class, CourseIntroduceActivity.class,
            MainActivity.class);

    private final Map<String, Opening> openings = new HashMap<>();

    /**
     * Keyed by fully qualified class name, the form that ActivityInfo.name gives; describing a
     * class twice replaces its entry.
     */
    private Opening open(Class<? extends Activity> cls, int viewId) {
        Opening opening = new Opening(viewId);
        openings.put(cls.getName(), opening);
        return opening;
    }

    /** Main view and caller extras of every screen. */
    private void describeScreens(Activity host) {
        // Gson builds ProviderInfo and Image from JSON; in ProviderInfo, periods is a string that
        // holds an empty JSON array, not an array.
        Gson gson = new Gson();
        open(AboutActivity.class, R.id.tv_about_version);
        open(AgencyInfoActivity.class, R.id.flow_agency_type).extras.putExtra("ProviderInfo",
                gson.fromJson("{\"name\":\"A\",\"types\":[],\"extras\":[],\"images\":[],\"periods\":\"[]\"}", ProviderInfo.class));
        open(AgreementActivity.class, R.id.webview_agreement);
        // A static value, set before the loop opens AgreementActivity, which gets no extras of its
        // own.
        SettingActivity.AGEEMENT = "帮助";
        // The cast selects the String overload, so the extra is present with a null value.
        open(AvatarSettingActivity.class, R.id.avatar_view_pager).extras.putExtra("avatarUrl", (String) null);
        open(ChangeNameActivity.class, R.id.edit_changeName);
        open(ChangePasswordActivity.class, R.id.edit_change_newpassword).extras.putExtra("isPassword", 1);
        open(CourseIntroduceActivity.class, R.id.tv_course_introduce).extras.putExtra("courseIntroduce", "课程");
        // DetailsActivity gets a long pid, an int flag and an empty list, which goes in through
        // the Serializable overload.
        open(DetailsActivity.class, R.id.introduction_moreTextView).extras.putExtra("pid", 1L)
                .putExtra("isCamera", 1).putExtra("classifications", new ArrayList<>());
        open(DetailsMapActivity.class, R.id.details_map_view).extras.putExtra("location", "116.404,39.915")
                .putExtra("mCity", "北京市北京市东城区").putExtra("address", "北京市北京市东城区东长安街1号")
                .putExtra("details", "东长安街1号");
        open(FeedbackActivity.class, R.id.edit_feedback_content);
        open(ForgetPasswordActivity.class, R.id.edit_message_phone);
        open(HomeActivity.class, R.id.home_recycler_view);
        open(LiveActivity.class, R.id.live_vdieo).extras.putExtra("pid", 1L);
        open(LoginActivity.class, R.id.keyboardRelativeLayout);
        open(MainActivity.class, R.id.tv_main);
        open(MessageLoginActivity.class, R.id.edit_message_phone);
        open(NewPasswordActivity.class, R.id.setting_new_password).extras.putExtra("account", "13800138000")
                .putExtra("token", "t");
        open(PasswordSettingActivity.class, R.id.setting_new_password).extras.putExtra("account", "13800138000")
                .putExtra("token", "t");
        // The extras are the ones PermissionsActivity's own starter puts in.
        PermissionsActivity.startActivityForResult(host, 0, Manifest.permission.RECORD_AUDIO, Manifest.permission.CALL_PHONE);
        // getNextStartedActivity takes the intent that the starter recorded off the host's queue;
        // its extras are copied here, so nothing stays queued.
        open(PermissionsActivity.class, R.id.tv_permissions).extras.putExtras(shadowOf(host).getNextStartedActivity());
        open(RegistActivity.class, R.id.edit_regist_phone);
        open(ScreenshotActivity.class, R.id.iv_screenshot).extras.putExtra("path", "target/none.png");
        open(SearchActivity.class, R.id.edit_search);
        // An empty search string still has to open the result list.
        open(SearchResultActivity.class, R.id.search_result_recycler_view).extras.putExtra("searchStr", "");
        open(SettingActivity.class, R.id.relate_setting_feedback);
        open(StartActivity.class, R.id.tv_start_name);
        open(UserEnterActivity.class, R.id.btn_user_enter_login);
        open(UserInfoActivity.class, R.id.tv_info_name);
        open(WatchListActivity.class, R.id.watchlist_recycler_view);
        open(WatchRecorderActivity.class, R.id.watchRecord_recycler_view);
        open(WelcomeActivity.class, R.id.vp_welcome);
        ArrayList<Image> images = new ArrayList<>();
        images.add(gson.fromJson("{\"index\":\"0\",\"url\":\"http://127.0.0.1:1/files/a.png\"}", Image.class));
        open(ViewPagerActivity.class, R.id.vp_photo).extras.putExtra("images", (Serializable) images)
                .putExtra("position", 0);
    }

    @Test
    public void everyActivityOfTheManifestOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Any built activity can host the PermissionsActivity starter call inside describeScreens.
        describeScreens(Robolectric.buildActivity(UserEnterActivity.class).setup().get());
        ActivityInfo[] declared = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // Equal counts, together with a non-null lookup for every declared name below, mean each
        // screen is described and no description is left over.
        assertEquals(openings.size(), declared.length);
        for (ActivityInfo info : declared) {
            Opening opening = openings.get(info.name);
            assertNotNull("no opening for " + info.name, opening);
            Class<? extends Activity> cls = Class.forName(info.name).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(cls, new Intent(app, cls).putExtras(opening.extras)).setup();
            Activity activity = controller.get();
            // Runs what setup posted to the main looper before the view is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(info.name + " main view", activity.findViewById(opening.viewId));
            // Only screens outside NOT_INJECTED must have mUser filled.
            if (activity instanceof BaseActivity && !NOT_INJECTED.contains(cls)) {
                assertNotNull(info.name + " injected", ((BaseActivity) activity).mUser);
            }
            // Destroyed so that no screen stays registered with app-wide listeners (FunSupport).
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void launcherLeadsToWelcomeOnFirstRunAndHomeAfterwards() {
        // Nothing is stored on a fresh run, so the launcher's first start leads to the welcome
        // pages.
        assertEquals(WelcomeActivity.class.getName(), startedBy(Robolectric.buildActivity(StartActivity.class).setup().get()));

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The start button is on the last page, so the pager jumps there without animating.
        int last = welcome.mViewPager.getAdapter().getCount() - 1;
        welcome.mViewPager.setCurrentItem(last, false);
        shadowOf(Looper.getMainLooper()).idle();
        visibleStartButton(welcome.mViewPager).performClick();
        assertEquals(HomeActivity.class.getName(), startedBy(welcome));
        // Welcome finishes after starting Home, and the launcher built next in the same test then
        // goes straight to Home.
        assertTrue(welcome.isFinishing());

        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), startedBy(start));
        assertTrue(start.isFinishing());
    }

    private static String startedBy(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * The pager's children are only the pages it keeps near the current one, and each has the
     * button; the page whose button is VISIBLE is taken.
     */
    private static View visibleStartButton(ViewGroup pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.btn_welcome_start);
            if (button.getVisibility() == View.VISIBLE) {
                return button;
            }
        }
        throw new AssertionError("no page shows the start button");
    }
}
