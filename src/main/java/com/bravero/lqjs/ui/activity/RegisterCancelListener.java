package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class RegisterCancelListener extends NoDoubleClickListener {

    final RegisterActivity activity;

    public void onNoDoubleClick(final View view) {
        // Result 0 is Activity.RESULT_CANCELED, so the caller sees that registration did not
        // complete.
        this.activity.setResult(0);
        this.activity.finish();
    }

    RegisterCancelListener(final RegisterActivity registerActivity) {
        super();
        this.activity = registerActivity;
    }
}
