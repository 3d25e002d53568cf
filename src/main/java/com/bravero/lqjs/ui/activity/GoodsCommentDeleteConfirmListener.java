/*
 * Deletes the comment captured at construction when a dialog button is pressed. The which argument
 * is ignored, so any button this listener is attached to triggers the delete.
 */
package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;

import com.bravero.lqjs.net.model.YMComment;

/**
 * 删除评论的确认对话框
 *
 */
class GoodsCommentDeleteConfirmListener implements DialogInterface.OnClickListener {
    final GoodsCommentActivity activity;

    final YMComment comment;

    GoodsCommentDeleteConfirmListener(GoodsCommentActivity activity, YMComment comment) {
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 删除评论
        activity.deleteComment(this.comment);
    }
}
