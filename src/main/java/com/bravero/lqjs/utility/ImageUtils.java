package com.bravero.lqjs.utility;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.view.ViewGroup;

import com.bravero.lqjs.YmApp;
import com.bravero.lqjs.net.model.BaseImage;
import com.bravero.lqjs.ui.model.PublicProductPicItem;
import com.bravero.lqjs.ui.widget.AdPositionImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Bitmap helpers: sampled decoding, rotation, cropping, compression into the app's picture
 * folder (where the temporary picture files live) and sizing of ad images.
 */
public class ImageUtils {

    /**
     * The folder of the app's temporary pictures, made if missing.
     */
    public static File getPictureFileDir() {
        File base = YmApp.getInstance().getExternalCacheDir();
        if (base == null) {
            base = YmApp.getInstance().getCacheDir();
        }
        File dir = new File(base, "pictures");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * A new, not yet existing .jpg file in the picture folder.
     */
    public static File generateTempPictureFilePath() {
        return new File(getPictureFileDir(), "IMG_" + System.currentTimeMillis() + "_" + (int) (Math.random() * 10000) + ".jpg");
    }

    private static int sampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int size = 1;
        while (options.outWidth / (size * 2) >= reqWidth && options.outHeight / (size * 2) >= reqHeight) {
            size *= 2;
        }
        return size;
    }

    /**
     * Decodes the file no smaller than reqWidth x reqHeight where the picture allows it.
     */
    public static Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight) {
        return decodeFile(path, reqWidth, reqHeight, Bitmap.Config.ARGB_8888);
    }

    public static Bitmap decodeSampledBitmap565FromFile(String path, int reqWidth, int reqHeight) {
        return decodeFile(path, reqWidth, reqHeight, Bitmap.Config.RGB_565);
    }

    private static Bitmap decodeFile(String path, int reqWidth, int reqHeight, Bitmap.Config config) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = config;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap decodeSampledBitmapFromByte(byte[] data, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inSampleSize = sampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /**
     * The picture's rotation from its EXIF orientation: 0, 90, 180 or 270.
     */
    public static int getDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * Rotated copy clockwise by degree; a null bitmap or 0 degrees gives the bitmap back.
     */
    public static Bitmap rotateImage(Bitmap bitmap, int degree) {
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The centred square of the first width x height pixels of a camera picture, mirrored when
     * the front camera took it (its preview shows a mirror image).
     */
    public static Bitmap cropBitmap(Bitmap bitmap, int width, int height, int orientation, boolean isFromFrontCamera) {
        int side = Math.min(width, height);
        Matrix matrix = new Matrix();
        if (isFromFrontCamera) {
            matrix.postScale(-1, 1);
        }
        return Bitmap.createBitmap(bitmap, (width - side) / 2, (height - side) / 2, side, side, matrix, true);
    }

    public static boolean writeBitmapToFile(Bitmap bitmap, Bitmap.CompressFormat format, int quality, File dest) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(dest);
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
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

    /**
     * Writes a captured bitmap as JPEG to path and returns the file, or null if it failed.
     */
    public static File storeCapturedImageFile(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return null;
        }
        File file = new File(path);
        return writeBitmapToFile(bitmap, Bitmap.CompressFormat.JPEG, 90, file) ? file : null;
    }

    /**
     * Compresses the item's picture (at most 1280 px a side, turned by its degree) as JPEG into
     * dest and records the compressed size in the item.
     */
    public static boolean compBitmap(File dest, PublicProductPicItem item, int quality) {
        if (item == null || item.path == null) {
            return false;
        }
        Bitmap bitmap = decodeSampledBitmapFromFile(item.path, 1280, 1280);
        if (bitmap == null) {
            return false;
        }
        bitmap = rotateImage(bitmap, item.degree);
        float scale = Math.min(1f, 1280f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true);
        }
        item.picCompressWidth = bitmap.getWidth();
        item.picCompressHeight = bitmap.getHeight();
        return writeBitmapToFile(bitmap, Bitmap.CompressFormat.JPEG, quality, dest);
    }

    public static byte[] bmpToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Sizes the view to defaultWidth and the image's aspect ratio (square when the image has no
     * size).
     */
    public static void resizeImage(AdPositionImageView view, BaseImage image, int defaultWidth) {
        int height = image.width > 0 ? defaultWidth * image.height / image.width : defaultWidth;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(defaultWidth, height);
        }
        params.width = defaultWidth;
        params.height = height;
        view.setLayoutParams(params);
    }
}
