/*
 * ListView adapter for the subcategories of one parent category. setData replaces the rows with
 * that parent's getSubCategory() list, and setCheckedCategory marks one entry. Each row shows a
 * name, drawn in red when its id equals the checked category's id and black otherwise. Both
 * setters call notifyDataSetChanged so the list redraws.
 */
package com.bravero.lqjs.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * 品类选择：子品类
 */
public class CategoryChooseChildAdapter extends BaseAdapter {
    /**
     * Compared by id, not identity, so an equal category loaded elsewhere still matches.
     */
    private Category checkedCategory;
    private Context context;
    /**
     * The parent whose subcategories are shown; kept only as state.
     */
    private Category selectedCategory;
    private List<Category> subCategories = new ArrayList<Category>();

    public CategoryChooseChildAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return subCategories != null ? subCategories.size() : 0;
    }

    @Override
    public Category getItem(int position) {
        return subCategories != null ? subCategories.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return subCategories != null ? subCategories.size() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // View-holder pattern: the holder is stored in the row's tag so recycled rows skip
        // findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.l_category_child_choose_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tvCategoryName = (TextView) convertView.findViewById(R.id.category_title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Category category = getItem(position);
        viewHolder.tvCategoryName.setText(category.getName());

        // Both color branches are set, so a recycled row never keeps a red color from before. The
        // id of each row's category must be non-null because equals is called on it.
        if (checkedCategory != null && category.id.equals(checkedCategory.id)) {
            viewHolder.tvCategoryName.setTextColor(context.getResources().getColor(R.color.text_red));
        } else {
            viewHolder.tvCategoryName.setTextColor(context.getResources().getColor(R.color.text_black));
        }
        return convertView;
    }

    public void setCheckedCategory(Category checkedCategory) {
        this.checkedCategory = checkedCategory;
        notifyDataSetChanged();
    }

    /**
     * category must be non-null. A null subcategory list becomes an empty one, which gives zero
     * rows.
     */
    public void setData(Category category) {
        selectedCategory = category;
        ArrayList<Category> sub = selectedCategory.getSubCategory();
        if (sub == null) {
            subCategories = new ArrayList<Category>();
        } else {
            subCategories = sub;
        }
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        public TextView tvCategoryName;
    }
}
