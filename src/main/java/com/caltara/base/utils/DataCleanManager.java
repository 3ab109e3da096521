/*
 * Measures and empties the app's internal and external cache directories; both walks recurse
 * through the tree and treat a null or missing directory as empty.
 */
package com.caltara.base.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

public class DataCleanManager {
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        // The byte total is divided by 1024 twice and shown with two decimals, so 1572864 bytes
        // gives "1.50M".
        return String.format(Locale.US, "%.2fM", size / 1024f / 1024f);
    }

    public static void clearAllCache(Context context) {
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable directory, which then counts as zero.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteChildren(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Each child is emptied before it is deleted, because a directory only deletes when
            // empty; the top directory itself is kept.
            deleteChildren(child);
            child.delete();
        }
    }
}
