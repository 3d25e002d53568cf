/*
 * Send-button handler for the comment dialog: on a click that passes the double-click filter, it
 * gathers the reply target and the typed message and passes them, with the product id, to the send
 * callback.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.lqjs.ui.widget.DetailSendCommentDialog.CommendSendCallback;
import com.bravero.lqjs.ui.widget.DetailSendCommentDialog.SendCommentParam;

class CommentSendClickListener extends NoDoubleClickListener {

    final DetailSendCommentDialog dialog;

    final SendCommentParam param;

    final CommendSendCallback callback;

    CommentSendClickListener(DetailSendCommentDialog detailSendCommendToast,
            SendCommentParam _param, CommendSendCallback _cb) {
        dialog = detailSendCommendToast;
        param = _param;
        callback = _cb;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Both ids stay empty when no comment is being replied to; otherwise they come from that
        // comment and its author.
        String userId = "", commentId = "";
        if (null != param.comment) {
            userId = param.comment.user.id;
            commentId = param.comment.id;
        }
        String message = dialog.commentInput.getText().toString();
        callback.OnSendComment(dialog.sendButton, userId, message, commentId,
                param.productId);
    }

}
