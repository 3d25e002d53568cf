/*
 * Finishes BankListActivity when the view it is set on gets a tap that the debounce base class
 * lets through.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class BankListCancelListener extends NoDoubleClickListener {

    final BankListActivity activity;

    BankListCancelListener(BankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.finish();
    }
}
