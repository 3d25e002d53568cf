/*
 * Drives reloading of the brand goods list from pull-to-refresh gestures. Pulling down empties the
 * activity's products and the adapter's data before calling loadProducts, while pulling up calls
 * loadProducts and keeps the current data.
 */
package com.bravero.lqjs.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class BrandGoodsRefreshListener implements OnRefreshListener2<ListView> {
	final BrandGoodsActivity activity;
	
	BrandGoodsRefreshListener(BrandGoodsActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    	// products stays null until BrandGoodsResponseCallback first assigns it.
    	if (activity.products != null) {
    		activity.products.clear();
    	}
    	activity.adapter.clearData();
        activity.loadProducts();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadProducts();
    }
}
