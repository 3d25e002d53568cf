package com.bravero.ymsdk.widget.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;

import java.io.File;

/**
 * Sets up Universal Image Loader (memory cache, 50 MB disk cache, images cached in both by
 * default) and wraps the calls the app makes on it.
 */
public class ImageHelper {
    private static final int DISK_CACHE_SIZE = 50 * 1024 * 1024;

    private ImageHelper() {
    }

    public static synchronized void initConfig(Context context) {
        if (ImageLoader.getInstance().isInited()) {
            return;
        }
        DisplayImageOptions defaults = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheSize(DISK_CACHE_SIZE)
                .defaultDisplayImageOptions(defaults)
                .build();
        ImageLoader.getInstance().init(config);
    }

    public static void clearMemoryCache() {
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().clearMemoryCache();
        }
    }

    public static void pause() {
        ImageLoader.getInstance().pause();
    }

    public static void resume() {
        ImageLoader.getInstance().resume();
    }

    /**
     * "/sdcard/a.jpg" -> "file:///sdcard/a.jpg"; anything with a scheme is kept.
     */
    public static String toUri(String path) {
        if (path != null && path.startsWith("/")) {
            return "file://" + path;
        }
        return path;
    }

    /**
     * Loads the image (a URL or a file path) on the calling thread and keeps it in the disk
     * cache; returns the cached file, or null when it could not be loaded. Not for the main
     * thread.
     */
    public static File loadImageToDiscCacheSyncAndSave(Context context, String path) {
        initConfig(context);
        String uri = toUri(path);
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .build();
        Bitmap bitmap = ImageLoader.getInstance().loadImageSync(uri, options);
        if (bitmap == null) {
            return null;
        }
        return DiskCacheUtils.findInCache(uri, ImageLoader.getInstance().getDiskCache());
    }
}
