/*
 * Starts and stops background caching of camera photos. preUploadAlbum submits a PicFileScanTask
 * to the shared PreuploadThreadPool, and stopPreupload calls stopWorking on that same pool. The
 * package-level helpers query the external MediaStore image table and push one image path through
 * ImageHelper's synchronous disc cache.
 */
package com.bravero.lqjs.utility;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.bravero.lqjs.thread.PreuploadThreadPool;
import com.bravero.ymsdk.widget.image.ImageHelper;

public class PreUploadUtils {

    static String cameraDirPath = "/dcim/camera";

    static Cursor queryExternalImages(Context context) {
        Cursor c = null;
        Uri uri = MediaStore.Images.Media
                .getContentUri("external");
        if(uri != null) {
            ContentResolver cr = context.getContentResolver();
            try {
                // The query has a null projection, selection and sort order, so it asks for every
                // column of every external image. Exceptions are swallowed, so the result may be
                // null, and the caller owns any cursor returned.
                c = cr.query(uri, null, null,
                        null, null);
            } catch (Exception e) {
            }
        }
        return c;
    }

    static void cacheImage(Context context, String path) {
        ImageHelper.loadImageToDiscCacheSyncAndSave(context, path);
    }

    /**
     * 扫描相机目录，发现图片则缓存一份
     */
    public static void preUploadAlbum(Context context) {
        PreuploadThreadPool.getInstance().submit(new PicFileScanTask(context));
    }

    public static void stopPreupload(){
        // Works on the same singleton pool that preUploadAlbum submits to.
        PreuploadThreadPool.getInstance().stopWorking();
    }
}
