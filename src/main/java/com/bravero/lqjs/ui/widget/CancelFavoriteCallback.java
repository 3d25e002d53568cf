/*
 * Handles the server reply to a cancel-favorite request for one nearby product row. On success it
 * restores the plain heart icon, toggles the product's favorite flag and lowers its count. On
 * failure it shows a fixed toast.
 */
package com.bravero.lqjs.ui.widget;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.ManagerFavResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

/**
 * 取消收藏的请求回调
 */
class CancelFavoriteCallback extends ResponseCallbackImpl<ManagerFavResult> {
    final NearbyProductViewItem viewItem;

    CancelFavoriteCallback(NearbyProductViewItem viewItem) {
        this.viewItem = viewItem;
    }

    /**
     * The new count is the stored count minus one, floored at zero, and zero clears the label. For
     * example, favNum 5 becomes 4 and shows "4", while favNum 1 becomes 0 and the label goes
     * blank.
     */
    public void applyCancelFavorite(ManagerFavResult result) {
        if (result.isSucceeded()) {
            viewItem.favoriteIcon.setImageResource(R.drawable.ic_list_heart);
            viewItem.product.setFav(!viewItem.product.isFav());
            int count = viewItem.product.getFavNum() - 1;
            if (count > 0) {
                viewItem.product.setFavNum(count);
                viewItem.favNumText.setText(String.valueOf(count));
            } else {
                viewItem.product.setFavNum(0);
                viewItem.favNumText.setText("");
            }
        }
    }

    @Override
    public void onSuccess(ManagerFavResult response) {
        applyCancelFavorite(response);
    }

    @Override
    public void onFailed(Throwable error, int errorCode) {
        YmToastUtils.showToast(viewItem.getContext(),
                "\u53d6\u6d88\u6536\u85cf\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
    }

    @Override
    public Object getContextOrFragment() {
        return viewItem.getContext();
    }
}
