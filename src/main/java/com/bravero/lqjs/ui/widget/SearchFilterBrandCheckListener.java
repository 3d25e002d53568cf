/*
 * Keeps popupWindow.filter.brands in step with a brand row's checkbox, then redraws the brand
 * options through setBrandOption. Checking row 0 clears the selection, and row 0 cannot be
 * unchecked: the uncheck is undone by setChecked(true), which calls back into this method and
 * clears. Other rows add their brand on check and remove entries with the same name on uncheck.
 */
package com.bravero.lqjs.ui.widget;

import android.widget.CompoundButton;

import com.bravero.lqjs.net.model.Brand;

class SearchFilterBrandCheckListener implements CompoundButton.OnCheckedChangeListener {
    final Brand brand;
    final int position;
    final SearchFilterBrandAdapter adapter;

    SearchFilterBrandCheckListener(SearchFilterBrandAdapter searchFilterBrandAdapter, int i, Brand brand) {
        this.adapter = searchFilterBrandAdapter;
        this.position = i;
        this.brand = brand;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (this.position == 0) {
            if (isChecked) {
                this.adapter.popupWindow.filter.brands.clear();
                SearchFilterPopupWindow.setBrandOption(this.adapter.popupWindow, this.adapter.popupWindow.filterOptions.getBrands(), false);
                return;
            }
            buttonView.setChecked(true);
        } else if (isChecked) {
            this.adapter.popupWindow.filter.brands.add(this.brand);
            SearchFilterPopupWindow.setBrandOption(this.adapter.popupWindow, this.adapter.popupWindow.filterOptions.getBrands(), false);
        } else {
            for (int i = 0; i < this.adapter.popupWindow.filter.brands.size(); i++) {
                if (this.adapter.popupWindow.filter.brands.get(i).name.equals(this.brand.name)) {
                    this.adapter.popupWindow.filter.brands.remove(i);
                }
            }
            SearchFilterPopupWindow.setBrandOption(this.adapter.popupWindow, this.adapter.popupWindow.filterOptions.getBrands(), false);
        }
    }
}
