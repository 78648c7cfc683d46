/*
 * Compresses a bitmap at JPEG quality 100 into a file of the given name in the app's private files
 * directory, replacing any file already there, and returns its path. The stream is closed in
 * finally whether writing succeeds or fails.
 */
package com.elnoren.common.Utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves bitmaps into the app's private files folder.
 */
public class FileUtil {
    /**
     * Writes the bitmap as a JPEG named fileName and returns the file's absolute path, or null
     * when it cannot be written.
     */
    public static String saveFile(Context context, String fileName, Bitmap bitmap) {
        File file = new File(context.getFilesDir(), fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // JPEG keeps no alpha channel, so transparent pixels are not preserved in the file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            // Callers must treat null as a failed save.
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
