/*
 * Handles the server reply to deleting one message shown in MessagesFragment, given the message at
 * construction. On success it removes the item from the fragment's list for its type, refreshes
 * that list's adapter, and shows or hides the shared empty view. On failure it dismisses the
 * loading indicator and shows a failure toast, but only while the fragment still has an activity.
 * It reads and writes the fragment's lists, adapters and empty view directly, so it depends on
 * those fields being set up before a delete is sent.
 */
package com.bravero.lqjs.ui.fragment;

import android.view.View;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.model.PrivateMessage;
import com.bravero.lqjs.net.model.TransactionRemind;
import com.bravero.lqjs.net.model.YMNotificationMsg;
import com.bravero.lqjs.ui.activity.BaseActivity;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.net.model.BaseObject;
import com.bravero.ymsdk.utility.YmToastUtils;

class DeleteMessageCallback extends ResponseCallbackImpl<BaseResponse> {

    MessagesFragment fragment;
    /**
     * The item passed to the delete request; its runtime type picks which of the fragment's lists
     * it is removed from, and removal depends on that list finding it by equality.
     */
    BaseObject message;

    DeleteMessageCallback(MessagesFragment fragment, BaseObject message){
        this.fragment = fragment;
        this.message = message;
    }

    public void handleDeleteResponse(BaseResponse result) {
        ((BaseActivity) fragment.getActivity()).hideLoadingProgress();
        // Stays false when the message matches none of the three types, so the empty view ends up
        // hidden.
        boolean noData = false;
        // A null or unsuccessful result changes nothing on screen beyond the dismissed loading
        // indicator.
        if (result != null && result.isSucceeded()) {
            YmToastUtils.showToast(fragment.getActivity(), "删除成功");
            if (message instanceof TransactionRemind) {
                fragment.transactionReminds.remove(message);
                fragment.transactionAdapter.notifyDataSetChanged();
                //没有交易通知删除
                if(fragment.transactionReminds.size() == 0){
                    //没有任何的消息
                    noData = true;
                }
            } else if (message instanceof YMNotificationMsg) {
                fragment.notifications.remove(message);
                fragment.notificationAdapter.notifyDataSetChanged();
                //没有小喇叭通知消息
                if(fragment.notifications.size() == 0){
                    //没有任何的消息
                    noData = true;
                }
            }
            // Here noData is overwritten rather than only raised to true, so for a private message
            // it reflects just the private-message list.
            if (message instanceof PrivateMessage) {
                fragment.privateMessages.remove(message);
                fragment.privateMessageAdapter.notifyDataSetChanged();
                //没有私信消息删除
                noData = fragment.privateMessages.size() == 0;
            }
            // Only the list that lost an item decides visibility: deleting the last transaction
            // reminder shows the no-message text even if other lists still hold items.
            if(noData){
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
        // Unlike the success path, this checks that the fragment is still attached before touching
        // the activity.
        if(fragment.getActivity() != null) {
            ((BaseActivity) fragment.getActivity()).hideLoadingProgress();
            YmToastUtils.showToast(fragment.getActivity(), "删除失败");
        }

    }

    @Override
    public void onSuccess(BaseResponse result) {
        handleDeleteResponse(result);

    }
}
