/*
 * Routes each click this listener is attached to into the activity's processClick, passing the
 * clicked View so one listener can serve several buttons.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class ForgetPasswordActivity2ClickListener extends NoDoubleClickListener {
    final ForgetPasswordActivity2 activity;

    ForgetPasswordActivity2ClickListener(ForgetPasswordActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.processClick(v);
    }
}
