/*
 * Handles the server's answer to enrolling in one product. It hides the loading progress and shows
 * the server message. Then it either returns to the main screen or marks the product as enrolled
 * and redraws the list.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.model.ExerciseProduct;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class EnrollResultCallback extends ResponseCallbackImpl<BaseResponse> {
    final EnrollActivity activity;
    final ExerciseProduct product;

    EnrollResultCallback (EnrollActivity activity, ExerciseProduct product) {
        this.activity=activity;
        this.product = product;
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onSuccess(BaseResponse result) {
        handleEnrollResponse(result);
    }

    public void handleEnrollResponse(BaseResponse resp) {
        activity.hideLoadingProgress();
        if (resp == null) {
            return;
        }
        activity.showToast(resp.serverMsg);
        // Error code 99 opens MainActivity with 0 and closes this screen; code 98 is treated the
        // same as success.
        if (resp.errorCode == 99) {
            MainActivity.startActivity(activity, 0);
            activity.finish();
        } else if (resp.errorCode == 98 || resp.isSucceeded()) {
            // Changes the state of the product this callback was built with; notifyDataSetChanged
            // then redraws the rows.
            product.setState(ExerciseProduct.ExerciseProductState.ENROLL);
            activity.productAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailed(Throwable error, int statusCode) {
        activity.hideLoadingProgress();
    }
}
