/*
 * Finishes the product update flow once the product has been fetched again. A succeeded result
 * reloads the first page of 20 comments and shows the update-success toast, while a failed result
 * or a request failure returns silently. The callback reaches the activity through its parent
 * callback and reports that activity as its context.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.DetailProductResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class GoodsCommentProductReloadCallback extends ResponseCallbackImpl<DetailProductResult> {
    final GoodsCommentProductCheckCallback parent;

    GoodsCommentProductReloadCallback(GoodsCommentProductCheckCallback parent) {
        this.parent = parent;
    }

    public void handleProductReload(DetailProductResult result) {
        if (result == null || !result.isSucceeded()) {
            return;
        }
        // 更新商品信息成功
        // 获取评论信息
        parent.activity.loadComments(0, 20, true);
        YmToastUtils.showToast(parent.activity, parent.activity.getString(R.string.success_edit_product));
    }

    @Override
    public Object getContextOrFragment() {
        return parent.activity;
    }

    @Override
    public void onFailed(Throwable throwable, int resId) {
    }

    @Override
    public void onSuccess(DetailProductResult result) {
        handleProductReload(result);
    }
}
