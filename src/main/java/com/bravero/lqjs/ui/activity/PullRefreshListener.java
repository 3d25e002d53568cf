/*
 * Drives paging for the category result list. Pulling down clears the current products and
 * restarts from offset 0; pulling up loads the next page from the current pageIndex.
 * GoodsResultCallback treats pageIndex 0 as a replace rather than an append.
 */
package com.bravero.lqjs.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {


    final CategoryResultActivity activity;

    PullRefreshListener(CategoryResultActivity context) {
        this.activity = context;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (activity.products != null) {
            activity.products.clear();
        }
        activity.pageIndex = 0;
        activity.loadProducts();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadProducts();
    }

}
