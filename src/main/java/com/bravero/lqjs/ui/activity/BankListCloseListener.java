/*
 * Ends BankListActivity through finish() whenever a tap that is not a repeat reaches the view it
 * is attached to.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class BankListCloseListener extends NoDoubleClickListener {

    final BankListActivity activity;

    BankListCloseListener(BankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.finish();
    }
}
