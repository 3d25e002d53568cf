/*
 * Turns the fetched refund reasons into a list dialog on RefundApplyActivity, with the reasons as
 * the first rows and a cancel row appended. RefundReasonItemClickListener handles the choice using
 * the cancel row's index, and a failed request toasts a network message.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.RefundReasonResult;
import com.bravero.lqjs.utility.DialogUtils;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class RefundReasonCallback extends ResponseCallbackImpl<RefundReasonResult>{
    final RefundReasonClickListener parent;
    RefundReasonCallback(RefundReasonClickListener parent){
        this.parent = parent;
    }
    @Override
    public void onSuccess(RefundReasonResult reasons) {
        showReasonDialog(reasons);
    }
    public void showReasonDialog(RefundReasonResult reasons){
        // A null or empty reason list shows no dialog at all.
        if (reasons.getReasons() != null && reasons.getReasons().size() > 0) {
            // cancelIndex equals the reason count, so the cancel row lands right after the
            // reasons: with three reasons, items has four slots and cancel is at index 3.
            int cancelIndex = reasons.getReasons().size();
            String[] items = new String[cancelIndex + 1];
            for (int i = 0; i < cancelIndex; i++) {
                items[i] = reasons.getReasons().get(i);
            }
            items[cancelIndex] = "取消";
            // Stored in reasonDialog so the item listener can dismiss it when cancel is chosen.
            parent.activity.reasonDialog = DialogUtils.showListDialog(parent.activity,
                    parent.activity.getString(R.string.text_refund_apply_dialog_title), items, null,
                    null, -1, new RefundReasonItemClickListener(this,cancelIndex,items));
        }
    }

    @Override
    public void onFailed(Throwable error, int errorCode) {
        YmToastUtils.showToast(parent.activity.getApplicationContext(), parent.activity.getString(R.string.text_common_network_unavailable));
    }
    @Override
    public Object getContextOrFragment() {
        return parent.activity;
    }
}
