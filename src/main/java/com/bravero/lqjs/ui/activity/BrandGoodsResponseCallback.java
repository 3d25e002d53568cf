/*
 * Applies a goods response to BrandGoodsActivity. A successful result is appended to the products
 * already held, or becomes the list when none are held, and the adapter is then given that list.
 * onFinish clears loadingMore, hides the progress and ends the pull-to-refresh; onFailed only
 * clears loadingMore.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.http.response.GoodsResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class BrandGoodsResponseCallback extends ResponseCallbackImpl<GoodsResult> {
	final BrandGoodsActivity activity;
	
	BrandGoodsResponseCallback(BrandGoodsActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onFailed(Throwable e, int httpErrorCode) {
		activity.loadingMore = false;
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }
    
    @Override
    public void onFinish() {
    	activity.loadingMore = false;
        activity.hideLoadingProgress();
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onSuccess(GoodsResult httpResponse) {
        handleResult(httpResponse);
    }

    public void handleResult(GoodsResult result) {
        if (result.isSucceeded()) {
            // When products is null or empty, the response's own list object is used directly, so
            // later pages are added into that same list.
            if (activity.products != null && activity.products.size() != 0) {
            	activity.products.addAll(result.goodsList);
            } else {
            	activity.products = result.goodsList;
            }

            // An empty list after the merge hides the list view and shows loadingText instead.
            if (activity.products.size() == 0) {
            	activity.loadingText.setVisibility(View.VISIBLE);
            	activity.listView.setVisibility(View.GONE);
            } else {
            	activity.loadingText.setVisibility(View.GONE);
            	activity.listView.setVisibility(View.VISIBLE);
            }

            activity.adapter.setProducts(activity.products);
            activity.adapter.notifyDataSetChanged();

        }
    }
}
