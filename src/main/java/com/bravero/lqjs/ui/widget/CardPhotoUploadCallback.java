/*
 * Records the server reply for one card-photo upload on its PublicProductPicItem, then tells the
 * item view. Success stores uploadState 1 and the returned image token. A null or unsuccessful
 * reply, or a failed request, stores uploadState 2 and calls onUploadFailed.
 */
package com.bravero.lqjs.ui.widget;

import com.bravero.lqjs.net.http.response.PublicProductPicResult;
import com.bravero.lqjs.ui.model.PublicProductPicItem;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class CardPhotoUploadCallback extends ResponseCallbackImpl<PublicProductPicResult> {
	
	final UploadCardPhotoItemView view;
	final PublicProductPicItem item;
	
	CardPhotoUploadCallback(UploadCardPhotoItemView view, PublicProductPicItem item) {
		this.view = view;
		this.item = item;
	}

	public void onUploadResult(PublicProductPicResult result) {
		if (result != null && result.isSucceeded()) {
			item.uploadState = 1;
			item.token = result.imageToken.imageToken;
			view.onUploadSucceeded();
		} else {
			item.uploadState = 2;
			view.onUploadFailed();
		}
	}
			
	@Override
	public Object getContextOrFragment() {
		return view.getContext();
	}

	@Override
	public void onFailed(Throwable throwable, int type) {
		item.uploadState = 2;
		view.onUploadFailed();
	}
			
	@Override
	public void onSuccess(PublicProductPicResult result) {
		// Successful replies go through onUploadResult so the isSucceeded check still applies.
		onUploadResult(result);
	}
	
}
