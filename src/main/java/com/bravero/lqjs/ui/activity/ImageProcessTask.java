/*
 * Prepares a chosen image for sending. It decodes a sampled copy bounded by 600 by 600, rotates
 * it, records its size in a new image token, writes it to a file that becomes the activity's photo
 * file, and then calls prepareSendPic.
 */
package com.bravero.lqjs.ui.activity;

import android.graphics.Bitmap;

import com.bravero.lqjs.net.model.ProductPicToken;
import com.bravero.lqjs.utility.ImageUtils;

class ImageProcessTask implements Runnable {
        final String imagePath;

        final PermuteTalkActivity activity;

        ImageProcessTask(
                PermuteTalkActivity activity,
                String imagePath) {
            this.activity = activity;
            this.imagePath = imagePath;
        }

        @Override
        public void run() {
            Bitmap bm = ImageUtils.decodeSampledBitmap565FromFile(imagePath, 600, 600);
            // If decoding fails, the token and photo file are left unchanged, but prepareSendPic
            // still runs.
            if (bm != null) {
                bm = ImageUtils.rotateImage(bm, activity.getImageRotation(imagePath));

                activity.mImageToken = new ProductPicToken();
                activity.mImageToken.width = bm.getWidth();
                activity.mImageToken.height = bm.getHeight();
                activity.photoFile = ImageUtils.storeCapturedImageFile(bm, imagePath);
                if (!bm.isRecycled()) {
                    bm.recycle();
                }
            }
            activity.prepareSendPic();
        }
    }
