/*
 * Handles taps on a sub-category from CategoryFragment's head adapter. It logs an analytics event
 * labelled parent name, a dash, then the category name, so "Shoes" under "Sports" yields
 * "Sports-Shoes". It then opens CategoryResultActivity for that category with the extra argument
 * 2.
 */
package com.bravero.lqjs.ui.fragment;

import com.bravero.lqjs.net.model.Category;
import com.bravero.lqjs.ui.activity.CategoryResultActivity;
import com.bravero.lqjs.ui.adapter.CategoryHeadChildAdapter;
import com.bravero.ymsdk.utility.YmAnalysisUtils;

class CategoryHeadItemClickListener implements CategoryHeadChildAdapter.OnItemClickListener {
    final CategoryFragment fragment;

    CategoryHeadItemClickListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Category category) {
        YmAnalysisUtils.customEventWithLable(fragment.getActivity(),"32", category.getParentName()+"-"+category.getName());
        CategoryResultActivity.startActivity(fragment.getActivity(), category, 2);
    }
}
