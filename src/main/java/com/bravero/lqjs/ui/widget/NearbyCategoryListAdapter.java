/*
 * List adapter for the category checkboxes in NearbyFilterPopupWindow. It puts a made-up
 * "unlimited" category with id "0" ahead of the supplied list. Every row shows its category name.
 * Its checked state is rebuilt from filterOptions.categorys by id, and then a new
 * NearbyCategoryCheckedListener is attached to it.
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

class NearbyCategoryListAdapter extends BaseAdapter {
    private List<Category> categories = new ArrayList();
    final NearbyFilterPopupWindow window;

    public NearbyCategoryListAdapter(NearbyFilterPopupWindow window, List<Category> categoryList) {
        this.window = window;
        Category unlimitedCategory = new Category();
        unlimitedCategory.name = "不限";
        unlimitedCategory.id = "0";
        this.categories.add(unlimitedCategory);
        // categoryList must not be null, because addAll of null throws NullPointerException.
        this.categories.addAll(categoryList);
    }

    @Override
    public int getCount() {
        return this.categories.size();
    }

    @Override
    public Object getItem(int position) {
        return this.categories.get(position);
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
        // Position 0 has its own view type, so its background is never carried into a recycled
        // ordinary row.
        return position == 0 ? 0 : 1;
    }

    @Override
    @SuppressLint("InflateParams")
    public View getView(int position, View convertView, ViewGroup parent) {
        NearbyCategoryViewHolder holder;
        if (convertView == null) {
            holder = new NearbyCategoryViewHolder(this.window);
            convertView = LayoutInflater.from(this.window.context).inflate( R.layout.filter_category_item, null, false);
            holder.checkBox = (CheckBox)convertView.findViewById( R.id.option_item);
            convertView.setTag(holder);
        } else {
            holder = (NearbyCategoryViewHolder)convertView.getTag();
        }
        Category category = this.categories.get(position);
        holder.checkBox.setText(category.getName());
        holder.checkBox.setTag(category.getId());
        if (position == 0)
            holder.checkBox.setBackgroundResource( R.drawable.btn_brand_classify_bg);
        // Detached first so that resetting the checked state does not fire the listener left over
        // from the row's previous use.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(false);
        int i = 0;
        // An empty selection checks only position 0. Otherwise a row is checked when any selected
        // category has its id: a selection of ["5"] checks the row with id "5".
        if (this.window.filterOptions.categorys.size() == 0) {
            if (position == 0)
                holder.checkBox.setChecked(true);
        } else {
            for (;;) {
                if (i >= this.window.filterOptions.categorys.size()) {
                    break;
                }
                if (this.window.filterOptions.categorys.get(i).getId().equals(category.id))
                    holder.checkBox.setChecked(true);
                i++;
            }
        }
        // Attached last, so only user taps reach it.
        holder.checkBox.setOnCheckedChangeListener(new NearbyCategoryCheckedListener(this, position, category));
        return convertView;
    }
}
