/*
 * Item click listener for the parent list: it marks the clicked position as current and loads the
 * matching category into the child adapter. Clicks are ignored until categories holds an entry,
 * and position indexes categories directly.
 */
package com.bravero.lqjs.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

class CategoryChooseParentItemClickListener implements AdapterView.OnItemClickListener {
    final CategoryChooseFragment fragment;

    CategoryChooseParentItemClickListener(CategoryChooseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (null != fragment.categories && !fragment.categories.isEmpty()) {
            fragment.parentAdapter.setCurrentPosition(position);
            fragment.childAdapter.setData(fragment.categories.get(position));
        }
    }
}
