/*
 * Handles the response to a request that acts on the selected cart items. Each path hides the
 * loading progress first, and only a successful response toasts success and removes the selected
 * items from the activity's list.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class ShoppingCartRefreshCallback extends ResponseCallbackImpl<BaseResponse> {

    final ShoppingCartActivity activity;

    ShoppingCartRefreshCallback(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    public void handleRefreshResponse(BaseResponse response) {
        activity.hideLoadingProgress();
        if (response.isSucceeded()) {
            activity.showToast(R.string.toast_response_success);
            // Removal waits for server confirmation, so a rejected or failed request leaves the
            // selection in the list for another attempt.
            activity.removeSelectedItemsFromList();
        } else {
            activity.showToast(response.serverMsg);
        }
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onFailed(Throwable error, int resultCode) {
        activity.hideLoadingProgress();
        activity.showToast(R.string.toast_response_retry);
    }

    @Override
    public void onSuccess(BaseResponse data) {
        handleRefreshResponse(data);
    }
}
