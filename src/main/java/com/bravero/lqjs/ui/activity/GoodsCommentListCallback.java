/*
 * Applies one page of comment results to the activity. It stops the loading and pull-to-refresh
 * indicators, replaces or extends the comments list by page index, and sets the pull modes by
 * whether a full page arrived. Then it refreshes the adapter and moves the selection. Request
 * failures stop the same indicators and show a toast.
 */
package com.bravero.lqjs.ui.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.GoodsCommentResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

/**
 * 获取评论列表的结果
 *
 */
class GoodsCommentListCallback extends ResponseCallbackImpl<GoodsCommentResult> {
    final GoodsCommentActivity activity;

    final int pageIndex;

    GoodsCommentListCallback(GoodsCommentActivity activity, int pageIndex) {
        this.activity = activity;
        this.pageIndex = pageIndex;
    }

    public void handleCommentList(GoodsCommentResult result) {
        // 隐藏loading框
        activity.hideLoadingProgress();

        // 取消下拉刷新动画
        activity.listView.onRefreshComplete();

        if (result != null && result.isSucceeded()) {
            // Page 0 is a refresh, so old comments are dropped before the new ones are added; any
            // other page appends to the list.
            if (pageIndex == 0) {
                activity.comments.clear();
            }
            activity.comments.addAll(result.ymComments);
            activity.dailyQuestions = result.dailyQuestions;

            // Pages hold 20 comments. If 15 come back, the end has been reached and pull-up
            // loading is turned off. Exactly 20 keeps it on, even when nothing more remains.
            if (result.ymComments.size() < 20) {
                // 没有更多数据了，只能下拉刷新啦
                activity.listView.setMode(Mode.PULL_FROM_START);
            } else {
                // 有更多数据的时候，下拉刷新，上拉载入更多
                activity.listView.setMode(Mode.BOTH);
            }
        }
        // This runs even when the result is missing or failed, after the indicators have already
        // stopped.
        activity.refreshAdapter(pageIndex);
        if (pageIndex == 0) {
            activity.listView.getRefreshableView().setSelection(0);
        } else {
            // After a later page, the selection moves to the end of the list.
            activity.listView.getRefreshableView().setSelection(activity.comments.size());
        }
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onFailed(Throwable throwable, int resId) {
        // 隐藏loading框
        activity.hideLoadingProgress();

        // 取消下拉刷新动画
        activity.listView.onRefreshComplete();

        YmToastUtils.showToast(activity.getApplicationContext(),
                activity.getString(R.string.get_product_failed));
    }

    @Override
    public void onSuccess(GoodsCommentResult result) {
        handleCommentList(result);
    }
}
