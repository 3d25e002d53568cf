package com.bravero.ymsdk.widget.image.processer;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * How a loaded image is drawn: as it is (NONE), cut to a circle (CIRCLE), or with rounded
 * corners whose radius is a tenth of the image's width (ROUND_WIDTH).
 */
public class ImageProcesserFactory {
    public enum ProcessType {
        NONE, CIRCLE, ROUND_WIDTH
    }

    private ImageProcesserFactory() {
    }

    public static BitmapDisplayer getDisplayer(ProcessType type) {
        if (type == ProcessType.CIRCLE) {
            return new CircleBitmapDisplayer();
        }
        if (type == ProcessType.ROUND_WIDTH) {
            return new BitmapDisplayer() {
                @Override
                public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
                    new RoundedBitmapDisplayer(Math.max(1, bitmap.getWidth() / 10))
                            .display(bitmap, imageAware, loadedFrom);
                }
            };
        }
        return new SimpleBitmapDisplayer();
    }
}
