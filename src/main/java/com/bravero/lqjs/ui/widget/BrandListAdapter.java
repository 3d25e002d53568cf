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

/**
 * Brand list for the filter popup. Position 0 is always a made-up "不限" entry with id "0", followed
 * by the given brands in order.
 */
class BrandListAdapter extends BaseAdapter {
    private List<Brand> brands = new ArrayList();
    final FilterPopupWindow window;

    public BrandListAdapter(FilterPopupWindow paramFilterPopupWindow, List<Brand> paramList) {
        this.window = paramFilterPopupWindow;
        Brand localBrand = new Brand();
        localBrand.name = "不限";
        localBrand.id = "0";
        this.brands.add(localBrand);
        // A null list gives an adapter that holds only the "不限" entry.
        if (paramList == null)
            paramList = new ArrayList();
        this.brands.addAll(paramList);
    }

    @Override
    public int getCount() {
        return this.brands.size();
    }

    @Override
    public Object getItem(int paramInt) {
        return this.brands.get(paramInt);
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
        BrandViewHolder localBrandViewHolder;
        if (paramView == null) {
            localBrandViewHolder = new BrandViewHolder(this.window);
            paramView = LayoutInflater.from(this.window.context).inflate( R.layout.options_brand_item, null, false);
            localBrandViewHolder.checkBox = (CheckBox)paramView.findViewById( R.id.option_item);
            localBrandViewHolder.brandIcon = (WebImageView)paramView.findViewById( R.id.brand_icon);
            paramView.setTag(localBrandViewHolder);
        } else {
            localBrandViewHolder = (BrandViewHolder)paramView.getTag();
        }
        Brand localBrand = this.brands.get(paramInt);
        // Only position 0 has its text and the classify background set here. Other rows rely on
        // their icon.
        if (paramInt == 0) {
            localBrandViewHolder.checkBox.setText(localBrand.getName());
            localBrandViewHolder.checkBox.setBackgroundResource(R.drawable.btn_brand_classify_bg);
        }
        // The check box tag holds the brand id, not the name.
        localBrandViewHolder.checkBox.setTag(localBrand.getId());
        if ((localBrand.getIcon() != null) && (!localBrand.getIcon().equals("")))
            localBrandViewHolder.brandIcon.setImageUrl(localBrand.getIcon().getUrl());
        localBrandViewHolder.checkBox.setOnCheckedChangeListener(null);
        localBrandViewHolder.checkBox.setChecked(false);
        int i = 0;
        // An empty selection means no brand limit, so only the "不限" row is checked.
        if (this.window.filterOptions.brands.size() == 0) {
            if (paramInt == 0)
                localBrandViewHolder.checkBox.setChecked(true);
        } else {
            // Selected brands are matched to rows by name, not by id. Two brands with the same
            // name both show as checked.
            for (;;) {
                if (i >= this.window.filterOptions.brands.size()) {
                    break;
                }
                if (this.window.filterOptions.brands.get(i).getName().equals(localBrand.name))
                    localBrandViewHolder.checkBox.setChecked(true);
                i++;
            }
        }
        // A new listener is bound on every call, so it always carries this row's current position
        // and brand.
        localBrandViewHolder.checkBox.setOnCheckedChangeListener(new BrandCheckedListener(this, paramInt, localBrand));
        return paramView;
    }
}
