/*
 * Receives the address-list response for WriteLogisticActivity, stores the returned list on the
 * activity and then selects the activity's default address. A failed request only hides the
 * loading indicator.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.AddressesResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class AddressesCallback extends ResponseCallbackImpl<AddressesResult> {
    final WriteLogisticActivity activity;

    AddressesCallback(WriteLogisticActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(Throwable e, int statusCode) {
        // On failure the activity's address list and selected address are left as they were.
        this.activity.hideLoadingProgress();
    }

    @Override
    public void onSuccess(AddressesResult data) {
        handleResult(data);
    }

    public void handleResult(AddressesResult result) {
        this.activity.hideLoadingProgress();
        this.activity.addresses = result.addressList;
        this.activity.setAddress(this.activity.getDefaultAddress());
    }

    @Override
    public Object getContextOrFragment() {
        return this.activity;
    }
}
