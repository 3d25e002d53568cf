/*
 * List adapter for the brand checkboxes in NearbyFilterPopupWindow. It puts a made-up "unlimited"
 * brand with id "0" at position 0, ahead of the supplied brands. Each row's checked state is
 * rebuilt from the window's filterOptions.brands, matched by name. A new
 * NearbyBrandCheckedListener is then attached; it edits that shared list and asks the window to
 * redraw.
 */
package com.bravero.lqjs.ui.widget;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.Brand;
import com.bravero.ymsdk.widget.image.WebImageView;

import java.util.ArrayList;
import java.util.List;

class NearbyBrandListAdapter extends BaseAdapter {
    private List<Brand> brands = new ArrayList();
    final NearbyFilterPopupWindow window;

    public NearbyBrandListAdapter(NearbyFilterPopupWindow window, List<Brand> brandList) {
        this.window = window;
        Brand unlimitedBrand = new Brand();
        unlimitedBrand.name = "不限";
        unlimitedBrand.id = "0";
        this.brands.add(unlimitedBrand);
        // brandList must not be null, because addAll of null throws NullPointerException.
        this.brands.addAll(brandList);
    }

    @Override
    public int getCount() {
        return this.brands.size();
    }

    @Override
    public Object getItem(int position) {
        return this.brands.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 has its own view type, so its styled row is never recycled for an ordinary
        // brand.
        return position == 0 ? 0 : 1;
    }

    @Override
    @SuppressLint("InflateParams")
    public View getView(int position, View convertView, ViewGroup parent) {
        NearbyBrandViewHolder holder;
        if (convertView == null) {
            holder = new NearbyBrandViewHolder(this.window);
            convertView = LayoutInflater.from(this.window.context).inflate( R.layout.options_brand_item, null, false);
            holder.checkBox = (CheckBox)convertView.findViewById( R.id.option_item);
            holder.brandIcon = (WebImageView)convertView.findViewById( R.id.brand_icon);
            convertView.setTag(holder);
        } else {
            holder = (NearbyBrandViewHolder)convertView.getTag();
        }
        Brand brand = this.brands.get(position);
        // Only position 0 sets the checkbox text and background here.
        if (position == 0) {
            holder.checkBox.setText(brand.getName());
            holder.checkBox.setBackgroundResource( R.drawable.btn_brand_classify_bg);
        }
        holder.checkBox.setTag(brand.getId());
        // A null URL clears any image left by a recycled row.
        if ((brand.getIcon() != null) && (!brand.getIcon().equals("")))
            holder.brandIcon.setImageUrl(brand.getIcon().getUrl());
        else
            holder.brandIcon.setImageUrl(null);
        int i = 0;
        // Detached first so that resetting the checked state does not fire the listener left over
        // from the row's previous use.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(false);
        // An empty selection checks only position 0. Otherwise a row is checked when any selected
        // brand has the same name: a selection of [A] checks row A and leaves row 0 unchecked.
        if (this.window.filterOptions.brands.size() == 0) {
            if (position == 0)
                holder.checkBox.setChecked(true);
        } else {
            for (;;) {
                if (i >= this.window.filterOptions.brands.size()) {
                    break;
                }
                if (this.window.filterOptions.brands.get(i).getName().equals(brand.name))
                    holder.checkBox.setChecked(true);
                i++;
            }
        }
        // Attached after the state is set, so only user taps reach it.
        holder.checkBox.setOnCheckedChangeListener(new NearbyBrandCheckedListener(this, position, brand));
        return convertView;
    }
}
