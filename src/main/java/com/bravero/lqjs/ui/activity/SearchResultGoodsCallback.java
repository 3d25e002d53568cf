/*
 * Applies one page of search results to the search result screen. A succeeded reply replaces the
 * list when pageOffset is 0 and appends to it otherwise, then advances pageOffset by pageSize. It
 * adds an end-of-list footer once when a page comes back short, then shows either the empty view
 * or the refreshed adapter. onFailed shows the error view, and onFinish clears isLoading and ends
 * the pull-to-refresh state.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.GoodsResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class SearchResultGoodsCallback extends ResponseCallbackImpl<GoodsResult> {

    final SearchResultActivity activity;

    SearchResultGoodsCallback(SearchResultActivity activity) {
        this.activity = activity;
    }

    public void handleGoodsResult(GoodsResult result) {
        if (result != null && result.isSucceeded()) {
            activity.hideLoadingProgress();
            activity.listView.onRefreshComplete();
            if (result.goodsList != null) {
                if (activity.pageOffset == 0) {
                    // The first page takes the result's list object itself, so later pages append
                    // into that same list.
                    activity.goodsList = result.goodsList;
                } else {
                    activity.goodsList.addAll(result.goodsList);
                }
                // The offset grows by the page size, not by the count received. For example,
                // offset 20 with pageSize 20 becomes 40 even if only 5 goods came back.
                activity.pageOffset += activity.pageSize;
                if (result.goodsList.size() != 0) {
                    // A short but non-empty page marks the end, for example 5 goods with pageSize
                    // 20. footerPending limits this to one footer, and PULL_FROM_START leaves only
                    // pull-down refresh active.
                    if (activity.pageSize > result.goodsList.size()
                            && activity.footerPending) {
                        activity.footerPending = false;
                        View footer = LayoutInflater.from(activity).inflate(
                                R.layout.goods_Last_null_view, null);
                        activity.listView.getRefreshableView().addFooterView(footer);
                        activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                }
                if (result.goodsList.size() > 0) {
                    // RESULT_OK is only set when goods were found for a keyword of at most 15
                    // characters.
                    if (activity.keywordView.getText().toString().length() <= 15) {
                        activity.setResult(Activity.RESULT_OK);
                    }
                }
            }
            // This check is also reached when the result had no goodsList; it then uses whatever
            // list the activity already holds.
            if (activity.goodsList.size() == 0) {
                activity.listView.setVisibility(View.GONE);
                activity.errorView.setVisibility(View.GONE);
                activity.emptyView.setVisibility(View.VISIBLE);
            } else {
                activity.listView.setVisibility(View.VISIBLE);
                activity.errorView.setVisibility(View.GONE);
                activity.emptyView.setVisibility(View.GONE);
                activity.adapter.setProducts(activity.goodsList);
                // The adapter is given the current sortParam each time it receives new data.
                activity.adapter.refeshSort(activity.sortParam);
                activity.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailed(Throwable throwable, int errorCode) {
        activity.hideLoadingProgress();
        activity.isLoading = false;
        activity.errorView.setVisibility(View.VISIBLE);
        activity.listView.setVisibility(View.GONE);
        // Unlike the success path, the failure path sets RESULT_OK without checking the keyword
        // length.
        activity.setResult(Activity.RESULT_OK);
    }

    @Override
    public void onFinish() {
        activity.isLoading = false;
        activity.listView.onRefreshComplete();
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onSuccess(GoodsResult result) {
        handleGoodsResult(result);
    }

}
