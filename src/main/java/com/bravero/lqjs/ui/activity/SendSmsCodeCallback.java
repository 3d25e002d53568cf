/*
 * Handles the reply to a request for an SMS verification code. On success it starts a 60-second
 * resend countdown: the get-code button is disabled and labelled with 60, and the first what=1
 * tick is posted to activity.publishHandler one second later. A server refusal shows the server's
 * message, and a network failure shows the generic retry prompt.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class SendSmsCodeCallback extends ResponseCallbackImpl<BaseResponse> {

    final PublicProductSendSmsCodeClickListener clickListener;

    SendSmsCodeCallback(PublicProductSendSmsCodeClickListener clickListener){
        this.clickListener = clickListener;
    }

    public void onResponse(BaseResponse response){
        if(response != null && response.isSucceeded()) {
            clickListener.activity.countdownSeconds = 60;
            clickListener.activity.setGetCodeButtonEnabled(false);
            clickListener.activity.getCodeButton.setText("重新发送(60)");
            clickListener.activity.publishHandler.sendEmptyMessageDelayed(1, 1000);
        }else{
            YmToastUtils.showToast(clickListener.activity, response.serverMsg);
        }
    }

    @Override
    public Object getContextOrFragment() {
        return clickListener.activity;
    }

    @Override
    public void onFailed(Throwable throwable, int errorCode) {
        YmToastUtils.showToast(clickListener.activity, clickListener.activity.getString(R.string.again_try));
    }

    @Override
    public void onSuccess(BaseResponse response) {
        onResponse(response);
    }
}
