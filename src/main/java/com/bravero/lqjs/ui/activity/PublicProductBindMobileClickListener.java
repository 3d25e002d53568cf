/*
 * Validates the phone and code fields before binding the phone to the account. A phone that isn't
 * exactly 11 characters, or a missing code, gets a prompt and no request. Otherwise
 * UserApis.bindMobile is called, and BindMobileCallback handles the reply using the phone read at
 * click time.
 */
package com.bravero.lqjs.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.bravero.lqjs.liequnet.api.UserApis;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.ymsdk.utility.YmToastUtils;

class PublicProductBindMobileClickListener extends NoDoubleClickListener{

    final PublicProductActivity activity;

    PublicProductBindMobileClickListener(PublicProductActivity activity){
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        String code = activity.codeInput.getText().toString();
        final String phone = activity.mobileInput.getText().toString();
        // Only emptiness and a length of exactly 11 are checked; for example, a 10-character
        // number gets the correct-number prompt.
        if(!TextUtils.isEmpty(phone) && phone.length() == 11){
            if(!TextUtils.isEmpty(code)){
                UserApis.bindMobile(phone, code, new BindMobileCallback(this, phone));
            }else{
                if(TextUtils.isEmpty(code)){
                    YmToastUtils.showToast(activity, "请输入您的验证码");
                }else{
                    YmToastUtils.showToast(activity, "请输入正确的验证码");
                }
            }
        }else{
            if(TextUtils.isEmpty(phone)) {
                YmToastUtils.showToast(activity, "请填写您的手机号码");
            }else{
                YmToastUtils.showToast(activity, "请输入正确的手机号");
            }
        }
    }
}
