/*
 * Completes the swap submission started by SelPermuteSubmitClickListener. On a succeeded result it
 * opens the swap confirmation screen with the seller id, product id, chosen id list and result,
 * then closes the selection screen. onFinish hides the loading progress in every case, and
 * failures or unsucceeded results do nothing more.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.PermuteResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

import java.util.ArrayList;

class PermuteCallback extends ResponseCallbackImpl<PermuteResult> {
    final SelPermuteSubmitClickListener submitListener;
    /**
     * Holds the ids of the chosen products as sent with the request; they are passed unchanged to
     * the confirmation screen.
     */
    final ArrayList productList;

    PermuteCallback(SelPermuteSubmitClickListener submitListener, ArrayList list) {
        this.submitListener = submitListener;
        productList = list;
    }

    public void handlePermuteResult(PermuteResult result) {
        if (result != null && result.isSucceeded()) {
            SurePermuteActivity.startActivity(submitListener.activity.sellerId, submitListener.activity.productId, productList, result, submitListener.activity);
            submitListener.activity.finish();
        }
    }

    @Override
    public void onFailed(Throwable throwable, int errorCode) {

    }

    @Override
    public Object getContextOrFragment() {
        return submitListener.activity;
    }

    @Override
    public void onSuccess(PermuteResult result) {
        handlePermuteResult(result);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        submitListener.activity.hideLoadingProgress();
    }
}
