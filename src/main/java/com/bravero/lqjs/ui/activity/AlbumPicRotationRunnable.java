/*
 * Flags large album pictures for compression and records their EXIF rotation in place in
 * activity.resultPics. It then sends message 0 to activity.handler once the whole list is done,
 * even if no item qualified.
 */
package com.bravero.lqjs.ui.activity;

import android.media.ExifInterface;
import android.text.TextUtils;

import com.bravero.lqjs.ui.model.PublicProductPicItem;

import java.io.IOException;

/**
 * 标记需要压缩的大图，并从 EXIF 中读取其旋转角度
 */
class AlbumPicRotationRunnable implements Runnable {

    final AlbumActivity activity;

    AlbumPicRotationRunnable(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        for (int j = 0; j < activity.resultPics.size(); j++) {
            PublicProductPicItem item = activity.resultPics.get(j);
            // Either side strictly above 1024 qualifies, so 1200x800 is flagged and 1024x1024 is
            // not; items that already have a compressPath are skipped.
            if (item.fromWhere == 2 && TextUtils.isEmpty(item.compressPath) && (item.picWidth > 1024 || item.picHeight > 1024)) {
                item.isNeedComp = true;
                ExifInterface exif = null;
                try {
                    // If the file can't be read, exif stays null: the item is still flagged for
                    // compression and gets degree 0.
                    exif = new ExifInterface(item.path);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                int degree = 0;
                if (exif != null) {
                    int ori = exif.getAttributeInt(
                            ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                    // Only the three rotate tags yield an angle; normal, undefined and mirrored
                    // orientations leave degree at 0.
                    switch (ori) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            degree = 90;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            degree = 180;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            degree = 270;
                            break;
                    }
                }
                item.degree = degree;
            }
        }
        activity.handler.sendEmptyMessage(0);
    }
}
