/*
 * Shows the products in the activity's buyerProductsGrid as image cells, reading the list passed
 * to the constructor on every call. getView builds a WebImageView when nothing is recycled, sizes
 * it from the grid's current dimensions and loads the product's main image URL.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.Product;
import com.bravero.ymsdk.widget.image.WebImageView;

import java.util.ArrayList;

class ProductImageAdapter extends BaseAdapter {

    final PermuteTalkActivity activity;
    ArrayList<Product> products;

    public ProductImageAdapter(PermuteTalkActivity activity, ArrayList products) {
        this.activity = activity;
        this.products = products;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int i) {
        return products.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View itemView = view;
        if (view == null) {
            itemView = new WebImageView(activity.getApplication());

            WebImageView imageView = (WebImageView) itemView;
            // Each cell is half the grid's width and height as measured when the cell is created.
            // For example, a 600 by 400 px grid gives 300 by 200 px cells, and a grid not yet laid
            // out gives 0 by 0.
            imageView.setLayoutParams(new AbsListView.LayoutParams(activity.buyerProductsGrid.getWidth() / 2, activity.buyerProductsGrid.getHeight() / 2));
            imageView.setAdjustViewBounds(true); // 重要
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP); //重要
            itemView.setTag(imageView);
        }
        WebImageView imageView = (WebImageView) itemView.getTag();
        // A product without a main image gets a c_da background colour instead of a URL.
        if (products.get(i).getMainImage() != null) {
            imageView.setImageUrl(products.get(i).getMainImage().getImageUrl());
        } else {
            imageView.setBackgroundColor(activity.getResources().getColor(R.color.c_da));
        }
        return imageView;
    }
}
