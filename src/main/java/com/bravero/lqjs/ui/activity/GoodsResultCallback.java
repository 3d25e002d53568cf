/*
 * Applies a page of goods from the server to the category result screen, paging by item offset.
 * The first page replaces the product list and binds the ad position, and later pages append to
 * it. The callback switches between the product list, an empty state (tabLayout) and a failure
 * state (filterLayout). It also detects the last page so that pull-up loading stops. onFinish
 * clears the loading flag and ends the refresh animation.
 */
package com.bravero.lqjs.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.GoodsResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class GoodsResultCallback extends ResponseCallbackImpl<GoodsResult> {

    final CategoryResultActivity activity;

    GoodsResultCallback(CategoryResultActivity context) {
        this.activity = context;
    }

    @Override
    public void onSuccess(GoodsResult object) {

        handleGoodsResult(object);

    }


    @Override
    public void onFailed(Throwable throwable, int httpErrorCode) {
        // Failure shows filterLayout as the error state and hides both the list and the
        // empty-state tabLayout.
        activity.loadingMore = false;
        activity.hideLoadingProgress();

        activity.listView.setVisibility(View.GONE);
        activity.filterLayout.setVisibility(View.VISIBLE);
        activity.tabLayout.setVisibility(View.GONE);
        //加载失败了
    }

    @Override
    public void onFinish() {
        activity.loadingMore = false;
        activity.listView.onRefreshComplete();
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    public void handleGoodsResult(GoodsResult result) {

        // A null or unsuccessful result changes nothing here, leaving the current list and
        // visibility as they were.
        if (result != null && result.isSucceeded()) {
            activity.hideLoadingProgress();
            activity.listView.onRefreshComplete();

            if (result.goodsList != null) {
                // pageIndex 0 means a fresh load, as pull-down refresh sets it.
                if (activity.pageIndex == 0) {
                    activity.products = result.goodsList;
                    activity.bindAdPosition(result.getAdPosition());
                } else {
                    activity.products.addAll(result.goodsList);
                }
                // pageIndex is an item offset, not a page number: with pageSize 20 it goes 0, 20,
                // 40.
                activity.pageIndex += activity.pageSize;

                // A short, non-empty page marks the end: with pageSize 20 and 7 items returned, a
                // divider footer is added and pull-up is turned off. An empty page does not
                // trigger this.
                if (result.goodsList.size() != 0 && activity.pageSize > result.goodsList.size()) {
                    // isInitialOrder makes sure the footer is added only once.
                    if (activity.isInitialOrder) {
                        activity.isInitialOrder = false;
                        View v = LayoutInflater.from(activity).inflate(R.layout.bravero_divider_line, null);
                        ListView listView = activity.listView.getRefreshableView();
                        listView.addFooterView(v);
                        activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                }
            }

            // products must be non-null here; an empty list shows the empty state instead of the
            // list.
            if (activity.products.size() == 0) {
                activity.listView.setVisibility(View.GONE);
                activity.filterLayout.setVisibility(View.GONE);
                activity.tabLayout.setVisibility(View.VISIBLE);

            } else {
                activity.listView.setVisibility(View.VISIBLE);
                activity.filterLayout.setVisibility(View.GONE);
                activity.tabLayout.setVisibility(View.GONE);

                // The adapter receives the full list and the current orderBy before redrawing.
                activity.adapter.setProducts(activity.products);
                activity.adapter.refeshSort(activity.orderBy);
                activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
