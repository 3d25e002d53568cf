/*
 * Prepares a chosen picture for sending. It decodes the file at path through ImageUtils with 600
 * and 600 as size arguments, rotates the result by the angle the activity reports for that path,
 * and records the rotated size in a fresh ProductPicToken on the activity. It then stores the
 * bitmap back to a file kept in activity.pictureFile.
 */
package com.bravero.lqjs.ui.activity;

import android.graphics.Bitmap;

import com.bravero.lqjs.net.model.ProductPicToken;
import com.bravero.lqjs.utility.ImageUtils;

class ImageProcessRunnable implements Runnable {

    final PrivateMsgTalkingActivity activity;
    final String path;

    ImageProcessRunnable(PrivateMsgTalkingActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        Bitmap avatarBitmap = ImageUtils.decodeSampledBitmap565FromFile(path, 600, 600);
        if (avatarBitmap != null) {
            avatarBitmap = ImageUtils.rotateImage(avatarBitmap, activity.getImageRotation(path));
            activity.mImageToken = new ProductPicToken();
            activity.mImageToken.width = avatarBitmap.getWidth();
            activity.mImageToken.height = avatarBitmap.getHeight();
            activity.pictureFile = ImageUtils.storeCapturedImageFile(avatarBitmap, path);
            // The bitmap is recycled once its size and file have been taken, since nothing later
            // in run reads it.
            if (!avatarBitmap.isRecycled())
                avatarBitmap.recycle();
        }
        // This runs even when decoding returned null, so a null decode leaves mImageToken and
        // pictureFile as they were but still scrolls the list.
        activity.scrollToLatest();
    }
}
