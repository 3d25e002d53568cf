/*
 * Handles the checkout response for a permute talk. On success it opens the order confirmation
 * screen with the result; otherwise it shows an order-failure toast.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.CheckoutResult;
import com.bravero.lqjs.utility.UiNavigation;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class PermuteTalkCheckoutCallback extends ResponseCallbackImpl<CheckoutResult> {
        /**
         * The permute id and talk id are captured when the request is made. They are written onto
         * the result before navigation, so the confirmation screen receives them together with the
         * checkout data.
         */
        final String permuteId;

        final PermuteTalkActivity activity;

        final int permuteTalkId;

        PermuteTalkCheckoutCallback(
                PermuteTalkActivity activity,
                String permuteId,
                int permuteTalkId) {
            this.activity = activity;
            this.permuteId = permuteId;
            this.permuteTalkId = permuteTalkId;
        }

        @Override
        public void onFailed(Throwable t,
                             int statusCode) {
            activity.hideLoadingProgress();
            YmToastUtils.showToast(activity.getApplicationContext(), "下单失败");
        }

        @Override
        public void onSuccess(CheckoutResult result) {
            handleCheckoutResult(result);
        }

        public void handleCheckoutResult(CheckoutResult result) {
            activity.hideLoadingProgress();
            // A null result or any non-zero error code counts as failure. Both paths hide the
            // progress indicator first.
            if (result != null && result.errorCode == 0) {
                result.permuteId = permuteId;
                result.permuteTalkId = permuteTalkId;
                UiNavigation.startOrderConfirmActivity(activity, result, "4", null);
            } else {
                YmToastUtils.showToast(activity.getApplicationContext(), "下单失败");
            }
        }

        @Override
        public Object getContextOrFragment() {
            return activity;
        }

    }
