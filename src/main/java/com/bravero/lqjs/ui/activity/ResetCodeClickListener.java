/*
 * Leaves the phone verification step and returns to the main form. Removing the pending what=1
 * messages stops the countdown, so a later tick can't overwrite the get-code label set here. The
 * soft keyboard is then hidden if an input method is active.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class ResetCodeClickListener extends NoDoubleClickListener{

    final PublicProductActivity activity;

    ResetCodeClickListener(PublicProductActivity publicProductActivity){
        this.activity = publicProductActivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        activity.verifyLayout.setVisibility(View.GONE);
        activity.publishHandler.removeMessages(1);
        activity.getCodeButton.setText("获取验证码");
        activity.mainLayout.setVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hide the keyboard only; never show it.
        if(imm.isActive()){
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
