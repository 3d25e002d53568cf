/*
 * Callback for the ad position shown above a category's sub-categories in CategoryFragment.
 * Success, an unsuccessful result and a network failure all funnel into applyAdPosition, the last
 * two with a null header. Error toasts are turned off, so a failed load quietly shows the
 * sub-categories without a header.
 */
package com.bravero.lqjs.ui.fragment;

import com.bravero.lqjs.net.http.response.AdPositionResult;
import com.bravero.lqjs.net.model.AdPosition;
import com.bravero.lqjs.net.model.Category;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class CategoryAdPositionCallback extends ResponseCallbackImpl<AdPositionResult> {
    final CategoryFragment fragment;
    final Category category;

    CategoryAdPositionCallback(CategoryFragment fragment, Category category) {
        this.fragment = fragment;
        this.category = category;
    }

    public void handleAdPositionResult(AdPositionResult result) {
        if (null != result && result.isSucceeded()) {
            applyAdPosition(result.getAdPosition());
        } else {
            applyAdPosition((AdPosition)null);
        }
    }

    /**
     * Sets the header before the items and always shows the category's sub-categories, then hides
     * the loading progress shown when the request started.
     */
    private void applyAdPosition(AdPosition adPosition) {
        fragment.headChildAdapter.setHeader(adPosition);
        fragment.headChildAdapter.setItems(category.getSubCategory());
        if(fragment.activity != null){
            fragment.activity.hideLoadingProgress();
        }
    }

    @Override
    public Object getContextOrFragment() {
        return fragment;
    }

    @Override
    public boolean isShowErrorToast() {
        return false;
    }


    @Override
    public void onFailed(Throwable throwable, int i) {
        applyAdPosition((AdPosition)null);
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void onSuccess(AdPositionResult result) {
        handleAdPositionResult(result);
    }
}
