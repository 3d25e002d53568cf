/*
 * Applies a page of orders to OrderListFragment's adapter. When clearFirst is set the new orders
 * replace the list; otherwise they are appended. Any reply or failure first hides the loading
 * indicator when the fragment is attached, and ends the pull-to-refresh state.
 */
package com.bravero.lqjs.ui.fragment;

import com.bravero.lqjs.net.http.response.OrdersResult;
import com.bravero.lqjs.ui.activity.BaseActivity;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class OrdersCallback extends ResponseCallbackImpl<OrdersResult> {
	final OrderListFragment fragment;
	final boolean clearFirst;

	OrdersCallback(OrderListFragment aFrag, boolean clearFirst) {
		fragment = aFrag;
		this.clearFirst = clearFirst;
	}

	public void handleOrdersResult(OrdersResult dr) {
		if (fragment.getActivity() != null) {
			((BaseActivity) fragment.getActivity()).hideLoadingProgress();
		}
		fragment.getListView().onRefreshComplete();
		if (dr != null) {
			if (dr.isSucceeded()) {
				if (clearFirst) {
					// Clearing before addAll keeps a refresh from duplicating rows already shown.
					fragment.adapter.getData().clear();
				}
				if (dr.getOrders() != null) {
					fragment.adapter.getData().addAll(dr.getOrders());
				}
				fragment.adapter.notifyDataSetChanged();
				// The empty view is set whenever this reply carries no orders, including an empty
				// load-more page.
				if (fragment.getListView() != null
						&& (dr.getOrders() == null || dr.getOrders().size() == 0)) {
					fragment.getListView().setEmptyView(
							fragment.createEmptyView());
				}
			} else {
				if (fragment.getActivity() != null)
					((BaseActivity) fragment.getActivity())
							.showToast(dr.serverMsg);

			}
			// needsRefresh scrolls back to the first row once and then clears itself. This also
			// happens after a reply that did not succeed.
			if (fragment.needsRefresh) {
				fragment.getListView().getRefreshableView().setSelection(0);
				fragment.needsRefresh = false;
			}
		}
	}

	@Override
	public Object getContextOrFragment() {
		return fragment;
	}

	@Override
	public void onFailed(Throwable error, int code) {
		if (fragment.getActivity() != null) {
			((BaseActivity) fragment.getActivity()).hideLoadingProgress();
		}
		fragment.getListView().onRefreshComplete();
	}

	@Override
	public void onSuccess(OrdersResult response) {
		handleOrdersResult(response);
	}
}
