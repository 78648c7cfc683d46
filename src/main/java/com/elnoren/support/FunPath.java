/*
 * Holds the absolute paths of the camera wrapper's folders, which stay null until init runs.
 */
package com.elnoren.support;

import android.content.Context;

import java.io.File;

/** Folders of the camera wrapper, created under the app's files folder by FunSupport.init. */
public class FunPath {

    /** Saved photos (screenshots the user keeps). */
    public static String PATH_PHOTO;
    /** Fresh captures from the video view, before the user saves them. */
    public static String PATH_CAPTURE_TEMP;

    static void init(Context context) {
        // getFilesDir is the app's private internal storage, so no storage permission is involved.
        File root = context.getFilesDir();
        PATH_PHOTO = mkdirs(new File(root, "photo"));
        PATH_CAPTURE_TEMP = mkdirs(new File(root, "capture_temp"));
    }

    private static String mkdirs(File dir) {
        // mkdirs returns false when the folder already exists, and the result is not checked, so
        // repeated init calls just return the same path.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
