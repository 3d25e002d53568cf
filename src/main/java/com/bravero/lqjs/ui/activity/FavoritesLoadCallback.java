/*
 * Handles the reply to a request for one page of favorites at a given offset. On success it
 * replaces the product list for offset 0 or appends to it otherwise. It then refreshes the adapter
 * and enables the title bar's right button only if there are products and at least one valid
 * favorite. An unsuccessful result disables that button and shows an error toast. A network
 * failure shows only a network-error toast. Every path first stops the loading spinner and the
 * pull-to-refresh animation.
 */
package com.bravero.lqjs.ui.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.MyFavoriteResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

//加载收藏列表回调
class FavoritesLoadCallback extends ResponseCallbackImpl<MyFavoriteResult> {

	final MyFavoritesActivity activity;
	/**
	 * Start index of the requested page; 0 means a fresh load that replaces the current list.
	 */
	final int offset;

	FavoritesLoadCallback(MyFavoritesActivity activity, int offset) {
		this.activity = activity;
		this.offset = offset;
	}

	public void handleResult(MyFavoriteResult result) {
		activity.hideLoadingProgress();
        activity.listView.onRefreshComplete();
		if (result != null && result.isSucceeded()) {
			// Example: offset 0 with 5 results leaves exactly 5 products, while offset 20 with 5
			// results makes 25.
			if (offset == 0) {
				activity.products.clear();
			}
			activity.products.addAll(result.goodsList);
			// The button is enabled here, and the two checks below may turn it back off, so its
			// final state follows the data after the refresh.
			activity.listView.setMode(Mode.PULL_FROM_START);
			activity.titleBar.setRightTextColor(R.color.yellow);
			activity.titleBar.getRightButton().setClickable(true);
			activity.refreshAdapterData();
			if (activity.products.size() == 0) {
                activity.titleBar.setRightTextColor(R.color.gray6);
                activity.titleBar.getRightButton().setClickable(false);
                activity.listView.setEmptyView(activity.createEmptyView());
            }
			// Checked after refreshAdapterData so the adapter sees the new products; a list
			// holding only invalid goods still disables the button.
			if(activity.adapter.getValidFavoriteGoods().size() == 0) {
				activity.titleBar.setRightTextColor(R.color.gray6);
				activity.titleBar.getRightButton().setClickable(false);
			}
		}else {
            activity.titleBar.setRightTextColor(R.color.gray6);
            activity.titleBar.getRightButton().setClickable(false);
            YmToastUtils.showToast(activity.getApplicationContext(), "获取数据错误");
        }
	}

	@Override
	public void onFailed(Throwable e, int statusCode) {
		activity.hideLoadingProgress();
        activity.listView.onRefreshComplete();
		YmToastUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.error_network));
	}

	@Override
	public Object getContextOrFragment() {
		return activity;
	}

	@Override
	public void onSuccess(MyFavoriteResult data) {
		// Delegates to handleResult, which also deals with a null or unsuccessful result.
		handleResult(data);
	}

}
