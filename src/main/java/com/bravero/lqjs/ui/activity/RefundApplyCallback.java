/*
 * Handles the refund application response, hiding the loading progress first in every case. On
 * errorCode 0 it toasts success and finishes RefundApplyActivity, otherwise it toasts the server
 * message. Network failures toast a generic failure.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class RefundApplyCallback extends ResponseCallbackImpl<BaseResponse> {
    private final RefundApplyActivity activity;
    RefundApplyCallback(RefundApplyActivity activity){
        this.activity = activity;
    }
    @Override
    public void onSuccess(BaseResponse result) {

        handleApplyResult(result);
    }
    @Override
    public Object getContextOrFragment() {
        return activity;
    }
    public void handleApplyResult(BaseResponse result) {
        activity.hideLoadingProgress();

        // Only errorCode 0 counts as success. Any other code keeps the form open so the user can
        // try again.
        if (result.errorCode == 0) {
            YmToastUtils.showToast(activity.getApplicationContext(),
                    "退款申请已创建成功，您可以到我/退款管理中查看");
            activity.finish();
        } else {
            YmToastUtils.showToast(activity.getApplicationContext(), result.serverMsg);
        }
    }

    @Override
    public void onFailed(Throwable error, int errorCode) {
        activity.hideLoadingProgress();
        YmToastUtils.showToast(activity.getApplicationContext(),  "操作失败");
    }
}
