/*
 * Click listener that checks the phone field of PublicProductActivity and, when it passes,
 * requests an SMS verification code through SmsVerifyApis, with SendSmsCodeCallback handling the
 * reply.
 */
package com.bravero.lqjs.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.bravero.lqjs.liequnet.api.SmsVerifyApis;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.ymsdk.utility.YmToastUtils;

class PublicProductSendSmsCodeClickListener extends NoDoubleClickListener{

    final PublicProductActivity activity;

    PublicProductSendSmsCodeClickListener(PublicProductActivity activity){
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        String phone = activity.mobileInput.getText().toString();
        // Only a number of exactly 11 characters is sent. Empty and wrong-length input each get
        // their own toast.
        if(!TextUtils.isEmpty(phone) && phone.length() == 11){
            // This listener is passed to SendSmsCodeCallback, so the reply can reach the activity
            // through it.
            SmsVerifyApis.requestSmsVerify(phone, 2, new SendSmsCodeCallback(this));
        }else{
            if(TextUtils.isEmpty(phone)) {
                // An empty field is checked first, so it never gets the wrong-number toast.
                YmToastUtils.showToast(activity, "请填写您的手机号码");
            }else{
                YmToastUtils.showToast(activity, "请输入正确的手机号");
            }
        }
    }
}
