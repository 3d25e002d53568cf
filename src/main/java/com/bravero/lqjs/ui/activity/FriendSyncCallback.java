/*
 * Handles the reply to a contacts-sync request. On success it marks the logged-in user as synced
 * and schedules FriendSyncRunnable to reload the friend list five seconds later, leaving the
 * spinner up until then. Otherwise it hides the spinner, and a network failure also shows an error
 * toast.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.YmApp;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class FriendSyncCallback extends ResponseCallbackImpl<BaseResponse> {

	final MyFriendActivity activity;
	
	FriendSyncCallback(MyFriendActivity activity) {
		this.activity = activity;
	}
	
	public void handleResult(BaseResponse baseResponse) {
		if(baseResponse.isSucceeded()) {
			LoginUserManager.getInstance().getCurrentUser().setSyncContacts(true);
			// 5000 ms delay on the app's shared handler; the activity stays referenced until the
			// runnable runs.
			YmApp.getHandler().postDelayed(new FriendSyncRunnable(this), 5000L);
		} else {
			activity.hideLoadingProgress();
		}
		
	}

	@Override
	public void onFailed(Throwable e, int statusCode) {
		activity.hideLoadingProgress();
		activity.showToast(activity.getString(R.string.error_network));
	}

	@Override
	public void onFinish() {
		super.onFinish();
	}

	@Override
	public Object getContextOrFragment() {
		return activity;
	}

	@Override
	public void onSuccess(BaseResponse data) {
		handleResult(data);
	}

}
