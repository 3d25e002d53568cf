/*
 * Callback that loads the top-level categories into CategoryFragment and requests the ad position
 * for the first one. That request then fills the sub-category area through
 * CategoryAdPositionCallback. Failures and unsuccessful results are ignored, so categories and
 * adapters keep their earlier state.
 */
package com.bravero.lqjs.ui.fragment;

import com.bravero.lqjs.net.http.response.CategoryResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class CategoryListCallback extends ResponseCallbackImpl<CategoryResult> {
    final CategoryFragment fragment;

    CategoryListCallback(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    public void handleCategoryResult(CategoryResult result) {
        if (null != result && result.isSucceeded()) {
            fragment.categories = result.getCategoryList();
            if (null != fragment.categories && !fragment.categories.isEmpty()) {
                fragment.parentAdapter.setData(fragment.categories);
                fragment.loadAdPosition(fragment.categories.get(0));
            }
        }
    }

    @Override
    public Object getContextOrFragment() {
        return fragment;
    }

    @Override
    public void onFailed(Throwable throwable, int i) {
    }

    @Override
    public void onSuccess(CategoryResult result) {
        handleCategoryResult(result);
    }
}
