/*
 * Lists Order entries in rows whose views and binding belong to OrderViewHolder. Each request
 * method shows the host activity's loading progress, then sends one OrderApis call keyed by the
 * order id, with a callback that holds this adapter and the order. Because of the cast in those
 * methods, the context must be a BaseActivity.
 */
package com.bravero.lqjs.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.OrderApis;
import com.bravero.lqjs.net.model.Order;
import com.bravero.lqjs.ui.activity.BaseActivity;

import java.util.ArrayList;

public class OrderListAdapter extends BaseAdapter {
	Context context;
	private ArrayList<Order> orders = new ArrayList<Order>();
	boolean showActions = false;
    public OrderListAdapter.RequestListener mRequestListener;
	
	public OrderListAdapter(Context context, boolean showAction) {
		this.context = context;
		this.showActions = showAction;
	}

    public void setRequestListener(OrderListAdapter.RequestListener mRequestListener) {
        this.mRequestListener = mRequestListener;
    }

    /* 发送商品 */
    final void requestSendGoods(Order order) {
        ((BaseActivity) context).showLoadingProgress();
        OrderApis.sendGoodsScene(order.getId(), new ReceiveGoodsCallback(this, order));
    }
    /* 确认完成 */
    final void requestConfirmReceived(Order order, View button) {
        ((BaseActivity) context).showLoadingProgress();
        OrderApis.confirmReceivedGoods(order.getId(), new OrderCompleteCallback(this, order));
    }
    /* 接受取消 */
    final void requestAcceptCancel(Order order) {
        ((BaseActivity) context).showLoadingProgress();
        OrderApis.acceptCancelOrder(order.getId(), new CancelOrderCallback(this, order));
    }
    /* 请求延期 */
    final void requestBuyProlong(Order order, View button) {
        ((BaseActivity) context).showLoadingProgress();
        OrderApis.buyProlongOrder(order.getId(), new ProlongReceiveCallback(this, order));
    }

	/**
	 * Returns the live list, so callers fill it directly and then notify the adapter.
	 */
	public ArrayList<Order> getData() {
		return orders;
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderViewHolder holder = null;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(
					R.layout.my_order_adapter, null);
			holder = new OrderViewHolder(this);
			holder.initView(convertView);
			convertView.setTag(holder);
		}else{
			holder = (OrderViewHolder) convertView.getTag();
		}
		// The holder's itemView is shown only on the first row and hidden on all the others,
		// including recycled ones.
		if(position == 0){
			holder.itemView.setVisibility(View.VISIBLE);
		}else{
			holder.itemView.setVisibility(View.GONE);
		}
		Order order = orders.get(position);
		holder.bindOrder(order);
		return convertView;
	}

	public interface RequestListener {
		void setRequest();
	}
}
