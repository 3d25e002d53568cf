/*
 * Callback that loads the category tree into CategoryChooseFragment. On success it replaces the
 * fragment's categories. The parent adapter then gets the full list and the child adapter shows
 * the first category. Failures are ignored, leaving both adapters as they were.
 */
package com.bravero.lqjs.ui.fragment;

import com.bravero.lqjs.net.http.response.CategoryResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class CategoryChooseCallback extends ResponseCallbackImpl<CategoryResult> {
    final CategoryChooseFragment fragment;

    CategoryChooseCallback(CategoryChooseFragment fragment) {
        this.fragment = fragment;
    }

    public void handleCategoryResult(CategoryResult result) {
        if (null != result && result.isSucceeded()) {
            // Stored before the emptiness check, so an empty successful result still empties
            // categories, which makes the parent item listener ignore clicks.
            fragment.categories = result.getCategoryList();
            if (null != fragment.categories && !fragment.categories.isEmpty()) {
                fragment.parentAdapter.setData(fragment.categories);
                fragment.childAdapter.setData(fragment.categories.get(0));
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
