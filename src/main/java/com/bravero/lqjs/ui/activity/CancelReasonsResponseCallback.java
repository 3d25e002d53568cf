/*
 * Receives the order cancel reasons from the server and, if there are any, shows their titles as a
 * list dialog whose selection cancels the order through CancelReasonItemClickListener. Both the
 * success and the failure path clear the activity's loading progress, and failure shows a toast
 * instead of a dialog.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.OrderCancelReasonResult;
import com.bravero.lqjs.utility.DialogUtils;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class CancelReasonsResponseCallback extends ResponseCallbackImpl<OrderCancelReasonResult> {
    final OrderDetailActivity activity;

    CancelReasonsResponseCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(OrderCancelReasonResult response) {
        activity.hideLoadingProgress();
        // A null or empty reason list shows nothing, so no dialog appears.
        if (response.getOrderCancelReasons() != null && response.getOrderCancelReasons().size() > 0) {
            String[] titles = new String[response.getOrderCancelReasons().size()];
            for (int index = 0; index < titles.length; index++) {
                titles[index] = response.getOrderCancelReasons().get(index).title;
            }

            // One titles array backs both the dialog rows and the listener, so a row position maps
            // directly to its reason.
            DialogUtils.showListDialog(activity, activity.getString(R.string.reason_dialog_title), titles, null, null, -1, new CancelReasonItemClickListener(this, titles));
        }
    }


    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onFailed(Throwable error, int statusCode) {
        activity.hideLoadingProgress();
        activity.showToast(R.string.deal_failed);
    }


    @Override
    public void onSuccess(OrderCancelReasonResult result) {
        handleResponse(result);
    }
}
