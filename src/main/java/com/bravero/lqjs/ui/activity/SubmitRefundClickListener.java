package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.liequnet.api.RefundApis;
import com.bravero.ymsdk.utility.YmToastUtils;

class SubmitRefundClickListener implements View.OnClickListener {

    final ModifyrefundActivity activity;

    SubmitRefundClickListener(ModifyrefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.refundSum < 0 || activity.refundSum == 0) {
            //当退款价格为0或是负数时，提示
            YmToastUtils.showToast(activity.getApplicationContext(), "价格不能为零");
        } else {
            //请求退款数据
            RefundApis.editRefund(activity.refundId, activity.refundSum, activity.refundOrderId, new SubmitRefundCallback(this));
        }
    }
}
