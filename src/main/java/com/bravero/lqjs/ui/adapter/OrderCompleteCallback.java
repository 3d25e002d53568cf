/*
 * Applies the reply to a complete-order request. On failure it hides the loading indicator and
 * shows an error toast. On success it marks the order complete, redraws, toasts, opens
 * RateSellerActivity for the order and finally calls setRequest. adapter.context is cast to
 * BaseActivity on both paths.
 */
package com.bravero.lqjs.ui.adapter;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.model.Order;
import com.bravero.lqjs.ui.activity.BaseActivity;
import com.bravero.lqjs.ui.activity.RateSellerActivity;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class OrderCompleteCallback extends ResponseCallbackImpl<BaseResponse> {
    final OrderListAdapter adapter;
    final Order order;

    OrderCompleteCallback(OrderListAdapter adapter, Order order) {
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
        handleCompleteResult(result);
    }

    public void handleCompleteResult(BaseResponse result) {
        ((BaseActivity) adapter.context).hideLoadingProgress();
        // No isSucceeded check is made here, so every reply reaching onSuccess marks the order
        // ORDER_COMPLETE and opens the rating screen.
        order.state = Order.OrderState.ORDER_COMPLETE;
        adapter.notifyDataSetChanged();
        ((BaseActivity) adapter.context).showToast(R.string.operation_success);
        RateSellerActivity.startActivity(adapter.context, order);
        adapter.mRequestListener.setRequest();
    }
}
