/*
 * Applies a page of conversation messages to PrivateMsgTalkingActivity. loadType 0 replaces the
 * whole list and jumps to the newest end. Any other value prepends an older page and jumps to the
 * top so the added rows are in view.
 */
package com.bravero.lqjs.ui.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.bravero.lqjs.net.http.response.PrivateMessagesTalkingResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class PrivateMessagesLoadCallback extends ResponseCallbackImpl<PrivateMessagesTalkingResult> {

    final PrivateMsgTalkingActivity activity;
    final int loadType;

    PrivateMessagesLoadCallback(PrivateMsgTalkingActivity activity, int loadType) {
        this.activity = activity;
        this.loadType = loadType;
    }

    public void handleResult(PrivateMessagesTalkingResult result) {
        // Progress is hidden before any check, so a null or unsucceeded result still clears it. On
        // that path onRefreshComplete is not called and the list is untouched.
        activity.hideLoadingProgress();
        if (result == null || !result.isSucceeded())
            return;

        activity.listView.onRefreshComplete();
        if (loadType == 0) {
            activity.messages = result.messagesTalking;
        } else {
            // Inserting at index 0 keeps older messages first. This requires messages to already
            // hold a list from an earlier type-0 load.
            activity.messages.addAll(0, result.messagesTalking);
        }
        activity.updateMessageList(activity.messages);

        if (loadType == 0) {
            // Selecting messages.size() puts the newest message in view after a full reload.
            activity.listView.getRefreshableView().setSelection(activity.messages.size());
        } else {
            activity.listView.getRefreshableView().setSelection(0);
        }

        // The page size is 20. A page of fewer, for example 12, means no older messages remain:
        // hasOlderMessages turns false and only pull-from-end stays enabled.
        if (result.messagesTalking.size() < 20) {
            activity.hasOlderMessages = false;
            activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        } else {
            activity.hasOlderMessages = true;
            activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }

    @Override
    public Object getContextOrFragment() {
        return this.activity;
    }

    @Override
    public void onFailed(Throwable e, int errorCode) {
        // On a transport failure both the progress indicator and the pull-to-refresh state are
        // cleared, but messages and hasOlderMessages stay as they were.
        activity.hideLoadingProgress();
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onSuccess(PrivateMessagesTalkingResult response) {
        handleResult(response);
    }
}
