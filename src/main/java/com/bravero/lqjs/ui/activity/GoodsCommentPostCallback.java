/*
 * Handles the reply to posting a comment. The loading progress is hidden in every case. A
 * succeeded response reloads the first page of comments, resets the input, hides the keyboard,
 * records the product id as an OK result, shows a toast and closes the send dialog. Anything else
 * shows the post-failed toast.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

/**
 * 发送评论的请求结果处理器.
 *
 */
class GoodsCommentPostCallback extends ResponseCallbackImpl<BaseResponse> {
    final GoodsCommentActivity activity;

    final String productId;

    GoodsCommentPostCallback(GoodsCommentActivity activity, String productId) {
        this.activity = activity;
        this.productId = productId;
    }

    public void handlePostResponse(BaseResponse response) {
// 隐藏loading框
        activity.hideLoadingProgress();

        // 评论发送成功
        if (response != null && response.isSucceeded()) {
            // 获取评论信息
            activity.loadComments(0, 20, false);

            // 清空输入框内容
            activity.commentInput.setText("");
            activity.commentInput.setHint("说点什么吧… 140个字以内");

            // 收取输入键盘
            activity.hideKeyboard(activity.commentInput.getWindowToken());

            // 设置返回结果
            Intent intent = new Intent();
            // The OK result carries productId under the key productId for the screen that started
            // this activity.
            intent.putExtra("productId", productId);
            activity.setResult(Activity.RESULT_OK, intent);

            // 提示用户评论已经提交
            YmToastUtils.showToast(activity, activity.getString(R.string.post_product_success));
            // The dialog is only dismissed when the activity holds one.
            if (activity.sendCommentDialog != null) {
                activity.sendCommentDialog.dismiss();
            }
            // Returning here keeps the failure toast below from also showing after a success; a
            // null response falls through to that toast.
            return;
        }

        // 发送评论失败
        YmToastUtils.showToast(activity, activity.getString(R.string.post_product_failed));
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onFailed(Throwable throwable, int resId) {
        // 隐藏loading框
        activity.hideLoadingProgress();

        YmToastUtils.showToast(activity, activity.getString(R.string.post_product_failed));
    }

    @Override
    public void onSuccess(BaseResponse response) {
        handlePostResponse(response);
    }
}
