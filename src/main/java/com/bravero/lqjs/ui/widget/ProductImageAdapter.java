/*
 * Shows product main images in a list or grid. Each row is a WebImageView loaded from the
 * product's main image URL, with a square loading placeholder and no image processing.
 */
package com.bravero.lqjs.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.ymsdk.widget.image.WebImageView;
import com.bravero.ymsdk.widget.image.processer.ImageProcesserFactory.ProcessType;

import java.util.ArrayList;

class ProductImageAdapter extends BaseAdapter {

    /**
     * The caller's list is kept by reference, so changes to it appear after the adapter is told
     * the data changed.
     */
    private ArrayList<BaseProduct> products;
    private Context context;

    public ProductImageAdapter(Context context,
            ArrayList<BaseProduct> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public int getCount() {
        // The row count follows the product list.
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        // No item or stable id is offered; only getView is used for display.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ImageItemHolder holder;
        // A new row inflates the layout and stores its holder as the tag; a recycled row reuses
        // the holder.
        if (view == null) {
            holder = new ImageItemHolder(this);
            view = LayoutInflater.from(context).inflate(
                    R.layout.image_show_item, null);
            holder.image = (WebImageView) view.findViewById(R.id.imageShow);
            view.setTag(holder);
        } else {
            holder = (ImageItemHolder) view.getTag();
        }

        BaseProduct item = products.get(position);

        // A recycled row reloads the image for the current position, so no old picture stays on
        // screen.
        holder.image.setImageUrl(item.mainImage.getImageUrl(),
                R.drawable.default_loading_product_square, ProcessType.NONE);

        return view;
    }

}
