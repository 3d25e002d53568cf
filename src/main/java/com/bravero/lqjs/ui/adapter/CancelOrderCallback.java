/*
 * Applies the reply to a cancel-order request from OrderListAdapter. Both paths hide the loading
 * indicator, and a succeeded reply marks the order canceled and redraws the list. adapter.context
 * must be a BaseActivity, because each path casts it.
 */
package com.bravero.lqjs.ui.adapter;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.model.Order;
import com.bravero.lqjs.ui.activity.BaseActivity;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class CancelOrderCallback extends ResponseCallbackImpl<BaseResponse> {
    final OrderListAdapter adapter;
    final Order order;

    CancelOrderCallback(OrderListAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public Object getContextOrFragment() {
        return adapter.context;
    }

    @Override
    public void onFailed(Throwable cause, int retryCountState) {
        ((BaseActivity) adapter.context).hideLoadingProgress();
        ((BaseActivity) adapter.context).showToast(R.string.system_error);
    }

    @Override
    public void onSuccess(BaseResponse result) {
        handleCancelResult(result);
    }

    public void handleCancelResult(BaseResponse result) {
        ((BaseActivity) adapter.context).hideLoadingProgress();
        // setRequest runs for any reply delivered to onSuccess, whether it succeeded or not, but
        // it does not run on onFailed.
        adapter.mRequestListener.setRequest();
        if (result.isSucceeded()) {
            ((BaseActivity) adapter.context).showToast(R.string.operation_success);
            // ORDER_CANCELED makes OrderViewHolder show the canceled label with no listener on the
            // next redraw.
            order.state = Order.OrderState.ORDER_CANCELED;
            adapter.notifyDataSetChanged();
        }
    }
}
