/*
 * Cancel handler for the comment dialog: when the dialog is cancelled, it notifies the send
 * callback through its cancel method.
 */
package com.bravero.lqjs.ui.widget;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

import com.bravero.lqjs.ui.widget.DetailSendCommentDialog.CommendSendCallback;

class CommentCancelListener implements OnCancelListener {

    final DetailSendCommentDialog dialog;

    /**
     * Supplied at construction and the only object notified on cancel.
     */
    final CommendSendCallback callback;

    CommentCancelListener(DetailSendCommentDialog detailSendCommendToast,
            CommendSendCallback commendSendCallback) {
        this.dialog = detailSendCommendToast;
        this.callback = commendSendCallback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        callback.cancel();
    }

}
