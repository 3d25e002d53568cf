/*
 * Cancel handler for EditUserInfoActivity. It sets RESULT_CANCELED before finishing, so a caller
 * that used startActivityForResult sees the edit as cancelled.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class OnEditCancelClickListener extends NoDoubleClickListener {
    final EditUserInfoActivity activity;

    OnEditCancelClickListener(EditUserInfoActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
