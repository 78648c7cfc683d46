/*
 * Sums file sizes over the internal cache folder and, when external storage is mounted, the
 * external cache folder, then formats the total in KB, MB or GB with at most one decimal. Clearing
 * walks the same two folders and deletes their contents depth-first.
 */
package com.elnoren.common.Utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Measures and empties the app's cache folders (internal cache and, when mounted, external
 * cache).
 */
public class DataCleanManager {

    /**
     * The total size of both cache folders as display text, e.g. "0KB", "12.3KB" or "1.5MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /**
     * Deletes everything inside both cache folders; the folders themselves stay.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * Works depth-first: a directory's children are deleted before the directory itself, because
     * File.delete fails on a non-empty directory.
     */
    private static void deleteContents(File dir) {
        // A null folder, such as a missing external cache, is skipped, and so is one that cannot
        // be listed.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null) return 0;
        File[] files = file.listFiles();
        // listFiles is null for a plain file or an unlistable folder, so that entry's own length
        // is counted.
        if (files == null) return file.length();
        long size = 0;
        for (File child : files) {
            size += child.isDirectory() ? getFolderSize(child) : child.length();
        }
        return size;
    }

    private static String getFormatSize(long bytes) {
        // The result is always at least KB. For example, 512 bytes gives 0.5, shown as "0.5KB",
        // and 1,572,864 bytes gives 1536 KB, which becomes 1.5, shown as "1.5MB".
        double kb = bytes / 1024d;
        if (kb < 1024) return format(kb) + "KB";
        double mb = kb / 1024;
        if (mb < 1024) return format(mb) + "MB";
        // GB starts at 1024 MB, and there is no larger unit.
        return format(mb / 1024) + "GB";
    }

    private static String format(double value) {
        // One decimal at most: 12.34 gives "12.3", 0 gives "0".
        return new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }
}
