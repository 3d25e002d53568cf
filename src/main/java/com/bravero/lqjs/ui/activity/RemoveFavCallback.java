/*
 * Handles the remove-favorite reply, clearing progress in every outcome. On success, a toast
 * confirms the change, the favorite button goes back to the plain icon, and the product takes the
 * server's fav flag. A transport failure shows a failure toast instead.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.ManagerFavResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class RemoveFavCallback extends ResponseCallbackImpl<ManagerFavResult> {
	final ProductDetailActivity activity;

	RemoveFavCallback(ProductDetailActivity activity) {
		this.activity = activity;
	}

	public void handleRemoveFavResult(ManagerFavResult result) {
		activity.hideLoadingProgress();
		// A reply that reports failure shows no toast, unlike a transport failure.
		if (result.isSucceeded()) {
			YmToastUtils.showToast(activity.getApplicationContext(), "取消收藏成功");
			activity.favoriteButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.favorite_icon, 0, 0);
			activity.detailResult.product.setFav(result.isFav());
		}
	}

	public Object getContextOrFragment() {
		return activity;
	}

	public void onFailed(Throwable e, int code) {
		activity.hideLoadingProgress();
		YmToastUtils.showToast(activity.getApplicationContext(), "取消收藏失败");
	}

	public void onSuccess(ManagerFavResult response) {
		handleRemoveFavResult(response);
	}
}
