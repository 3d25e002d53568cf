package com.bravero.lqjs.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.bravero.lqjs.R;

class LogonInputWatcher implements TextWatcher {

    final LogonActivity activity;

    LogonInputWatcher(LogonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s.toString()) || TextUtils.isEmpty(activity.phoneEdit.getText().toString().trim())) {
            activity.phoneLoginButton.setTextColor(activity.getResources().getColor(R.color.common_color_gray));
            activity.phoneLoginButton.setBackgroundResource(R.drawable.common_btn_unable_background);
            activity.phoneLoginButton.setClickable(false);
            activity.phoneLoginButton.setEnabled(false);
        } else {
            activity.phoneLoginButton.setTextColor(activity.getResources().getColor(R.color.white));
            activity.phoneLoginButton.setBackgroundResource(R.drawable.common_btn_buy_background);
            activity.phoneLoginButton.setClickable(true);
            activity.phoneLoginButton.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
