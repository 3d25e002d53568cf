/*
 * Lets the user type a reason for rejecting a refund and send it. The RefundDetail arrives as a
 * Serializable extra from startRefundReject; the title bar's right button is wired to
 * RejectSubmitListener, and ReasonTextWatcher is attached to the reason field. submitReject posts
 * the detail's id, state and sum with rejectReason. Because finish is overridden, every exit
 * reports RESULT_OK to the caller.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.RefundApis;
import com.bravero.lqjs.net.model.RefundDetail;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;

public class RefundRejectActivity extends BaseActivity {

    @From(R.id.reject_titlebar)
    private YmTitleBar titleBar;

    @From(R.id.et_reject_reason)
    EditText           reasonEditText;

    @From(R.id.tv_reject_lineone)
    TextView           reasonHintView;

    @From(R.id.tv_reject_linetwo)
    TextView           reasonCountView;

    private RefundDetail refundDetail;

    String               rejectReason;

    private void setReasonWatcher() {

        reasonEditText.addTextChangedListener(new ReasonTextWatcher(this));

    }

    private void setListeners() {
        titleBar.setLeftBtnListener(new RefundRejectBackListener(this));
        titleBar.setRightBtnListener(new RejectSubmitListener(this));

    }

    /**
     * Sends rejectReason as it stands at call time, behind the loading dialog;
     * RejectResultCallback receives the reply.
     */
    final void submitReject() {
        showLoadingProgress();
        RefundApis.rejectRefund(refundDetail.getId(), refundDetail.getState(), rejectReason, refundDetail.getRefundSum(), new RejectResultCallback(this));
    }

    /**
     * The caller receives the result under the request code it passes here.
     */
    public static void startRefundReject(Activity activity, RefundDetail refundDetail, int request) {
        Intent intent = new Intent();
        intent.putExtra("refundDetail", refundDetail);
        intent.setClass(activity, RefundRejectActivity.class);
        activity.startActivityForResult(intent, request);
    }

    @Override
    public void finish() {
        // Every exit, including the back button, returns RESULT_OK, so the caller's result check
        // passes whether or not a rejection was sent.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_reject);
        Injector.inject(this);
        // The key must match the one used by startRefundReject; submitReject needs this detail.
        refundDetail = (RefundDetail) getIntent().getSerializableExtra("refundDetail");
        setListeners();
        titleBar.setBackgroundColor(Color.WHITE);
        // Gives the submit button 20 pixels of right padding.
        titleBar.getRightButton().setPadding(0, 0, 20, 0);
        setReasonWatcher();
    }

}
