package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.liequnet.api.SmsVerifyApis;
import com.bravero.lqjs.liequnet.api.UserApis;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class BindMobileClickListener extends NoDoubleClickListener {

    final MobileBindActivity activity;

    BindMobileClickListener(MobileBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (activity.isBound) {
            activity.isCountingDown = false;
            if (activity.bindStep == 1) {
                // 重置手机绑定
                SmsVerifyApis.sendSmsVerify(activity.currentUser.mobile, 1, activity.codeInput.getText().toString().trim(), new ResetMobileSmsCallback(this));
            } else {
                // 绑定手机
                ((BindMobileResultCallback) activity.userInfoCallback).boundMobile = activity.mobileInput.getText().toString().trim();
                UserApis.bindMobile(activity.mobileInput.getText().toString().trim(), activity.codeInput.getText().toString().trim(), activity.userInfoCallback);
            }
        } else {
            // 绑定手机
            ((BindMobileResultCallback) activity.userInfoCallback).boundMobile = activity.mobileInput.getText().toString().trim();
            UserApis.bindMobile(activity.mobileInput.getText().toString().trim(), activity.codeInput.getText().toString().trim(), activity.userInfoCallback);
        }
    }
}
