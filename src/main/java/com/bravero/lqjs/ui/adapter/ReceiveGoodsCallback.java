/*
 * Applies the reply to a receive-goods request for one order. The loading indicator is hidden and
 * setRequest is called for any reply reaching onSuccess. A succeeded reply also updates the order
 * and redraws.
 */
package com.bravero.lqjs.ui.adapter;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.model.Order;
import com.bravero.lqjs.ui.activity.BaseActivity;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class ReceiveGoodsCallback extends ResponseCallbackImpl<BaseResponse> {
    final OrderListAdapter adapter;
    final Order order;

    ReceiveGoodsCallback(OrderListAdapter adapter, Order order) {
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
        handleReceiveResult(result);
    }

    public void handleReceiveResult(BaseResponse result) {
        ((BaseActivity) adapter.context).hideLoadingProgress();
        adapter.mRequestListener.setRequest();
        if (result.isSucceeded()) {
            order.state = Order.OrderState.WAITING_TO_RECEIVE_GOODS;
            // receiveGoodsType 2 is the face-to-face value in OrderViewHolder: the view-logistics
            // button is hidden and the face-to-face label is shown instead.
            order.receiveGoodsType = 2;
            adapter.notifyDataSetChanged();
        }
    }
}
