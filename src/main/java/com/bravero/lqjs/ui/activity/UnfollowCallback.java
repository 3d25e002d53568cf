/*
 * Handles the reply to an unfollow request and reaches the friends activity through the confirm
 * listener, the long-click listener and the adapter. On success it empties the list, redraws and
 * reloads. On network failure it shows a try-again toast.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class UnfollowCallback extends ResponseCallbackImpl<BaseResponse> {

	final UnfollowConfirmListener parent;
	
	UnfollowCallback(UnfollowConfirmListener parent) {
		this.parent = parent;
	}
	
	public void handleResult(BaseResponse baseResponse) {
		if(baseResponse.isSucceeded()) {
			// Redrawing right after clearing shows an empty list while the reload is in flight.
			parent.parent.adapter.activity.friendAdapter.clearUsers();
			parent.parent.adapter.activity.friendAdapter.notifyDataSetChanged();
			parent.parent.adapter.activity.loadFriends();
		}
	}
	
	@Override
	public void onFailed(Throwable e, int statusCode) {
		parent.parent.adapter.activity.showToast("操作失败，请重试");
	}

	@Override
	public Object getContextOrFragment() {
		return parent.parent.adapter.activity;
	}

	@Override
	public void onSuccess(BaseResponse data) {
		handleResult(data);
	}

}
