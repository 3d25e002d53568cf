/*
 * Applies a page of transaction reminders to MessagesFragment. On success it hides the loading
 * indicator, ends the pull refresh, updates unread counts if they are present, replaces or extends
 * transactionReminds depending on loadType, and redraws the list. It then shows or hides the empty
 * view by the list size. A failure only hides the indicator and ends the refresh.
 */
package com.bravero.lqjs.ui.fragment;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.TransactionRemindsResult;
import com.bravero.lqjs.ui.activity.BaseActivity;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class TransactionRemindsCallback extends ResponseCallbackImpl<TransactionRemindsResult> {
    final MessagesFragment fragment;
    final int loadType;

    TransactionRemindsCallback(MessagesFragment messagesFragment, int countType) {
        fragment = messagesFragment;
        loadType = countType;
    }

    @Override
    public Object getContextOrFragment() {
        return fragment;
    }

    public void onRemindsLoaded(TransactionRemindsResult result) {
        if (null == fragment.getActivity()){
            return;
        }

        ((BaseActivity)fragment.getActivity()).hideLoadingProgress();

        fragment.pullToRefreshListView.onRefreshComplete();

        if(null != result && result.isSucceeded()){
            if(null != result.unReadMsgCount){
                fragment.updateUnReadCount(result.unReadMsgCount);
            }
            // loadType 0 replaces the list; any other value appends the page to what is already
            // loaded.
            if(loadType == 0 ){
                fragment.transactionReminds.clear();
            }
            fragment.transactionReminds.addAll(result.transactionReminds);
            fragment.refreshList();
            // A page with fewer than 20 items is treated as the last. For example, 15 items leave
            // only pull-down enabled, while exactly 20 also enable pull-up for the next page.
            if (result.transactionReminds.size() < 20) {
                fragment.pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                fragment.pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }

        // This check runs even when the result was not successful, so a failed first load still
        // shows the empty message.
        if(fragment.transactionReminds.size() == 0){
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.emptyTextView.setText(R.string.no_transaction_remind);
        }else{
            fragment.emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailed(Throwable t, int code) {
        if(fragment.getActivity() != null){
            ((BaseActivity)fragment.getActivity()).hideLoadingProgress();
            fragment.pullToRefreshListView.onRefreshComplete();
        }

    }

    @Override
    public void onSuccess(TransactionRemindsResult result) {
        onRemindsLoaded(result);
    }
}
