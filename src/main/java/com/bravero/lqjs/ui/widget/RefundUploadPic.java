/*
 * Stacks a square, centre-cropped thumbnail of side size with a delete mark laid over its
 * top-right corner. The mark's click listener is given this view, from which the stored listener
 * and index are reachable. setIndex changes the index that is reported, and setImageView swaps the
 * bitmap without rebuilding the view.
 */
package com.bravero.lqjs.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One uploaded refund picture: the thumbnail with a delete mark in its top-right corner that
 * reports the picture's index.
 */
public class RefundUploadPic extends FrameLayout {

    public interface OnDelClickListener {
        void onClick(int index);
    }

    final OnDelClickListener listener;
    /**
     * The picture's index among the uploaded pictures.
     */
    int index;
    private final ImageView imageView;

    public RefundUploadPic(Context context, Bitmap bitmap, OnDelClickListener listener, int index, int size) {
        super(context);
        this.listener = listener;
        this.index = index;
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(bitmap);
        addView(imageView, new LayoutParams(size, size));
        TextView delete = new TextView(context);
        delete.setText("×");
        delete.setTextColor(Color.WHITE);
        delete.setBackgroundColor(0x88000000);
        delete.setGravity(Gravity.CENTER);
        // The mark is a quarter of the thumbnail's side, but at least one pixel: size 200 gives
        // 50, while size 3 gives 1 instead of 0.
        int side = Math.max(size / 4, 1);
        addView(delete, new LayoutParams(side, side, Gravity.TOP | Gravity.RIGHT));
        delete.setOnClickListener(new RefundUploadPicClickListener(this));
    }

    public void setImageView(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
