/*
 * Handles the server reply to an address save for AddressAddActivity. Every outcome first hides
 * the loading progress. A succeeded reply shows a confirmation toast and closes the screen, and a
 * network failure shows the network error toast.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class AddressUpdateSaveCallback extends ResponseCallbackImpl<BaseResponse> {
    final AddressAddActivity activity;

    AddressUpdateSaveCallback(AddressAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        handleResponse(response);
    }

    @Override
    public void onFailed(Throwable e, int statusCode) {
        activity.hideLoadingProgress();
        activity.showToast(activity.getString(R.string.network_error));
    }

    public void handleResponse(BaseResponse response) {
        activity.hideLoadingProgress();
        // A reply that arrives but is not succeeded only hides the progress; the screen stays open
        // and shows no message.
        if (response.isSucceeded()) {
            activity.showToast(R.string.address_save_success);
            activity.finish();
        }

    }

}
