package com.bravero.lqjs.ui.widget;

import android.view.View;

class RefundUploadPicClickListener implements View.OnClickListener {
    final RefundUploadPic uploadPic;

    RefundUploadPicClickListener(RefundUploadPic refundUploadPic) {
        this.uploadPic = refundUploadPic;
    }

    /**
     * Reports the stored uploadPic.index to the listener, not the tapped view v.
     */
    public void onClick(View v) {
        this.uploadPic.listener.onClick(this.uploadPic.index);
    }
}
