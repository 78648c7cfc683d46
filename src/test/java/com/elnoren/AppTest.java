/*
 * Checks the App that Robolectric builds from the manifest. Its Dagger component must hand out the
 * application itself as context, the API service, the toast helper, the loading dialog and one
 * shared User that starts logged out. A second test stores a user through the shared-preferences
 * helper, runs onCreate again and expects the rebuilt graph to load that account and token back. A
 * third shows a LoadingDialog on a bare activity and reads its message view.
 */
package com.elnoren;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.elnoren.api.entity.User;
import com.elnoren.common.widget.LoadingDialog;
import com.elnoren.di.component.AppComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void appStartsFromTheManifestWithItsWholeGraph() {
        App app = (App) RuntimeEnvironment.getApplication();
        AppComponent component = app.getAppComponent();
        assertSame(app, component.getContext());
        assertNotNull(component.getApiService());
        assertNotNull(component.getToastUtil());
        assertNotNull(component.getLoadingDialog());
        // Getting the same object twice shows that the graph holds one User instead of making one
        // per request.
        assertSame(component.getUser(), component.getUser());
        assertFalse(component.getUser().isLogin());
    }

    @Test
    public void storedUserComesBackAfterARestart() {
        App app = (App) RuntimeEnvironment.getApplication();
        User user = app.getAppComponent().getUser();
        user.setAccount("13800138000");
        user.setToken("token-1");
        app.getAppComponent().getSharedPrefHelper().setUser(user);

        // After this call the component is read again, so the User it returns has to come from
        // what setUser stored.
        app.onCreate();

        User restored = app.getAppComponent().getUser();
        assertEquals("13800138000", restored.getAccount());
        assertEquals("token-1", restored.getToken());
    }

    @Test
    public void loadingDialogShowsItsMessage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new LoadingDialog().show(activity, true, "保存成功");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("保存成功", ((TextView) dialog.findViewById(R.id.dialog_loading_msg)).getText().toString());
    }
}
