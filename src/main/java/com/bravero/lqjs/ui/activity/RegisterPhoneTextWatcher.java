/*
 * Gates the registration screen's next button on phone validity. After each text change, the
 * trimmed phone field is checked with Utils.verifyPhone. The button stays disabled and greyed
 * while the check fails, and is enabled with its selector background once it passes.
 */
package com.bravero.lqjs.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.bravero.lqjs.R;
import com.bravero.ymsdk.utility.Utils;

class RegisterPhoneTextWatcher implements TextWatcher {
    final RegisterActivity activity ;

    RegisterPhoneTextWatcher(RegisterActivity activity){
        this.activity = activity ;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Checks the whole field rather than just the changed range, and trims it so surrounding
        // spaces do not affect the result.
        if(! Utils.verifyPhone(activity.phoneEditText.getText().toString().trim())) {
            activity.nextButton.setEnabled(false);
            activity.nextButton.setTextColor( activity.getResources ().getColor( R.color.white_half_transparent));
            activity.nextButton.setBackgroundColor(activity.getResources().getColor(R.color.btn_bg_disabled));
        }else{
            activity.nextButton.setEnabled(true);
            activity.nextButton.setTextColor(activity.getResources().getColor(R.color.white));
            activity.nextButton.setBackgroundResource( R.drawable.login_btn_selector);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
