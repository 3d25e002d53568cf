/*
 * Receives a page of notifications for MessagesFragment and merges it into the fragment's
 * notification list. Page 0 replaces the list and later pages append. After updating the unread
 * count and list state, it enables pull-up paging only when a full page of 20 arrived, then shows
 * the empty view if the list is empty. Failures only stop the loading and refresh indicators.
 */
package com.bravero.lqjs.ui.fragment;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.NotificationsResult;
import com.bravero.lqjs.ui.activity.BaseActivity;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class NotificationsCallback extends ResponseCallbackImpl<NotificationsResult> {

    MessagesFragment fragment;
    /**
     * Zero-based page index of the request; 0 means a refresh that discards the current list.
     */
    int page;

    NotificationsCallback(MessagesFragment fragment, int page){
        this.fragment = fragment;
        this.page = page;
    }

    public void handleNotifications(NotificationsResult result) {
        if (fragment.getActivity() != null) {
            ((BaseActivity) fragment.getActivity()).hideLoadingProgress();
            fragment.pullToRefreshListView.onRefreshComplete();
            if (result != null && result.isSucceeded()) {
                if(result.unReadMsgCount != null){
                    // The unread count is applied only when the reply carries one, so a missing
                    // count leaves the previous value.
                    fragment.updateUnreadCount(result.unReadMsgCount);
                }
                // Clearing only on page 0 lets later pages append to what is already shown.
                if (page == 0) {
                    fragment.notifications.clear();
                }
                fragment.notifications.addAll(result.messages);
                fragment.updateListState();
                // 20 acts as the page size: 20 messages keep pull-up enabled for the next page,
                // while 19 or fewer switch to pull-down only.
                if (result.messages.size() < 20) {
                    fragment.pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    fragment.pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                }
            }
            // Runs even for a failed result, so the empty view then reflects whatever the list
            // held before.
            if(fragment.notifications.size() == 0){
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.emptyTextView.setText(R.string.no_notification);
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
        // Sits outside the activity check, so the refresh indicator is stopped even when the
        // fragment has no activity.
        fragment.pullToRefreshListView.onRefreshComplete();
    }

    @Override
    public void onSuccess(NotificationsResult result) {
        handleNotifications(result);
    }
}
