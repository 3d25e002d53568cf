/*
 * Receives the goods search response for SearchLabelResultActivity and writes the outcome straight
 * into the activity's list, paging and visibility state. On success, page 0 replaces products and
 * later pages append to them. A short page switches the list to end-of-data mode. On failure, the
 * list is cleared and an empty layout is shown whose retry button rebinds to this callback.
 */
package com.bravero.lqjs.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.bravero.lqjs.R;
import com.bravero.lqjs.YmApp;
import com.bravero.lqjs.net.http.response.GoodsResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

/**
 * 搜索结果 - 搜索商品回调
 * 
 */
class SearchGoodsCallback extends ResponseCallbackImpl<GoodsResult> {
	
	final SearchLabelResultActivity activity;

	SearchGoodsCallback(SearchLabelResultActivity activity){
		this.activity = activity;
	}
	
	/**
	 * A null or unsuccessful response changes nothing here; loading and refresh state are then
	 * reset only by onFinish.
	 */
	public void handleGoodsResult(GoodsResult response) {
		if (response != null) {
			
			if (response.isSucceeded()) {
				
				activity.hideLoadingProgress();
				activity.cursor = response.getTime();
				
				activity.hideLoadingProgress();
				activity.listView.onRefreshComplete();
				// Cancels the pending preLoadTask so it cannot fire a second request after this
				// page has arrived.
				YmApp.getHandler().removeCallbacks(activity.preLoadTask);
				if(response.goodsList != null){
					// Page 0 replaces the list and shows the ad position; any other page appends
					// to it.
					if(activity.page == 0){
						activity.products = response.goodsList;
						//添加广告
						activity.showAdPosition(response.getAdPosition());
					}else{
						activity.products.addAll(response.goodsList);
					}
					// Page is an item offset, not a page index: with pageSize 20, the offsets go
					// 0, 20, 40.
					activity.page += activity.pageSize;
					
					// A non-empty page shorter than pageSize, for example 7 of 20, is treated as
					// the last one. The loading footer is added only while there are fewer than 2
					// footers, and pull-up is turned off. An empty page instead takes the else
					// branch and keeps both directions.
					if(activity.pageSize > response.goodsList.size() && response.goodsList.size() > 0)
					{
						activity.hasMore=false;
						if(activity.loadingView == null)
							activity.loadingView = LayoutInflater.from(activity).inflate(R.layout.ym_pulltorefresh_item_loading, null);
						if(activity.listView.getRefreshableView().getFooterViewsCount()<2)
							activity.listView.getRefreshableView().addFooterView(activity.loadingView);
						activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					}else{
						if(activity.loadingView != null && activity.listView.getRefreshableView().getFooterViewsCount() >= 2)
							activity.listView.getRefreshableView().removeFooterView(activity.loadingView);
						activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
						activity.hasMore=true;
					}
				}else{
					activity.hasMore=true;
				}
				// With no products at all, the list and empty layout are hidden and the filter
				// layout is shown instead.
				if (activity.products.size() == 0) {
					activity.listView.setVisibility(View.GONE);
					activity.emptyLayout.setVisibility(View.GONE);
					activity.filterLayout.setVisibility(View.VISIBLE);
				} else {
					activity.listView.setVisibility(View.VISIBLE);
					activity.emptyLayout.setVisibility(View.GONE);
					activity.filterLayout.setVisibility(View.GONE);
					activity.adapter.setProducts(activity.products);
					activity.adapter.refeshSort(activity.sortOrder);
					activity.adapter.notifyDataSetChanged();
				}
			}
		}
	}

	@Override
	public Object getContextOrFragment() {
		return this.activity;
	}

	/**
	 * Failure clears the adapter and shows the empty layout; its button retries through
	 * SearchRetryTapListener using this same callback.
	 */
	@Override
	public void onFailed(Throwable arg0, int arg1) {
		activity.hideLoadingProgress();
		activity.listView.onRefreshComplete();
		activity.adapter.clearData();
		activity.adapter.notifyDataSetChanged();
		activity.loadingMore = false;
		activity.emptyLayout.setVisibility(View.VISIBLE);
		((TextView) activity.emptyLayout.findViewById(R.id.ym_empty_search_btn)).setOnClickListener(new SearchRetryTapListener(this));
		activity.listView.setVisibility(View.GONE);
		activity.filterLayout.setVisibility(View.GONE);
	}
	
	@Override
	public void onSuccess(GoodsResult response) {
		handleGoodsResult(response);
	}

	@Override
	public void onFinish() {
		// Resets loading and refresh state separately from the success and failure handlers.
		activity.hideLoadingProgress();
		activity.loadingMore = false;
		activity.listView.onRefreshComplete();
	}
}
