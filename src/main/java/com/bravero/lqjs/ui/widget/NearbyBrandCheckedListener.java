/*
 * Handles a brand checkbox in NearbyFilterPopupWindow by editing the window's shared
 * filterOptions.brands and redrawing through the static updateBrandOption. Position 0 is the
 * "unlimited" entry: checking it clears every chosen brand, and this listener does not let it stay
 * unchecked.
 */
package com.bravero.lqjs.ui.widget;

import android.widget.CompoundButton;

import com.bravero.lqjs.net.model.Brand;

class NearbyBrandCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final NearbyBrandListAdapter adapter;
    final Brand brand;
    final int position;

    NearbyBrandCheckedListener(NearbyBrandListAdapter adapter, int position, Brand brand) {
        this.adapter = adapter;
        this.position = position;
        this.brand = brand;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (this.position == 0) {
            if (isChecked) {
                this.adapter.window.filterOptions.brands.clear();
                NearbyFilterPopupWindow.updateBrandOption(this.adapter.window, this.adapter.window.filterResult.getBrands(), false);
            } else {
                // Re-checking fires this listener again with isChecked true, which clears the
                // brands and redraws.
                buttonView.setChecked(true);
            }
        } else {
            if (isChecked) {
                this.adapter.window.filterOptions.brands.add(this.brand);
            } else {
                // After each removal the index steps back so the entry shifted into slot i is
                // checked too. For example, names [A, A, B] with A unchecked end as [B].
                for (int i = 0; i < this.adapter.window.filterOptions.brands.size(); i++) {
                    if (this.adapter.window.filterOptions.brands.get(i).name.equals(this.brand.name)) {
                        this.adapter.window.filterOptions.brands.remove(i);
                        i--;
                    }
                }
            }
            // Redraws from filterResult's brand list, so filterResult must already be set.
            NearbyFilterPopupWindow.updateBrandOption(this.adapter.window, this.adapter.window.filterResult.getBrands(), false);
        }
    }
}
