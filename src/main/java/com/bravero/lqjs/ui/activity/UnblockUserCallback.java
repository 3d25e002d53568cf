/*
 * Applies the result of unblocking one user to BlockUsersListActivity. On success it shows the
 * server message, removes that user from blockedUsers, refreshes the adapter and updates the title
 * with the remaining count, switching to the empty view when none remain.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.model.BaseUser;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class UnblockUserCallback extends ResponseCallbackImpl<BaseResponse> {
	final BlockUsersListActivity activity;
	final BaseUser user;
	
	UnblockUserCallback(BlockUsersListActivity activity, BaseUser user) {
		this.activity = activity;
		this.user = user;
	}
	
	@Override
    public void onFailed(Throwable e, int httpErrorCode) {
		
		
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onSuccess(BaseResponse httpResponse) {
        handleResponse(httpResponse);
    }

    public void handleResponse(BaseResponse response) {
    	if((response != null) && response.isSucceeded()) {
    		activity.showToast(response.getServerMsg());
    		
    		if ((activity.blockedUsers != null) && (!activity.blockedUsers.isEmpty())) {
    			// The user is the same instance the adapter row was bound with, so remove finds it
    			// in the list.
    			activity.blockedUsers.remove(user);
    			activity.adapter.notifyDataSetChanged();
    		}
    		int tempCount = 0;
    		if (activity.blockedUsers == null) {
    			tempCount = 0;
    		} else {
    			tempCount = activity.blockedUsers.size();
    		}
    		// A count of 0, including a null list, shows the empty view; the title always gets the
    		// new count, so 3 blocked users become 2 after one unblock.
    		if (tempCount == 0) {
    			activity.emptyView.setVisibility(View.VISIBLE);
				activity.listView.setVisibility(View.GONE);
    		}
    		activity.updateTitle(tempCount);
        }
    }
}
