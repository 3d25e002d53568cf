/*
 * Lists filter categories as checkboxes, with a "不限" entry added first. Each row's box is checked
 * from filterOptions and then bound to a CategoryCheckedListener that edits that selection.
 */
package com.bravero.lqjs.ui.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.Category;

import java.util.ArrayList;

class CategoryListAdapter extends BaseAdapter {
    
    final CategoryFilterpopupWindow window;
    /**
     * Index 0 is always the synthetic "不限" entry, so a supplied category at index k shows at row k
     * + 1.
     */
    private ArrayList<Category> items = new ArrayList<Category>();

    public CategoryListAdapter(CategoryFilterpopupWindow categoryFilterpopupWindow, ArrayList<Category> categorys) {
        window = categoryFilterpopupWindow;
        Category all = new Category();
        all.name = "不限";
        // The id "0" lets this entry be told apart when ids are compared.
        all.id = "0";
        items.add(all);
        items.addAll(categorys);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // No item or stable id is offered; rows are reached only through getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        CategoryViewHolder holder;
        // The holder is stored as the view's tag, so a recycled row reuses its CheckBox lookup.
        if (view == null) {
            holder = new CategoryViewHolder(window);
            view = LayoutInflater.from(window.context).inflate(R.layout.filter_category_item, null, false);
            holder.checkBox = (CheckBox) view.findViewById(R.id.check_category);
            view.setTag(holder);
        } else {
            holder = (CategoryViewHolder) view.getTag();
        }
        Category item = items.get(position);
        holder.checkBox.setText(item.name);
        holder.checkBox.setTag(item.id);
        // The old listener is removed first, so resetting the check state does not fire the
        // recycled row's listener and change filterOptions.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(false);

        // With nothing selected, only the "不限" row shows as checked.
        if (window.filterOptions.categorys.size() == 0) {
            // 默认选中不限
            if (position == 0) {
                // The box was cleared above, so this sets it regardless of the recycled state.
                holder.checkBox.setChecked(true);
            }

        } else {
            // 找出要选中的
            for (int i = 0; i < window.filterOptions.categorys.size(); i++) {
                // Example: with B selected and rows [不限, A, B], only row 2 is checked.
                if (window.filterOptions.categorys.get(i).getId().equals(item.id)) {
                    holder.checkBox.setChecked(true);
                }
            }
        }

        // The listener is attached last, so none of the setChecked calls above trigger it.
        holder.checkBox.setOnCheckedChangeListener(new CategoryCheckedListener(this, position, item));
        return view;
    }
}
