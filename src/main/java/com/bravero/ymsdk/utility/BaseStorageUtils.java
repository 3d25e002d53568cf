package com.bravero.ymsdk.utility;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Cache folders: the app's external cache folder when storage is mounted, else its internal one.
 */
public class BaseStorageUtils {
    protected BaseStorageUtils() {
    }

    public static File getCacheDirectory(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir;
    }

    /**
     * The folder name inside the cache folder, created when missing.
     */
    public static File getOwnCacheDirectory(Context context, String name) {
        File dir = new File(getCacheDirectory(context), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
