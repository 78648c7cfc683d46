/*
 * Writes a 4096-byte file into an images folder under the app's cache directory and checks that
 * the total cache size is no longer reported as 0KB. It then clears all caches and expects the
 * cache directory to be empty and the size to be back at 0KB.
 */
package com.elnoren.common.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // these helpers need nothing from App
public class DataCleanManagerTest {

    @Test
    public void clearAllCacheEmptiesTheCacheFolders() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getCacheDir(), "images");
        dir.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(dir, "a.jpg"));
        out.write(new byte[4096]);
        out.close();
        assertNotEquals("0KB", DataCleanManager.getTotalCacheSize(context));

        DataCleanManager.clearAllCache(context);

        // The cache directory itself must still exist with nothing in it; listFiles would give
        // null if it were gone.
        assertEquals(0, context.getCacheDir().listFiles().length);
        assertEquals("0KB", DataCleanManager.getTotalCacheSize(context));
    }
}
