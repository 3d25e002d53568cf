/*
 * Applies the reply to an unfavorite request on a two-column item. On success it calls
 * clearPendingItem, sets the unfavorited icon, and copies the fav flag and count from the reply. A
 * failed request shows a toast, and an unsuccessful reply changes nothing.
 */
package com.bravero.lqjs.ui.widget;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.ManagerFavResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class TwoColumnProductCancelFavoriteCallback extends ResponseCallbackImpl<ManagerFavResult> {
			
	final TwoColumnProductViewItem item;
			
	TwoColumnProductCancelFavoriteCallback(TwoColumnProductViewItem item) {
		this.item = item;
	}

	public void onCancelFavoriteResult(ManagerFavResult result) {
		if (result.isSucceeded()) {			
			item.clearPendingItem();
			item.favCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.yellow_unfav, 0, 0, 0);
			item.product.setFav(result.isFav());
			item.setFavNumber(result.getFavNum());
		}
	}
			
	@Override
	public Object getContextOrFragment() {
		return item.getContext();
	}

	@Override
	public void onFailed(Throwable throwable, int type) {
		YmToastUtils.showToast(item.getContext(), "取消收藏失败，请稍后再试");
	}
		
	@Override
	public void onSuccess(ManagerFavResult result) {
		onCancelFavoriteResult(result);
	}
			
}
