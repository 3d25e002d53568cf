/*
 * On each tap, sends activity.permuteResult to PermuteApi.surePermute, passing itself into
 * SurePermuteCallback so the callback can reach the activity and close it after success.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.liequnet.api.PermuteApi;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class SurePermuteConfirmClickListener extends NoDoubleClickListener {

    final SurePermuteActivity activity;

    SurePermuteConfirmClickListener(SurePermuteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        PermuteApi.surePermute(activity.permuteResult, new SurePermuteCallback(this));
    }
}
