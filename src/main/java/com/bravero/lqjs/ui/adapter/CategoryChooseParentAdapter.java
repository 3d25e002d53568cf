/*
 * ListView adapter for the top-level categories in category choosing, with one highlighted row.
 * setData replaces the list, and setCurrentPosition moves the highlight. getView draws the
 * highlighted row with red text on a transparent background and other rows with black text on
 * light gray.
 */
package com.bravero.lqjs.ui.adapter;

import android.content.Context;
import android.graphics.Color;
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
 * 品类选择：父品类
 */
public class CategoryChooseParentAdapter extends BaseAdapter {
    private List<Category> categories = new ArrayList<Category>();
    /**
     * Starts at 0, so the first row is highlighted until setCurrentPosition is called.
     */
    private int currentPosition;
    private Context context;

    public CategoryChooseParentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return categories != null ? categories.size() : 0;
    }

    @Override
    public Category getItem(int position) {
        return categories != null ? categories.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return categories != null ? categories.size() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // Holder stored in the row tag so recycled rows reuse the found TextView.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.l_category_parent_choose_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tvCategoryName = (TextView) convertView.findViewById(R.id.category_title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Category category = getItem(position);
        viewHolder.tvCategoryName.setText(category.getName());

        // Text color and background are set in both branches, so a recycled row never keeps the
        // previous highlight.
        if (position == currentPosition) {
            viewHolder.tvCategoryName.setTextColor(context.getResources().getColor(R.color.text_red));
            convertView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            viewHolder.tvCategoryName.setTextColor(context.getResources().getColor(R.color.text_black));
            convertView.setBackgroundColor(context.getResources().getColor(R.color.background_light_gray));
        }
        return convertView;
    }

    public void setCurrentPosition(int position) {
        // Redraws only when the position actually changes; passing the current value does nothing.
        if (currentPosition != position) {
            currentPosition = position;
            notifyDataSetChanged();
        }
    }

    /**
     * Null becomes an empty list; otherwise the caller's list is kept by reference.
     * currentPosition is not reset here.
     */
    public void setData(List<Category> categories) {
        if (categories == null) {
            this.categories = new ArrayList<Category>();
        } else {
            this.categories = categories;
        }
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        public TextView tvCategoryName;
    }
}
