/*
 * Handles the reply to a product update. A missing or failed response, or a request failure, shows
 * the update-failed toast. A succeeded one fetches the product again by id and tracing value, and
 * hands that reply to GoodsCommentProductReloadCallback with this callback as its parent.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.ProductApis;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

/**
 * 请求成功后重新获取商品信息
 *
 */
class GoodsCommentProductCheckCallback extends ResponseCallbackImpl<BaseResponse> {
    final GoodsCommentActivity activity;

    GoodsCommentProductCheckCallback(GoodsCommentActivity activity) {
        this.activity = activity;
    }

    public void handleProductCheckResponse(BaseResponse response) {
        // A null response counts as failure here, so the product is only fetched again after a
        // confirmed success.
        if (response == null || !response.isSucceeded()) {
            // 提示更新商品失败
            YmToastUtils.showToast(activity, activity.getString(R.string.fail_edit_product));
            return;
        }

        // 获取商品信息
        ProductApis.getProductById(activity.mProduct.id, activity.mProduct.tracing,
                new GoodsCommentProductReloadCallback(this));
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    /**
     * Request failures show the update-failed toast.
     */
    @Override
    public void onFailed(Throwable throwable, int resId) {
        // 提示更新商品失败
        YmToastUtils.showToast(activity, activity.getString(R.string.fail_edit_product));
    }

    @Override
    public void onSuccess(BaseResponse response) {
        handleProductCheckResponse(response);
    }
}
