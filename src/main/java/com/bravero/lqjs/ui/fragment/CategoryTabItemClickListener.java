/*
 * Switches CategoryFragment to the tapped top-level category, ignoring taps on the current tab and
 * taps before categories load. Otherwise it shows loading progress, clears the old sub-categories,
 * moves the selection and requests the new ad position. CategoryAdPositionCallback later refills
 * the items and hides the progress.
 */
package com.bravero.lqjs.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

class CategoryTabItemClickListener implements AdapterView.OnItemClickListener {
    final CategoryFragment fragment;

    CategoryTabItemClickListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(position == fragment.parentAdapter.getCurrentPosition()){
            return;
        }
        if (null == fragment.categories || fragment.categories.isEmpty()) {
            return;
        }
        if(fragment.activity != null){
            fragment.activity.showLoadingProgress();
        }
        fragment.headChildAdapter.setItems(null);
        fragment.parentAdapter.setCurrentPosition(position);
        fragment.loadAdPosition(fragment.categories.get(position));
    }
}
