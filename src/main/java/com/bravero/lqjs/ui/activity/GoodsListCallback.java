/*
 * Hands a page of goods to NearbyMoreProductActivity. Only a non-empty goodsList reaches
 * showProducts; null or empty results and failures leave the list as it is. onFinish hides the
 * progress and ends the pull-to-refresh state.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.GoodsResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

/**
 * Show商品加载回调
 */
class GoodsListCallback extends ResponseCallbackImpl<GoodsResult>
{
	GoodsListCallback(NearbyMoreProductActivity activity)
	{
		this.activity = activity;
	}
	
	final NearbyMoreProductActivity activity;
	
	@Override
	public Object getContextOrFragment() {
		return activity;
	}

	@Override
	public void onSuccess(GoodsResult arg0)
	{
		handleResult(arg0);
	};
	
	public void handleResult(GoodsResult result)
	{
		if (result != null && result.goodsList != null && result.goodsList.size() > 0)
		{
			activity.showProducts(result.goodsList);
		}
	}

	@Override
	public void onFailed(Throwable arg0, int arg1){

	}
	
	@Override
	public void onFinish()
	{
		super.onFinish();
		activity.hideLoadingProgress();
		activity.listView.onRefreshComplete();
	}
}
