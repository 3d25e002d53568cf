/*
 * Handles the reply to MyPubActivity's list requests. A successful result is stored on the
 * activity, which then redraws through updateContent. On a first load that returns items, the
 * adapter is emptied first, so the new page replaces the old rows.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.MypubResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

//加载列表回调
class MyPubLoadCallback extends ResponseCallbackImpl<MypubResult> {

	final MyPubActivity activity;
	
	MyPubLoadCallback(MyPubActivity activity) {
		this.activity = activity;
	}
	
	public void handleResult(MypubResult result) {
		if(result != null && result.isSucceeded()) {
			
			activity.myPubResult = result;
			activity.loadingMore = false;
			
			// A first load that returns no items keeps the old rows on screen.
			if(activity.firstLoad) {
				if(activity.myPubResult.mypubList != null && activity.myPubResult.mypubList.size() > 0) {
					activity.adapter.clearList();
					activity.adapter.notifyDataSetChanged();
				}
			}
			
			activity.updateContent();
		}
	}
	
	@Override
	public void onFailed(Throwable e, int statusCode) {
		activity.hideLoadingProgress();
	}
	
	@Override
	public void onFinish() {
		activity.hideLoadingProgress();
		activity.listView.onRefreshComplete();
		activity.firstLoad = false; 
	}

	@Override
	public Object getContextOrFragment() {
		return activity;
	}

	@Override
	public void onSuccess(MypubResult data) {
		handleResult(data);
	}
}
