/*
 * Item click listener for the child list of CategoryChooseFragment. It reports the child adapter's
 * item at the clicked position to onCategorySelectListener, if one is set, so positions must match
 * the child adapter's own indexing.
 */
package com.bravero.lqjs.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

class CategoryChooseItemClickListener implements AdapterView.OnItemClickListener {
    final CategoryChooseFragment fragment;

    CategoryChooseItemClickListener(CategoryChooseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (null != fragment.onCategorySelectListener) {
            fragment.onCategorySelectListener.onCategorySelect(fragment.childAdapter.getItem(position));
        }
    }
}
