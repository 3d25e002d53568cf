/*
 * Applies a page of bargain talk to BargainTalkActivity. pageMode 0 replaces the messages and
 * scrolls to the newest one; any other mode puts older messages in front. The pull mode is then
 * chosen from the size of the page, and the title and list are refreshed. Progress and the refresh
 * animation end whatever the outcome.
 */
package com.bravero.lqjs.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.bravero.lqjs.net.http.response.BargainResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class BargainTalkLoadCallback extends ResponseCallbackImpl<BargainResult> {

    final BargainTalkActivity activity;
    final int pageMode;

    BargainTalkLoadCallback(BargainTalkActivity activity, int pageMode) {
        this.activity = activity;
        this.pageMode = pageMode;
    }

    @Override
    public void onSuccess(BargainResult response) {
        handleBargainResult(response);
    }

    @Override
    public void onFailed(Throwable error, int statusCode) {
        activity.hideLoadingProgress();
        activity.listView.onRefreshComplete();
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    public void handleBargainResult(BargainResult result) {
        activity.hideLoadingProgress();
        activity.listView.onRefreshComplete();
        // A response without bargainProduct changes nothing beyond hiding progress and ending the
        // refresh.
        if (result != null && result.isSucceeded() && result.bargainProduct != null) {
            activity.bargainProduct = result.bargainProduct;
            if (pageMode == 0) {
                activity.messages = result.bargainMessages;
            } else {
                // Older messages go in front of the ones already shown.
                activity.messages.addAll(0, result.bargainMessages);
            }
            // A fresh load scrolls to the newest message. An older page keeps the message that
            // was first before it at the top.
            if (pageMode == 0) {
                activity.scheduleScrollToBottom();
            } else {
                ListView list = activity.listView.getRefreshableView();
                // The selection skips the headers plus the messages just added in front. For
                // example, 1 header and 20 older messages select position 21.
                list.setSelection(list.getHeaderViewsCount() + result.bargainMessages.size());
            }
            // A page of fewer than 20 messages leaves only PULL_FROM_END enabled. A page of 20 or
            // more enables both ends.
            if (result.bargainMessages.size() < 20) {
                activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            } else {
                activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
            }
            activity.refreshTitleFromMessages();
            activity.refreshList();
        }
    }
}
