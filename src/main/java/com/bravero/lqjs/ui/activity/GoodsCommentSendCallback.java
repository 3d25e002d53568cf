/*
 * Checks a comment before sending it from the send dialog. Empty content shows a toast and stops.
 * A logged-in user's comment goes to the activity's sendGoodsComment with the reply ids and
 * product id; otherwise activity.logon is called with request code 14 and nothing is sent.
 * Canceling does nothing here.
 */
package com.bravero.lqjs.ui.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.ui.widget.DetailSendCommentDialog.CommendSendCallback;
import com.bravero.ymsdk.utility.YmToastUtils;

/**
 * 发送评论监听
 *
 */
class GoodsCommentSendCallback implements CommendSendCallback {
    final GoodsCommentActivity activity;

    GoodsCommentSendCallback(GoodsCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void cancel() {

    }

    @Override
    public void OnSendComment(TextView tvSendBtn, String replyUserId, String content, String replyCommentId, String productId) {
        if (TextUtils.isEmpty(content)) {
            // 提示评论内容不能为空
            YmToastUtils.showToast(activity, activity.getString(R.string.empty_comment));
            return;
        }

        // 已经登录，发送评论
        if (LoginUserManager.getInstance().isLogin()) {
            activity.sendGoodsComment(replyUserId, content, replyCommentId, productId);
            return;
        }

        // 进入登录界面
        activity.logon(14);
    }
}
