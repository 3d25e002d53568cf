/*
 * Applies the reply to a request that extends the receive-goods period of an order. The loading
 * indicator is hidden on every path. Only a non-null, succeeded reply changes the order, shows the
 * tip toast, redraws the list and calls setRequest.
 */
package com.bravero.lqjs.ui.adapter;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.model.Order;
import com.bravero.lqjs.ui.activity.BaseActivity;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class ProlongReceiveCallback extends ResponseCallbackImpl<BaseResponse> {
    final OrderListAdapter adapter;
    final Order order;

    ProlongReceiveCallback(OrderListAdapter adapter, Order order) {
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
        handleProlongResult(result);
    }

    public void handleProlongResult(BaseResponse result) {
        ((BaseActivity) adapter.context).hideLoadingProgress();
        if (result != null && result.isSucceeded()) {
            order.state = Order.OrderState.WAITING_TO_RECEIVE_GOODS;
            // prolongReceiveGoods = 1 makes OrderViewHolder hide the prolong button when
            // showActions is set, so the extension is no longer offered for this order after the
            // redraw.
            order.prolongReceiveGoods = 1;

            ((BaseActivity) adapter.context).showToast(R.string.prolong_receive_tips);
            adapter.notifyDataSetChanged();
            adapter.mRequestListener.setRequest();
        }
    }
}
