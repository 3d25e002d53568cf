/*
 * Handles the server reply to an add-favorite request for one nearby product row. On success it
 * updates that row's heart icon, the product's favorite flag and count, and the count label. On
 * failure it shows a fixed toast, and it reports the row's context as the owner of the request.
 */
package com.bravero.lqjs.ui.widget;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.ManagerFavResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

/**
 * 收藏的请求回调
 */
class AddFavoriteCallback extends ResponseCallbackImpl<ManagerFavResult> {
    /**
     * Row whose product model and views are updated here; the cancel callback and the favorite
     * click listener work on the same row.
     */
    final NearbyProductViewItem viewItem;

    AddFavoriteCallback(NearbyProductViewItem viewItem) {
        this.viewItem = viewItem;
    }

    /**
     * Does nothing unless the reply succeeded. The favorite flag is toggled rather than set, and
     * the new count is the stored count plus one: favNum 4 becomes 5 and the label shows "5".
     */
    public void applyAddFavorite(ManagerFavResult result) {
        if (result.isSucceeded()) {
            viewItem.favoriteIcon.setImageResource(R.drawable.icon_list_heart_enable);
            viewItem.product.setFav(!viewItem.product.isFav());
            int count = viewItem.product.getFavNum() + 1;
            viewItem.product.setFavNum(count);
            if (count > 0) {
                viewItem.product.setFavNum(count);
                viewItem.favNumText.setText(String.valueOf(count));
            } else {
                viewItem.favNumText.setText("");
            }
        }
    }

    @Override
    public void onSuccess(ManagerFavResult response) {
        applyAddFavorite(response);
    }

    @Override
    public void onFailed(Throwable error, int errorCode) {
        YmToastUtils.showToast(viewItem.getContext(),
                "\u6dfb\u52a0\u6536\u85cf\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
    }

    @Override
    public Object getContextOrFragment() {
        return viewItem.getContext();
    }
}
