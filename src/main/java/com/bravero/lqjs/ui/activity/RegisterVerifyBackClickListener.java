/*
 * Closes the verification screen with RESULT_CANCELED when tapped, guarded against double clicks
 * by NoDoubleClickListener, so the screen that started it receives a cancelled result.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

/** 取消并关闭验证界面*/
class RegisterVerifyBackClickListener extends NoDoubleClickListener {
    final RegisterVerifyActivity activity;

    RegisterVerifyBackClickListener(RegisterVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
