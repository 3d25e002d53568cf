/*
 * Builds a horizontal row of 72 dp square WebImageViews, one per image, each loading its image's
 * URL. Each view's click listener is given this group, the caller's listener and the image's
 * position i.
 */
package com.bravero.lqjs.ui.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bravero.lqjs.net.model.BaseImage;
import com.bravero.ymsdk.widget.image.WebImageView;

import java.util.ArrayList;

/**
 * A row of a refund's voucher pictures; a tap reports the picture's index.
 */
public class RefundVoucherViewGroup extends LinearLayout {

    public interface OnFindMoreItemClicListener {
        void click(int index);
    }

    public RefundVoucherViewGroup(Context context, ArrayList<BaseImage> images, OnFindMoreItemClicListener listener) {
        super(context);
        setOrientation(HORIZONTAL);
        // At density 2.0 the squares are 144 px and the margins 16 px.
        int size = (int) (72 * context.getResources().getDisplayMetrics().density);
        int margin = (int) (8 * context.getResources().getDisplayMetrics().density);
        // A null list gives an empty row.
        for (int i = 0; images != null && i < images.size(); i++) {
            WebImageView imageView = new WebImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageUrl(images.get(i).getImageUrl());
            LayoutParams params = new LayoutParams(size, size);
            // There is no right margin, so neighbouring pictures sit one margin apart.
            params.setMargins(margin, margin, 0, margin);
            addView(imageView, params);
            imageView.setOnClickListener(new RefundVoucherItemClickListener(this, listener, i));
        }
    }
}
