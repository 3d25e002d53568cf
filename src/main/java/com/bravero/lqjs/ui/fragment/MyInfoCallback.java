/*
 * Receives the user's own profile for MyFragment, stores the whole result and its user, and
 * refreshes the order badges when the fragment is attached. onFinish ends the scroll view's
 * pull-to-refresh state.
 */
package com.bravero.lqjs.ui.fragment;

import com.bravero.lqjs.net.http.response.SelfResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class MyInfoCallback extends ResponseCallbackImpl<SelfResult> {
	final MyFragment fragment;

	MyInfoCallback(MyFragment aFrag) {
		fragment = aFrag;
	}

	public void handleSelfResult(SelfResult dr) {
		if (dr.isSucceeded()) {
			fragment.selfResult = dr;
			fragment.userInfo = fragment.selfResult.user;
			// isAdded keeps this from updating the views of a fragment that is no longer attached.
			if (fragment.isAdded())
				fragment.updateOrderBadges();

		}
	}

	@Override
	public Object getContextOrFragment() {
		return fragment;
	}

	@Override
	public void onFailed(Throwable error, int code) {
	}

	@Override
	public void onFinish() {
		fragment.scrollView.onRefreshComplete();
	}

	@Override
	public void onSuccess(SelfResult response) {
		handleSelfResult(response);
	}
}
