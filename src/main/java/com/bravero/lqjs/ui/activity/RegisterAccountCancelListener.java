package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class RegisterAccountCancelListener extends NoDoubleClickListener {

    final RegisterAccountActivity activity;

    public void onNoDoubleClick(final View view) {
        // Result code 0 is Activity.RESULT_CANCELED, telling the caller that registration was
        // abandoned.
        this.activity.setResult(0);
        this.activity.finish();
    }

    RegisterAccountCancelListener(final RegisterAccountActivity registerAccountActivity) {
        super();
        this.activity = registerAccountActivity;
    }
}
