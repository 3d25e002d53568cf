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

/**
 * Category list for the nearby popup. Position 0 is always a made-up "不限" entry with id "0". The
 * given list must not be null.
 */
class NearbyCategoryListAdapter extends BaseAdapter {
    private List<Category> categories = new ArrayList();
    final NearbyFilterPopupWindow window;

    public NearbyCategoryListAdapter(NearbyFilterPopupWindow paramNearbyFilterPopupWindow, List<Category> paramList) {
        this.window = paramNearbyFilterPopupWindow;
        Category localCategory = new Category();
        localCategory.name = "不限";
        localCategory.id = "0";
        this.categories.add(localCategory);
        this.categories.addAll(paramList);
    }

    @Override
    public int getCount() {
        return this.categories.size();
    }

    @Override
    public Object getItem(int paramInt) {
        return this.categories.get(paramInt);
    }

    @Override
    public long getItemId(int paramInt) {
        return paramInt;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int paramInt) {
        return paramInt == 0 ? 0 : 1;
    }

    @Override
    @SuppressLint("InflateParams")
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        NearbyCategoryViewHolder localNearbyCategoryViewHolder;
        if (paramView == null) {
            localNearbyCategoryViewHolder = new NearbyCategoryViewHolder(this.window);
            paramView = LayoutInflater.from(this.window.context).inflate( R.layout.filter_category_item, null, false);
            localNearbyCategoryViewHolder.checkBox = (CheckBox)paramView.findViewById( R.id.option_item);
            paramView.setTag(localNearbyCategoryViewHolder);
        } else {
            localNearbyCategoryViewHolder = (NearbyCategoryViewHolder)paramView.getTag();
        }
        Category localCategory = this.categories.get(paramInt);
        // Every row gets its text here, and the tag holds the category id.
        localNearbyCategoryViewHolder.checkBox.setText(localCategory.getName());
        localNearbyCategoryViewHolder.checkBox.setTag(localCategory.getId());
        // Only the "不限" row gets the classify background.
        if (paramInt == 0)
            localNearbyCategoryViewHolder.checkBox.setBackgroundResource( R.drawable.btn_brand_classify_bg);
        localNearbyCategoryViewHolder.checkBox.setOnCheckedChangeListener(null);
        localNearbyCategoryViewHolder.checkBox.setChecked(false);
        int i = 0;
        // An empty selection means no category limit, so only the "不限" row is checked.
        if (this.window.filterOptions.categorys.size() == 0) {
            if (paramInt == 0)
                localNearbyCategoryViewHolder.checkBox.setChecked(true);
        } else {
            // Selected categories are matched to rows by id.
            for (;;) {
                if (i >= this.window.filterOptions.categorys.size()) {
                    break;
                }
                if (this.window.filterOptions.categorys.get(i).getId().equals(localCategory.id))
                    localNearbyCategoryViewHolder.checkBox.setChecked(true);
                i++;
            }
        }
        // A new listener is bound on every call, so it carries this row's current position and
        // category.
        localNearbyCategoryViewHolder.checkBox.setOnCheckedChangeListener(new NearbyCategoryCheckedListener(this, paramInt, localCategory));
        return paramView;
    }
}
