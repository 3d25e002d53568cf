/*
 * Feeds a brand list into a list or grid for the brand search screen, with one header row placed
 * before the brands.
 */
package com.bravero.lqjs.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.Brand;

import java.util.ArrayList;

class BrandAdapter extends BaseAdapter {

    final BrandSearchActivity activity;

    private ArrayList<Brand> brands;

    BrandAdapter(BrandSearchActivity context) {
        this.activity = context;
    }


    /**
     * Must be called before the adapter is shown, since getCount and getView read this list
     * directly; the list is kept by reference.
     */
    public void setBrands(ArrayList<Brand> brands) {
        this.brands = brands;
    }

    @Override
    public int getCount() {
        // One extra row for the header: three brands give a count of 4, positions 0 to 3.
        return brands.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View root = convertView;
        // Position 0 always gets a fresh header layout and positions 1 to brands.size() get a
        // fresh grid item, so convertView is not reused.
        if (position == 0) {
            root = LayoutInflater.from(activity).inflate(R.layout.bravero_list_item_brand_header, parent, false);
        } else if (position < (1 + brands.size())) {
            root = LayoutInflater.from(activity).inflate(R.layout.bravero_list_item_grid, parent, false);
        }
        TextView nameView = null;
        if (position == 0) {
            nameView = (TextView) ((LinearLayout) root).getChildAt(0);

        } else {
            nameView = (TextView) ((LinearLayout) root).getChildAt(0);
            // Positions are offset by one for the header, so position 3 shows brands.get(2); the
            // whole Brand is also stored as the view's tag.
            nameView.setText(brands.get(position - 1).name);
            nameView.setTag(brands.get(position - 1));
        }
        return root;
    }
}
