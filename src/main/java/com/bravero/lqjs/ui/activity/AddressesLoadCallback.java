/*
 * Loads the address list into AddressesActivity when the network request returns. A failure only
 * hides the progress indicator. A success replaces the activity's address list, hands it to the
 * adapter, updates the selection and refreshes the footer.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.AddressesResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class AddressesLoadCallback extends ResponseCallbackImpl<AddressesResult> {
        final AddressesActivity activity;

        AddressesLoadCallback(
                AddressesActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFailed(
                Throwable throwable,
                int statusCode) {
            activity.hideLoadingProgress();
        }

        @Override
        public void onSuccess(AddressesResult result) {
            handleAddressesResult(result);
        }

        public void handleAddressesResult(AddressesResult result) {
            activity.hideLoadingProgress();
            // The list is cleared before the null check, so a response without an address list
            // leaves the screen empty rather than showing the previous entries.
            activity.addresses.clear();
            if (result.addressList == null) {
                activity.refreshFooter();
                return;
            }
            activity.addresses.addAll(result.addressList);
            activity.adapter.setAddress(activity.addresses);
            activity.updateSelection(result.addressList);
            activity.refreshFooter();
        }

        @Override
        public Object getContextOrFragment() {
            return activity;
        }

    }
