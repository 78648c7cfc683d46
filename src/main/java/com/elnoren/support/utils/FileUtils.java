/*
 * Copies a file byte for byte, creates the target's folders first, and reports success as a
 * boolean instead of throwing.
 */
package com.elnoren.support.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /** Copies the file at srcPath to dstPath, making the target folder; false when it fails. */
    public static boolean copyFile(String srcPath, String dstPath) {
        File dst = new File(dstPath);
        File parent = dst.getParentFile();
        // A bare file name has no parent, so it resolves against the current directory and no
        // folder is made.
        if (parent != null) {
            parent.mkdirs();
        }
        // A missing source or an unwritable target throws IOException, which turns into false. An
        // existing target is overwritten.
        try (InputStream in = new FileInputStream(srcPath);
             OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
