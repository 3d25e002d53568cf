/*
 * Click handler for a category header: it takes the Category stored as the clicked view's tag and
 * passes it to the parent adapter's itemClickListener, doing nothing if none is registered.
 */
package com.bravero.lqjs.ui.adapter;

import android.view.View;

import com.bravero.lqjs.net.model.Category;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class CategoryHeaderClickListener extends NoDoubleClickListener {
    final CategoryHeadChildAdapter.CategoryViewHolder holder;

    CategoryHeaderClickListener(CategoryHeadChildAdapter.CategoryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (null != holder.parentAdapter.itemClickListener) {
            holder.parentAdapter.itemClickListener.onItemClick((Category) v.getTag());
        }
    }
}
