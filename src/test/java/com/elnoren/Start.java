/*
 * Boots the app from StartActivity and follows at most five screens, building each next activity
 * from the intent the previous one started. For each screen it idles the main looper, sleeps half
 * a second so replies from the back end can arrive, idles again and prints the shown texts of the
 * window tree. On a welcome screen it jumps to the last page and clicks every start button that is
 * shown. The walk stops when a screen starts nothing.
 */
package com.elnoren;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnoren.ui.activity.StartActivity;
import com.elnoren.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): starts the back-end replacement, boots the app under
 * Robolectric from its launcher and walks to the home screen (through the welcome pages on a
 * first run), printing the visible texts of each screen it passes.
 */
@RunWith(RobolectricTestRunner.class)
public class Start extends BackendTest {

    @Test
    public void start() throws Exception {
        // A location property given on the command line wins; otherwise a fixed one is set.
        if (System.getProperty("elnoren.location") == null) {
            System.setProperty("elnoren.location", "113.934,22.540,广东省,深圳市,南山区");
        }
        System.out.println("Back end: " + server.baseUrl());
        Activity screen = Robolectric.buildActivity(StartActivity.class).setup().get();
        for (int step = 0; step < 5 && screen != null; step++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + screen.getClass().getSimpleName());
            printTexts(screen.getWindow().getDecorView());
            if (screen instanceof WelcomeActivity) {
                ViewPager pager = ((WelcomeActivity) screen).mViewPager;
                pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
                shadowOf(Looper.getMainLooper()).idle();
                for (int i = 0; i < pager.getChildCount(); i++) {
                    View button = pager.getChildAt(i).findViewById(R.id.btn_welcome_start);
                    // isShown is false when the button or any parent is not visible, so pages that
                    // hide the button are skipped.
                    if (button.isShown()) button.performClick();
                }
            }
            Intent next = shadowOf(screen).getNextStartedActivity();
            screen = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void printTexts(View view) {
        // A hidden view is cut off together with everything under it.
        if (!view.isShown()) return;
        // Empty texts are skipped, so blank labels print nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
