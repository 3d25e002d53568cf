/*
 * Handles the reply to publishing a product from PublicProductActivity. On success the publish
 * button stays off and the picture cache is deleted on a new thread. A product waiting for review
 * or modification gets a notice dialog whose button decides where to go; any other product gets a
 * success toast before returning a result, finishing, or opening its detail page. A server refusal
 * or network failure turns the publish button back on so the user can retry.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.PublicProductResult;
import com.bravero.lqjs.net.model.BaseProduct.ProductState;
import com.bravero.lqjs.utility.DialogUtils;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class PublishProductCallback extends ResponseCallbackImpl<PublicProductResult> {

    final PublicProductActivity activity;

    PublishProductCallback(PublicProductActivity activity){
        this.activity = activity;
    }

    public void onPublishResult(PublicProductResult result){
        if (result != null && result.isSucceeded()) {
            activity.hideLoadingProgress();
            activity.publishButton.setEnabled(false);
            new ClearPictureCacheThread(this).start();
            try {
                // Blocks the calling thread for 500 ms after the deletion thread starts, before
                // any toast, dialog or navigation.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                if(!result.product.productState.equals(ProductState.WAIT_CHECK) && !result.product.productState.equals(ProductState.WAIT_MODIFY)){
                    if (result.product != null) {
                        YmToastUtils.showToast(activity, "商品发布成功");
                        if(activity.isFromPermute){
                            activity.finishWithResult(result);
                        }else if(activity.isPublicTopic){
                            activity.finish();
                        }else {
                            activity.finish();
                            ProductDetailActivity.startActivity(activity, result.product.id, result.product.tracing, result.showAuthDialog, result.promptImage);
                        }
                    }
                }else{
                    DialogUtils.showDialog(activity, "提示", result.waitCheckRemain, "确定", new PublishWaitCheckDialogListener(this, result));
                }
            }
            //审核状态下弹出确定对话框，其余状态直接结束
            if(result.product != null && (ProductState.WAIT_CHECK.equals(result.product.productState) || ProductState.WAIT_MODIFY.equals(result.product.productState))){
                DialogUtils.showDialog(activity, "提示", result.waitCheckRemain, "确定", new PublishResultDialogListener(this, result));
            }else{
                // A non-review reply without a product shows nothing more and leaves the activity
                // open with publishing off.
                if (result.product != null) {
                    YmToastUtils.showToast(activity, "商品发布成功");

                    if(activity.isFromPermute){
                        activity.finishWithResult(result);
                    }else if(activity.isPublicTopic){
                        activity.finish();
                    }else {
                        // 从个人中心进入时设置结果
                        if(activity.getIntent().getBooleanExtra("isUserProfile", true)) {
                            activity.setResult(Activity.RESULT_OK);
                        }
                        activity.finish();
                        // The detail page is started after finish, with the finishing activity as
                        // its context.
                        ProductDetailActivity.startActivity(activity, result.product.id, result.product.tracing, result.showAuthDialog, result.promptImage);
                    }
                }
            }
        }else{
            activity.publishButton.setEnabled(true);
            YmToastUtils.showToast(activity, result.serverMsg);
            activity.hideLoadingProgress();
        }
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onFailed(Throwable e, int statusCode) {
        // A status code of 0 ends the loading state without a toast.
        if (statusCode != 0) {
            YmToastUtils.showToast(activity, activity.getString(R.string.again_try));
        }
        activity.publishButton.setEnabled(true);
        activity.hideLoadingProgress();
    }

    @Override
    public void onSuccess(PublicProductResult result) {
        onPublishResult(result);
    }
}
