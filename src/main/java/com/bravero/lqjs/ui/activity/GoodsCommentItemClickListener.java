/*
 * Records which comment was tapped and at what row, then shows its action dialog, or first asks
 * the user to log in.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.bravero.lqjs.liequnet.api.login.LoginUserManager;

/**
 * 条目点击监听器. 确认登陆后显示评论动作对话框.
 *
 */
class GoodsCommentItemClickListener implements AdapterView.OnItemClickListener {
    final GoodsCommentActivity activity;

    GoodsCommentItemClickListener(GoodsCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int location, long id) {
        // 获取点击的评论
        activity.pendingComment = activity.comments.get(location - 1);
        activity.scrollPosition = location;
        if (!LoginUserManager.getInstance().isLogin()) {
            activity.logon(GoodsCommentActivity.REQUEST_CODE_COMMENT_ACTION);
        } else {
            activity.showCommentActions(activity.pendingComment);
        }
    }
}
