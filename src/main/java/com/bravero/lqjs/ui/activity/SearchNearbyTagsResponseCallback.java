/*
 * Handles the goods request of the tags search screen. A succeeded response replaces the list at
 * offset 0 or appends to it, advances pageOffset by pageSize, and uses a short page to switch on
 * the last-page footer and pull-down-only mode. It then shows either the list, with goods and
 * sortField passed to the adapter, or the empty view. Failure clears the loading flag and shows
 * the error view, and onFinish hides progress and ends the refresh gesture.
 */
package com.bravero.lqjs.ui.activity;

import android.view.LayoutInflater;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.GoodsResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class SearchNearbyTagsResponseCallback extends ResponseCallbackImpl<GoodsResult> {
    final SearchNearbyTagsActivity activity;

    SearchNearbyTagsResponseCallback(SearchNearbyTagsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GoodsResult result) {
        handleGoodsResult(result);
    }

    public void handleGoodsResult(GoodsResult result) {
        // A null or unsucceeded result returns before paging or any view is touched.
        if (result == null || !result.isSucceeded()) {
            return;
        }

        activity.hideLoadingProgress();
        activity.listView.onRefreshComplete();
        if (result.goodsList != null) {
            // At offset 0, after a refresh, sort or filter, the page replaces the list; later
            // pages are appended.
            if (activity.pageOffset == 0) {
                activity.goodsList = result.goodsList;
            } else {
                activity.goodsList.addAll(result.goodsList);
            }

            activity.pageOffset += activity.pageSize;
            // With pageSize 20, a page of 12 goods is taken as the last: the footer shows and only
            // pull-down stays enabled, whereas 20 goods keep both directions.
            if (activity.pageSize > result.goodsList.size()) {
                //最后一页，显示页脚并只允许下拉刷新
                if (activity.footerView == null) {
                    // The footer layout is inflated once and added to the inner ListView;
                    // footerView keeps only its text view, which later calls show or hide.
                    View view = LayoutInflater.from(activity).inflate(R.layout.nearby_goods_list_footer, null);
                    activity.footerView = view.findViewById(R.id.last_page_textview);
                    (activity.listView.getRefreshableView()).addFooterView(view);
                }
                activity.footerView.setVisibility(View.VISIBLE);
                activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {

                if (activity.footerView != null) {
                    activity.footerView.setVisibility(View.GONE);
                }
                activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
        // The empty view depends on the whole accumulated list, so an empty later page keeps
        // earlier goods on screen.
        if (activity.goodsList.size() == 0) {
            activity.listView.setVisibility(View.GONE);
            activity.errorView.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
        } else {
            activity.listView.setVisibility(View.VISIBLE);
            activity.errorView.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.GONE);
            activity.adapter.setProducts(activity.goodsList);
            activity.adapter.refeshSort(activity.sortField);
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailed(Throwable error, int statusCode) {
        activity.loading = false;
        activity.hideLoadingProgress();
        activity.errorView.setVisibility(View.VISIBLE);
        activity.listView.setVisibility(View.GONE);
        activity.emptyView.setVisibility(View.GONE);
    }

    @Override
    public void onFinish() {
        activity.hideLoadingProgress();
        activity.loading = false;
        activity.listView.onRefreshComplete();
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

}
