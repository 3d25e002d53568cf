/*
 * Both entry points draw the same card through compose and differ only in the output: WX returns
 * bytes, and the plain build writes a JPEG to a file from ImageUtils.
 */
package com.bravero.lqjs.utility;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

import java.io.File;

/**
 * Builds the picture card shared to moments / Weibo: the item's picture (else the screenshot)
 * above its title, text and the poster's name. The plain build writes it to a file and returns
 * the path; WX returns JPEG bytes.
 */
public class QZoneShareContent {
    private static final int WIDTH = 480;

    public static class WX {
        public static byte[] buildQZoneShareContent(Bitmap screenshot, byte[] picture, String title, String content,
                String userName, String userImgUrl) {
            return ImageUtils.bmpToByteArray(compose(screenshot, picture, title, content, userName));
        }
    }

    public static String buildQZoneShareContent(Bitmap screenshot, byte[] picture, String title, String content,
            String userName, String userImgUrl) {
        File file = ImageUtils.generateTempPictureFilePath();
        Bitmap card = compose(screenshot, picture, title, content, userName);
        // Saved at JPEG quality 85; a failed write returns null instead of the path.
        return ImageUtils.writeBitmapToFile(card, Bitmap.CompressFormat.JPEG, 85, file) ? file.getAbsolutePath() : null;
    }

    private static Bitmap compose(Bitmap screenshot, byte[] picture, String title, String content, String userName) {
        // A missing or undecodable picture falls back to the screenshot; with neither, the card
        // has no image area and is 160 px tall.
        Bitmap image = picture != null ? BitmapFactory.decodeByteArray(picture, 0, picture.length) : null;
        if (image == null) {
            image = screenshot;
        }
        // The image is scaled to the card's width and keeps its aspect ratio. An 800x600 picture
        // gets 480*600/800 = 360 px, so the text starts at 400 and the card is 520 px tall.
        int imageHeight = image == null ? 0 : WIDTH * image.getHeight() / image.getWidth();
        int textTop = imageHeight + 40;
        Bitmap card = Bitmap.createBitmap(WIDTH, textTop + 120, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(card);
        canvas.drawColor(Color.WHITE);
        if (image != null) {
            canvas.drawBitmap(image, null, new Rect(0, 0, WIDTH, imageHeight), null);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(26);
        // Title, text and name sit on baselines 40 px apart, and line() cuts each one to a single
        // line.
        canvas.drawText(line(title, paint), 16, textTop, paint);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(22);
        canvas.drawText(line(content, paint), 16, textTop + 40, paint);
        canvas.drawText(line(userName, paint), 16, textTop + 80, paint);
        return card;
    }

    /**
     * The text cut to one line of the card.
     */
    private static String line(String text, Paint paint) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // breakText counts how many characters, measured from the start, fit in 448 px, which is
        // the width less a 16 px margin on each side.
        int count = paint.breakText(text, true, WIDTH - 32, null);
        return text.substring(0, count);
    }
}
