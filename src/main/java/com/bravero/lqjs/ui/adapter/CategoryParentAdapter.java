/*
 * ListView adapter for the first-level categories on the left side of the category screen, with
 * one row marked current. setData replaces the list, and setCurrentPosition moves the mark, which
 * getCurrentPosition reports back. getView draws the current row with red text, a transparent
 * background and the left line shown, and every other row with black text, white background and
 * the right line shown.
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
 * 类目选择界面左侧一级类目展示
 */
public class CategoryParentAdapter extends BaseAdapter {
    private List<Category> categories = new ArrayList<Category>();
    /**
     * Defaults to 0, so the first row is current until setCurrentPosition changes it.
     */
    private int currentPosition;
    private Context context;

    public CategoryParentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return categories != null ? categories.size() : 0;
    }

    /**
     * Returns the last value set, even if it is beyond the current list size.
     */
    public int getCurrentPosition() {
        return currentPosition;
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
        // Holder pattern: the three child views are found once and kept in the row tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.l_category_parent_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tvCategoryName = (TextView) convertView.findViewById(R.id.tvCategoryName);
            viewHolder.viewLineLeft = convertView.findViewById(R.id.viewLineLeft);
            viewHolder.viewLineRight = convertView.findViewById(R.id.viewLineRight);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Category category = getItem(position);
        viewHolder.tvCategoryName.setText(category.getName());

        // All four properties are set in both branches, so recycled rows never carry the old
        // state. Only one of the two line views is visible at a time; INVISIBLE keeps its space,
        // so row widths stay the same.
        if (position == currentPosition) {
            viewHolder.tvCategoryName.setTextColor(context.getResources().getColor(R.color.text_red));
            convertView.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.viewLineLeft.setVisibility(View.VISIBLE);
            viewHolder.viewLineRight.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.tvCategoryName.setTextColor(context.getResources().getColor(R.color.text_black));
            convertView.setBackgroundColor(Color.WHITE);
            viewHolder.viewLineLeft.setVisibility(View.INVISIBLE);
            viewHolder.viewLineRight.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    public void setCurrentPosition(int position) {
        // Passing the current position does nothing and skips the redraw.
        if (currentPosition != position) {
            currentPosition = position;
            notifyDataSetChanged();
        }
    }

    public void setData(List<Category> categories) {
        // Null becomes an empty list, which gives zero rows; otherwise the caller's list is kept
        // by reference.
        if (categories == null) {
            this.categories = new ArrayList<Category>();
        } else {
            this.categories = categories;
        }
        notifyDataSetChanged();
    }

    /**
     * Row holder for the name and the two divider lines whose visibility marks the current row.
     */
    public static class ViewHolder {
        public TextView tvCategoryName;
        public View viewLineLeft;
        public View viewLineRight;
    }
}
