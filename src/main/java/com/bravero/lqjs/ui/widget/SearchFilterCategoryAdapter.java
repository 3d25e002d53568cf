/*
 * Lists categories for the search filter popup, with an extra entry of id "0" ahead of the
 * supplied categories. Every row shows the category name on its checkbox. Row 0 is checked when
 * popupWindow.filter.categorys is empty; any other row is checked when a selected category has the
 * same id. Each bind attaches a new SearchFilterCategoryCheckListener that edits the filter.
 */
package com.bravero.lqjs.ui.widget;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.Category;

import java.util.ArrayList;
import java.util.List;

class SearchFilterCategoryAdapter extends BaseAdapter {
    private List<Category> categories = new ArrayList();
    final SearchFilterPopupWindow popupWindow;

    public SearchFilterCategoryAdapter(SearchFilterPopupWindow searchFilterPopupWindow, List<Category> categories) {
        this.popupWindow = searchFilterPopupWindow;
        Category category = new Category();
        category.name = "不限";
        category.id = "0";
        this.categories.add(category);
        // The categories argument must be non-null. Its element references are copied, so the
        // caller's list can change afterwards without affecting the rows.
        this.categories.addAll(categories);
    }

    public int getCount() {
        return this.categories.size();
    }

    public Object getItem(int position) {
        return this.categories.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    @SuppressLint({"InflateParams"})
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchFilterCategoryViewHolder holder;
        if (convertView == null) {
            holder = new SearchFilterCategoryViewHolder(this.popupWindow);
            convertView = LayoutInflater.from(this.popupWindow.context).inflate(R.layout.adp_filterpanel_radiobtn, null, false);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            convertView.setTag(holder);
        } else {
            holder = (SearchFilterCategoryViewHolder) convertView.getTag();
        }
        Category category = this.categories.get(position);
        holder.checkBox.setText(category.getName());
        holder.checkBox.setTag(category.getId());
        // Clearing the listener first keeps the reset to unchecked on a recycled row from reaching
        // the previous row's listener and removing a category from the filter.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(false);
        int i;
        if (this.popupWindow.filter.categorys.size() == 0) {
            if (position == 0) {
                holder.checkBox.setChecked(true);
            }
        } else {
            // Categories are compared by id, not by name as brands are. Duplicate ids in the
            // filter still only set the box to checked.
            for (i = 0; i < this.popupWindow.filter.categorys.size(); i++) {
                if (this.popupWindow.filter.categorys.get(i).getId().equals(category.id)) {
                    holder.checkBox.setChecked(true);
                }
            }
        }
        holder.checkBox.setOnCheckedChangeListener(new SearchFilterCategoryCheckListener(this, position, category));
        return convertView;
    }
}
