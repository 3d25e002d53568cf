package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.liequnet.api.SmsVerifyApis;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class SendSmsCodeClickListener extends NoDoubleClickListener {

    final MobileBindActivity activity;

    SendSmsCodeClickListener(MobileBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (activity.isBound) {
            if (activity.bindStep == 1) {
                //重置手机绑定
                SmsVerifyApis.requestSmsVerify(activity.currentUser.getMobile(), 10, activity.bindCallback);
            } else {
                // 绑定手机
                SmsVerifyApis.requestSmsVerify(activity.mobileInput.getText().toString(), 2, activity.bindCallback);
            }
        } else {
            SmsVerifyApis.requestSmsVerify(activity.mobileInput.getText().toString(), 2, activity.bindCallback);
        }
    }
}
