/*
 * Receives a page of private messages for MessagesFragment and merges it into the fragment's
 * private-message list. Page 0 replaces the list and later pages append. After updating the unread
 * count and list state, it allows pull-up only when a full page of 20 arrived, then toggles the
 * empty view with the no-message text. Failures only stop the loading and refresh indicators.
 */
package com.bravero.lqjs.ui.fragment;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.PrivateMessagesResult;
import com.bravero.lqjs.ui.activity.BaseActivity;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class PrivateMessagesCallback extends ResponseCallbackImpl<PrivateMessagesResult> {

    MessagesFragment fragment;
    /**
     * Zero-based page index of the request; 0 means a refresh that discards the current list.
     */
    int page;

    PrivateMessagesCallback(MessagesFragment fragment, int page){
        this.fragment = fragment;
        this.page = page;
    }

    public void handlePrivateMessages(PrivateMessagesResult result) {
        if (fragment.getActivity() != null) {
            ((BaseActivity) fragment.getActivity()).hideLoadingProgress();
            fragment.pullToRefreshListView.onRefreshComplete();
            if (result != null && result.isSucceeded()) {
                if(result.unReadMsgCount != null){
                    // Applied only when the reply carries an unread count, leaving the previous
                    // value otherwise.
                    fragment.updateUnreadCount(result.unReadMsgCount);
                }
                // Clearing only on page 0 lets later pages append to the messages already shown.
                if (page == 0) {
                    fragment.privateMessages.clear();
                }
                fragment.privateMessages.addAll(result.privateMessages);
                fragment.updateListState();
                // 20 acts as the page size: a full page of 20 keeps pull-up enabled, while 19 or
                // fewer switch to pull-down only.
                if (result.privateMessages.size() < 20) {
                    fragment.pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    fragment.pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                }
            }
            // Runs even for a failed result, so visibility then follows the list as it was before
            // the request.
            if(fragment.privateMessages.size() == 0){
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.emptyTextView.setText(R.string.no_message);
            }else{
                fragment.emptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public Object getContextOrFragment() {
        return fragment;
    }

    @Override
    public void onFailed(Throwable error, int errorNo) {
        if(fragment.getActivity() != null) {
            ((BaseActivity) fragment.getActivity()).hideLoadingProgress();
        }
        // Outside the activity check, so the refresh indicator stops even when the fragment has no
        // activity.
        fragment.pullToRefreshListView.onRefreshComplete();
    }

    @Override
    public void onSuccess(PrivateMessagesResult result) {
        handlePrivateMessages(result);
    }
}
