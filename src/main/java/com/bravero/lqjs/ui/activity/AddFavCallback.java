/*
 * Handles the server reply to an add-favorite request made from ProductDetailActivity. onSuccess
 * passes the result to handleAddFavResult, which clears the loading progress and, when the result
 * succeeds, shows the favorited icon and a toast.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.ManagerFavResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class AddFavCallback extends ResponseCallbackImpl<ManagerFavResult> {
	final ProductDetailActivity activity;

	AddFavCallback(ProductDetailActivity activity) {
		this.activity = activity;
	}

	public void handleAddFavResult(ManagerFavResult result) {
		activity.hideLoadingProgress();
		if (result.isSucceeded()) {
			activity.favoriteButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.favorited_icon, 0, 0);
			YmToastUtils.showToast(activity.getApplicationContext(), "添加收藏成功");
			// The product takes the flag returned by the server, so its favorite state matches the
			// reply.
			activity.detailResult.product.setFav(result.isFav());
		}
	}

	public Object getContextOrFragment() {
		return activity;
	}

	public void onFailed(Throwable e, int code) {

	}

	public void onSuccess(ManagerFavResult response) {
		handleAddFavResult(response);
	}
}
