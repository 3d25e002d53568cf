/*
 * Lists brands for the search filter popup, with an extra entry of id "0" placed ahead of the
 * supplied brands, so brand i appears at position i + 1. Row 0 stands for no brand selection: it
 * is checked when popupWindow.filter.brands is empty. Any other row is checked when a selected
 * brand has the same name. Each bind attaches a new SearchFilterBrandCheckListener for its
 * position and brand, and that listener edits the filter.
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

class SearchFilterBrandAdapter extends BaseAdapter {
    private List<Brand> brands = new ArrayList();
    final SearchFilterPopupWindow popupWindow;

    public SearchFilterBrandAdapter(SearchFilterPopupWindow searchFilterPopupWindow, List<Brand> brands) {
        this.popupWindow = searchFilterPopupWindow;
        Brand brand = new Brand();
        brand.name = "不限";
        brand.id = "0";
        this.brands.add(brand);
        // The supplied list must be non-null. addAll copies its element references after the extra
        // entry, so later changes to the caller's list do not change this adapter.
        this.brands.addAll(brands);
    }

    public int getCount() {
        return this.brands.size();
    }

    public Object getItem(int position) {
        return this.brands.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Row 0 has its own type, so its view is never recycled for a brand row.
     */
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @SuppressLint({"InflateParams"})
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchFilterBrandViewHolder holder;
        if (convertView == null) {
            holder = new SearchFilterBrandViewHolder(this.popupWindow);
            convertView = LayoutInflater.from(this.popupWindow.context).inflate(R.layout.adp_home_brand, null, false);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            holder.image = (WebImageView) convertView.findViewById(R.id.ad_brand_image);
            convertView.setTag(holder);
        } else {
            holder = (SearchFilterBrandViewHolder) convertView.getTag();
        }
        Brand brand = this.brands.get(position);
        // Only row 0 gets text and the radio-button background here; brand rows set no text in
        // this method.
        if (position == 0) {
            holder.checkBox.setText(brand.getName());
            holder.checkBox.setBackgroundResource(R.drawable.selector_filterpanel_radiobtn_wording);
        }
        holder.checkBox.setTag(brand.getId());
        // The image is loaded only when the brand has a non-empty icon; otherwise it is cleared.
        if (!(brand.getIcon() == null || brand.getIcon().equals(""))) {
            holder.image.setImageUrl(brand.getIcon().getUrl());
        } else {
            holder.image.setImageUrl(null);
        }
        int i;
        // The listener is detached before the checked state is reset. Otherwise setChecked on a
        // recycled row would fire the previous row's listener and change the filter.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(false);
        if (this.popupWindow.filter.brands.size() == 0) {
            if (position == 0) {
                holder.checkBox.setChecked(true);
            }
        } else {
            // Brands are matched by name, and a match only ever sets the box to checked, so
            // duplicate names in the filter still give a single checked row.
            for (i = 0; i < this.popupWindow.filter.brands.size(); i++) {
                if (this.popupWindow.filter.brands.get(i).getName().equals(brand.name)) {
                    holder.checkBox.setChecked(true);
                }
            }
        }
        holder.checkBox.setOnCheckedChangeListener(new SearchFilterBrandCheckListener(this, position, brand));
        return convertView;
    }
}
