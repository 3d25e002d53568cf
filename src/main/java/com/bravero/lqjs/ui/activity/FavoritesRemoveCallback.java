/*
 * Handles the reply to a favorites-removal request. On success it reloads the favorites and
 * confirms with a toast. On network failure it shows a try-again toast.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

// 删除失效商品回调
class FavoritesRemoveCallback extends ResponseCallbackImpl<BaseResponse> {

	final MyFavoritesActivity activity;
	
	FavoritesRemoveCallback(MyFavoritesActivity activity) {
		this.activity = activity;
	}
	
	public void handleResult(BaseResponse baseResponse) {
		activity.hideLoadingProgress();
		// An unsuccessful response only hides the spinner, with no message and no reload.
		if(baseResponse.isSucceeded()) {
			activity.loadFavorites(0, 20, false);
            YmToastUtils.showToast(activity.getApplicationContext(), "删除收藏成功");
		}
	}

	@Override
	public void onFailed(Throwable e, int statusCode) {
		// The list is not reloaded on failure, so the rows stay as they were before the request.
		activity.hideLoadingProgress();
		YmToastUtils.showToast(activity.getApplicationContext(), "失败，请稍后再试");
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
