/*
 * Loads an existing product into PublicProductActivity for editing. The loading indicator is
 * hidden in every outcome. A failed or null reply, a reply without a product, or a network failure
 * shows the same toast and closes the screen, since the form can't be filled. Otherwise the
 * product is stored in activity.product before fillFromProduct is called.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.DetailProductResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class PublicProductEditDetailCallback extends ResponseCallbackImpl<DetailProductResult> {

    final PublicProductActivity activity;

    PublicProductEditDetailCallback(PublicProductActivity activity){
        this.activity = activity;
    }

    public void onDetailResult(DetailProductResult result){
        activity.hideLoadingProgress();
        if(result == null || !result.isSucceeded()){
            YmToastUtils.showToast(activity, "信息获取失败，再试一次吧！");
            activity.finish();
        }else{
            activity.product = result.product;
            if(activity.product == null){
                YmToastUtils.showToast(activity,"信息获取失败，再试一次吧！");
                activity.finish();
            }else {
                activity.fillFromProduct();
            }
        }
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onFailed(Throwable throwable, int errorCode) {
        activity.hideLoadingProgress();
        YmToastUtils.showToast(activity, "信息获取失败，再试一次吧！");
        activity.finish();
    }

    @Override
    public void onSuccess(DetailProductResult response) {
        onDetailResult(response);
    }
}
